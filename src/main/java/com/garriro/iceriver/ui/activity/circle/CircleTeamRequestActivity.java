/*
 * Lists the pending join requests for one team. The team id arrives in the launching intent.
 * getDataFromNet posts it with the token parameters to the apply-list endpoint and replaces the
 * recycler's adapter with a new CircleTeamAddRcAdapter built from the reply. That fetch runs once
 * on creation, on each swipe-to-refresh, and whenever a "teamreq" string is posted on the default
 * EventBus while the screen is between onStart and onStop.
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
import com.garriro.iceriver.adapter.CircleTeamAddRcAdapter;
import com.garriro.iceriver.entity.response.CircleTeamAddListEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleTeamRequestActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;
    @BindView(R.id.circle_team_request_recycler)
    RecyclerView circleTeamRequestRecycler;
    @BindView(R.id.circle_team_request_refresh)
    SwipeRefreshLayout circleTeamRequestRefresh;
    /**
     * Read once from the "team_id" extra and reused by every reload, including those triggered by
     * events.
     */
    private String teamId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_team_add;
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
        teamId = getIntent().getStringExtra("team_id");
        circleTeamRequestRefresh.setColorSchemeResources(R.color.cyan);
        circleTeamRequestRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        getDataFromNet();

    }

    /**
     * A fresh adapter is built on every success instead of updating the old one, so each reload
     * redraws the whole list from the latest reply.
     */
    private void getDataFromNet() {
        HttpParams params = TokenParams.getParams();
        params.put("team_id", teamId);
        HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=applyList", params, CircleTeamAddListEntity.class, circleTeamRequestRefresh, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object object) {
                CircleTeamAddListEntity response = (CircleTeamAddListEntity) object;
                // The layout manager is also set inside the reply, so the recycler has none until
                // the first successful load.
                circleTeamRequestRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                circleTeamRequestRecycler.setAdapter(new CircleTeamAddRcAdapter(mActivity, response.getData()));

            }
        });
    }
    /**
     * Delivered on the main thread because it reloads data that ends in view updates. Null, empty
     * or any key other than "teamreq" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String key) {
        if (!TextUtils.isEmpty(key)) {
            if ("teamreq".equals(key)) {
                getDataFromNet();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so strings posted while the screen is not started
        // do not trigger a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
