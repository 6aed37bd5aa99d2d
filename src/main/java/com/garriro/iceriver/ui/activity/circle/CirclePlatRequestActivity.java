/*
 * Shows the list of consultation requests in a RecyclerView with pull to refresh. It fetches once
 * in afterOnCreate, again on each pull, and again when the string "platreq" arrives over EventBus
 * while the screen is started. Each response builds a fresh adapter from the returned data.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CirclePlatAddRcAdapter;
import com.garriro.iceriver.entity.response.CirclePlatReqListEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CirclePlatRequestActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;
    @BindView(R.id.circle_plat_req_recycler)
    RecyclerView circlePlatRequestRecycler;
    @BindView(R.id.circle_plat_req_refresh)
    SwipeRefreshLayout circlePlatRequestRefresh;
    private String teamId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_plat_req;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is set here in code, not taken from the layout.
        itemHeadTitle.setText("会诊请求");
        circlePlatRequestRefresh.setColorSchemeResources(R.color.cyan);
        circlePlatRequestRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        // This is the only automatic load. Unlike CirclePlatActivity there is no fetch in
        // onResume, so a return to this screen keeps the old list until a pull or an event.
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Only the token parameters are sent, with no type or filter.
        HttpParams params = TokenParams.getParams();
        HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=hzList", params, CirclePlatReqListEntity.class, circlePlatRequestRefresh,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object o) {
                        CirclePlatReqListEntity response = (CirclePlatReqListEntity) o;
                        // A new LinearLayoutManager is set on every response, before the adapter.
                        circlePlatRequestRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        // A null data field becomes an empty list, so the adapter never receives
                        // null.
                        List<CirclePlatReqListEntity.DataBean> datas = new ArrayList<>();
                        if (response.getData() != null) {
                            datas = response.getData();
                        }
                        circlePlatRequestRecycler.setAdapter(new CirclePlatAddRcAdapter(mActivity, datas));
                    }
                });
    }

    /**
     * CirclePlatActivity listens for the same "platreq" string, so one post refreshes both screens
     * when both are registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String data) {
        if (!TextUtils.isEmpty(data)) {
            if ("platreq".equals(data)) {
                getDataFromNet();
            }
        }
    }

    /**
     * Registration lasts from onStart to onStop, and events posted outside that window are missed.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
