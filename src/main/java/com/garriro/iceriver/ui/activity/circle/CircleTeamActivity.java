/*
 * Lists teams from the teamList endpoint in a pull-to-refresh RecyclerView. A scrolling notice
 * line above the list shows the response message. The "type" intent extra is kept in mType and
 * passed to every adapter built here; CircleTeamLeaderActivity opens this screen with TYPE_MEMBER.
 * Search text from SearchUtils sends the same request with an extra "name" parameter. Both the
 * normal load and the search swap in a new CircleTeamRcAdapter rather than mutating one.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CircleTeamRcAdapter;
import com.garriro.iceriver.entity.response.CircleTeamListEntity;
import com.garriro.iceriver.mynew.widget.AutoScrollTextView;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.SearchUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;

public class CircleTeamActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.circle_team_recycler)
    RecyclerView circleTeamRecycler;
    @BindView(R.id.circle_team_refresh)
    SwipeRefreshLayout circleTeamRefresh;
    /**
     * Looked up with findViewById rather than bound by ButterKnife, so it is not set or cleared by
     * CircleTeamActivity_ViewBinding.
     */
    private AutoScrollTextView autoScrollTextView;
    /**
     * Holds the "type" extra, which is TYPE_MEMBER (101) or TYPE_NOMEMBER (102). It is passed
     * unchanged to CircleTeamRcAdapter.
     */
    private int mType;
    public static final int TYPE_MEMBER = 101;
    public static final int TYPE_NOMEMBER = 102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_team;
    }

    @Override
    protected void afterOnCreate() {
        autoScrollTextView = (AutoScrollTextView) findViewById(R.id.tv_notice);
        //初始化 传入窗口管理器
        autoScrollTextView.init(getWindowManager());
        //开始滚动
        autoScrollTextView.startScroll();
        // If no "type" extra is present, mType falls back to TYPE_NOMEMBER, so 102 reaches the
        // adapter.
        mType = getIntent().getIntExtra("type", TYPE_NOMEMBER);
        itemHeadTitle.setText(getString(R.string.circle_team_title));
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout manager is set once here, so later calls to setAdapter reuse it.
        circleTeamRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        circleTeamRefresh.setColorSchemeResources(R.color.cyan);
        circleTeamRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        getDataFromNet();
        // onCancel is empty, so cancelling a search leaves the search results on screen until the
        // next refresh.
        SearchUtils.init(this.mActivity, new SearchUtils.onSearchListener() {
            @Override
            public void onSearch(String content) {
                search(content);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Uses the same endpoint and version as getDataFromNet, adding the typed text as "name". No
     * refresh layout is passed to HttpLoader here.
     */
    private void search(String content) {
        HttpParams params = TokenParams.getParams();
        params.put("name", content);
        params.put("version", 1);
        HttpLoader.post("https://app.host.example/index.php?g=Team&m=team&a=teamList",
                params,
                CircleTeamListEntity.class,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object response) {
                        CircleTeamListEntity mCircleTeamListEntity = (CircleTeamListEntity) response;
                        // A null or empty result keeps whatever list is already shown. For
                        // example, a search with zero matches leaves the previous teams visible.
                        if (mCircleTeamListEntity.getData() != null && mCircleTeamListEntity.getData().size() > 0) {
                            circleTeamRecycler.setAdapter(new CircleTeamRcAdapter(mActivity, mCircleTeamListEntity.getData(), mType));
                        }
                    }
                });
    }

    /**
     * Sends the token plus version 1. The refresh layout is passed to HttpLoader with the
     * listener. On success the notice text is replaced and then re-initialised with the window
     * manager, as in afterOnCreate.
     */
    private void getDataFromNet() {
        HttpParams httpParams = TokenParams.getParams();
        httpParams.put("version", 1);
        HttpLoader.post("https://app.host.example/index.php?g=Team&m=team&a=teamList",
                httpParams,
                CircleTeamListEntity.class,
                circleTeamRefresh,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object response) {
                        CircleTeamListEntity mCircleTeamListEntity = (CircleTeamListEntity) response;
                        autoScrollTextView.setText(mCircleTeamListEntity.getMessage());
                        autoScrollTextView.init(getWindowManager());
                        autoScrollTextView.setTextColor(Color.WHITE);
                        // Unlike search, the adapter is installed even when the data list is null
                        // or empty.
                        circleTeamRecycler.setAdapter(new CircleTeamRcAdapter(mActivity, mCircleTeamListEntity.getData(), mType));
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate returns, and it is stored nowhere, so the Unbinder it
        // returns is discarded.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
