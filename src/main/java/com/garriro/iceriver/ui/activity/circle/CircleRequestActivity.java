/*
 * Shows a pull-to-refresh list loaded from the friends-list endpoint and rendered by
 * CircleAddRcAdapter. afterOnCreate wires the back button, title and refresh gesture, then
 * triggers the first load. Both the swipe gesture and a "req" string posted on the default
 * EventBus reload through getDataFromNet. The activity listens for that string only between
 * onStart and onStop.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CircleAddRcAdapter;
import com.garriro.iceriver.entity.response.CircleInvListEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.utils.ALog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleRequestActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.circle_request_recycler)
    RecyclerView circleRequestRecycler;
    @BindView(R.id.circle_request_refresh)
    SwipeRefreshLayout circleRequestRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_add;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        itemHeadTitle.setText(getString(R.string.circle_request_title));
        circleRequestRefresh.setColorSchemeResources(R.color.cyan);
        circleRequestRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        getDataFromNet();
    }

    /**
     * Posts only the token parameters. The refresh layout is handed to HttpLoader alongside the
     * listener. Each success builds a fresh layout manager and adapter from the response data. As
     * a result, every reload replaces the whole list instead of updating the existing adapter.
     */
    private void getDataFromNet() {
        HttpLoader.post("https://app.host.example/index.php?g=Circle&m=circle&a=friendsList",
                TokenParams.getParams(),
                CircleInvListEntity.class,
                circleRequestRefresh,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object response) {
                        CircleInvListEntity mCircleInvListEntity = (CircleInvListEntity) response;
                        // Because this runs on every success, the layout manager is also recreated
                        // on each reload, not only on the first one.
                        circleRequestRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        circleRequestRecycler.setAdapter(new CircleAddRcAdapter(mActivity, mCircleInvListEntity.getData()));
                    }
                });
    }

    /**
     * Every String posted on the default EventBus arrives here on the main thread, while the
     * activity is registered. Null or empty strings are ignored, and any text other than "req" is
     * ignored. The first log line is written for every string that arrives, including ignored
     * ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s) {
        ALog.e("============req init ");
        if (!TextUtils.isEmpty(s)) {
            if ("req".equals(s)) {
                getDataFromNet();
                ALog.e("============req  data");
            }
        }
    }

    /**
     * Registration here pairs with the unregister in onStop. Strings posted while the activity is
     * stopped never reach onMessageEvent.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // The super call comes first, then unregistering, which keeps each register call matched
        // by exactly one unregister.
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
