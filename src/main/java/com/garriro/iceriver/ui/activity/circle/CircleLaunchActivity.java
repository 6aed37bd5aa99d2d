/*
 * Lists consultation doctors in a vertical RecyclerView with pull-to-refresh and a header search.
 * getDataFromNet posts only the token parameters, and search adds the typed name; both post to the
 * same endpoint. Each success replaces the adapter with a new CircleLaunchRcAdapter over the
 * returned list. Pull-to-refresh reloads the unfiltered list, so it replaces any search result on
 * screen.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CircleLaunchRcAdapter;
import com.garriro.iceriver.entity.response.CirclePlatDocListEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.SearchUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;

import java.util.List;

public class CircleLaunchActivity extends BaseCyanStatusActivity {

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_search)
    RelativeLayout itemHeadSearch;
    @BindView(R.id.circle_launch_recycler)
    RecyclerView circlePlatRecycler;
    @BindView(R.id.circle_launch_refresh)
    SwipeRefreshLayout circlePlatRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_launch;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText(getString(R.string.circle_plat_title));
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached only in the success callback; the layout manager is set right
        // after the request is issued.
        getDataFromNet();
        circlePlatRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        circlePlatRefresh.setColorSchemeResources(R.color.cyan);
        circlePlatRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        // onCancel is empty, so cancelling a search leaves the last results in place.
        SearchUtils.init(mActivity, new SearchUtils.onSearchListener() {
            @Override
            public void onSearch(String msg) {
                search(msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Filters the same endpoint by the name field. Unlike getDataFromNet, this call passes no
     * refresh layout to the loader.
     */
    private void search(String msg) {
        HttpParams httpParams = TokenParams.getParams();
        httpParams.put("name", msg);
        HttpLoader.post("https://api.doctorcircle.example/index.php?g=Team&m=team&a=consultationDoctor", httpParams, CirclePlatDocListEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object entity) {
                CirclePlatDocListEntity response = (CirclePlatDocListEntity) entity;
                List<CirclePlatDocListEntity.DataBean> datas = response.getData();
                circlePlatRecycler.setAdapter(new CircleLaunchRcAdapter(mActivity, datas));
            }
        });
    }

    private void getDataFromNet() {
        // The refresh layout is passed to the loader along with the parameters. The list is
        // rebuilt from scratch with a new adapter each time, not updated in place.
        HttpLoader.post("https://api.doctorcircle.example/index.php?g=Team&m=team&a=consultationDoctor", TokenParams.getParams(), CirclePlatDocListEntity.class, circlePlatRefresh
                , new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object entity) {
                        CirclePlatDocListEntity response = (CirclePlatDocListEntity) entity;
                        List<CirclePlatDocListEntity.DataBean> datas = response.getData();
                        circlePlatRecycler.setAdapter(new CircleLaunchRcAdapter(mActivity, datas));
                    }
                });
    }

}
