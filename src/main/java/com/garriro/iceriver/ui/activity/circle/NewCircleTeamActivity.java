/*
 * Shows a list of team QR-code entries with a scrolling notice banner above it. getDataFromNet
 * posts only the token parameters to the getqcode endpoint, puts the reply's message into the
 * banner and rebuilds the list adapter. It runs on creation and on every swipe-to-refresh. The
 * search bar set up through SearchUtils posts the same endpoint with an added "name" parameter and
 * replaces the list only when matches come back. mType, taken from the intent, is passed to every
 * NewCircleTeamRcAdapter the screen creates.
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
import com.garriro.iceriver.adapter.NewCircleTeamRcAdapter;
import com.garriro.iceriver.entity.response.NewCircleTeamListEntity;
import com.garriro.iceriver.mynew.widget.AutoScrollTextView;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.SearchUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;

public class NewCircleTeamActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.circle_team_recycler)
    RecyclerView circleTeamRecycler;
    @BindView(R.id.circle_team_refresh)
    SwipeRefreshLayout circleTeamRefresh;
    /**
     * Values for the "type" extra; the chosen one is handed to the adapter unchanged.
     */
    public static final int TYPE_MEMBER = 101;
    public static final int TYPE_NOMEMBER = 102;
    private int mType;
    /**
     * Looked up by plain findViewById rather than a binding annotation, then set up before any
     * data arrives.
     */
    private AutoScrollTextView autoScrollTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_team;
    }

    @Override
    protected void afterOnCreate() {
        autoScrollTextView = (AutoScrollTextView) findViewById(R.id.tv_notice);
        // Scrolling starts before any text is loaded; the reply later sets the text and calls init
        // again.
        autoScrollTextView.init(getWindowManager());
        autoScrollTextView.startScroll();

        // A caller that sends no "type" extra gets TYPE_NOMEMBER, that is 102.
        mType = getIntent().getIntExtra("type", TYPE_NOMEMBER);
        itemHeadTitle.setText("二维码");
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hides the ll_white section of the shared layout for this screen.
        findViewById(R.id.ll_white).setVisibility(View.GONE);
        circleTeamRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        circleTeamRefresh.setColorSchemeResources(R.color.cyan);
        circleTeamRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        getDataFromNet();
        // onCancel is empty, so cancelling a search leaves any search results on screen until the
        // next refresh.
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
     * Uses the same endpoint as getDataFromNet, narrowed by the typed text sent as "name"; no
     * refresh layout is passed here.
     */
    private void search(String msg) {
        HttpParams params = TokenParams.getParams();
        params.put("name", msg);
        HttpLoader.post("https://app.example/index.php?g=team&m=team&a=getqcode", params, NewCircleTeamListEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object object) {
                NewCircleTeamListEntity response = (NewCircleTeamListEntity) object;
                // A null or empty result keeps the current adapter, so a search with no matches
                // leaves the previous list showing.
                if (response.getData() != null)
                    if (response.getData().size() > 0) {
                        circleTeamRecycler.setAdapter(new NewCircleTeamRcAdapter(mActivity, response.getData(), mType));
                    }
            }
        });
    }

    /**
     * Sends only the token parameters, so it always loads the unfiltered list, replacing any
     * search results.
     */
    private void getDataFromNet() {
        HttpParams httpParams = TokenParams.getParams();
        HttpLoader.post("https://app.example/index.php?g=team&m=team&a=getqcode", httpParams, NewCircleTeamListEntity.class, circleTeamRefresh, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object object) {
                NewCircleTeamListEntity response = (NewCircleTeamListEntity) object;
                // The reply's message becomes the banner text, shown in white.
                autoScrollTextView.setText(response.getMessage());
                autoScrollTextView.init(getWindowManager());
                autoScrollTextView.setTextColor(Color.WHITE);
                // Reuses the layout manager set in afterOnCreate and swaps in a new adapter
                // holding the full reply.
                circleTeamRecycler.setAdapter(new NewCircleTeamRcAdapter(mActivity, response.getData(), mType));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
