/*
 * Shows one team's detail, identified by the "team_id" intent extra. A header view above a
 * HeaderRecyclerView lists the members. The header is inflated once in initHeaderRc, and its
 * widgets are then refilled by display after each teamDetail response. The data reloads in
 * onResume and when a "teamreq" string arrives on the EventBus between onStart and onStop. Header
 * taps open CircleTeamRequestActivity, which receives the team id, or open CircleTeamActivity in
 * TYPE_MEMBER mode.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.BarUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CircleTeamLeaderHeaderRcAdapter;
import com.garriro.iceriver.entity.response.CircleTeamLeaderEntity;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.HeaderRecyclerView;
import com.welvatro.devlibrary.net.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleTeamLeaderActivity extends BaseBindActivity {
    /**
     * This is the only ButterKnife-bound view. The other view fields below come from headView
     * through findViewById.
     */
    @BindView(R.id.circle_team_leader_rc)
    HeaderRecyclerView circleTeamLeaderRc;
    private String teamId;
    /**
     * Created once and handed to each new adapter through setHeaderView in display, so the header
     * widgets persist across reloads.
     */
    private View headView;
    private RelativeLayout pointView;
    private ImageView img;
    private TextView name;
    private TextView detail;
    private ImageView back;
    private LinearLayout req;
    private TextView pointText;
    private LinearLayout reqList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_team_leader;
    }

    /**
     * Because onResume loads the data, returning from a screen opened here, such as the request
     * list, fetches the detail again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDataFromNet();
    }

    @Override
    protected void afterOnCreate() {
        BarUtils.setColor(this.mActivity, getResources().getColor(R.color.cyan), 0);
        // Read once here and reused for both the detail request and the bundle sent to
        // CircleTeamRequestActivity.
        teamId = getIntent().getStringExtra("team_id");
        initHeaderRc();
    }

    /**
     * Uses HttpListener2 with an empty onFail, so a failed request leaves the previously displayed
     * detail on screen.
     */
    private void getDataFromNet() {
        HttpParams params = TokenParams.getParams();
        params.put("team_id", teamId);
        HttpLoader.post("https://app.host.example/index.php?g=Team&m=team&a=teamDetail",
                params,
                CircleTeamLeaderEntity.class,
                new HttpLoader.HttpListener2() {
                    @Override
                    public void onSuccess(Object response) {
                        CircleTeamLeaderEntity mCircleTeamLeaderEntity = (CircleTeamLeaderEntity) response;
                        display(mCircleTeamLeaderEntity.getData());
                    }

                    @Override
                    public void onFail(Object response) {

                    }
                });
    }

    private void initHeaderRc() {
        circleTeamLeaderRc.setLayoutManager(new LinearLayoutManager(mContext));
        headView = View.inflate(mContext, R.layout.activity_circle_team_leader_header, null);
        pointView = (RelativeLayout) headView.findViewById(R.id.circle_team_leader_view_point);
        pointText = (TextView) headView.findViewById(R.id.circle_team_leader_text_point);
        req = (LinearLayout) headView.findViewById(R.id.circle_team_leader_text_req);
        reqList = (LinearLayout) headView.findViewById(R.id.circle_team_leader_add);
        detail = (TextView) headView.findViewById(R.id.circle_team_leader_text_detail);
        name = (TextView) headView.findViewById(R.id.circle_team_leader_text_name);
        img = (ImageView) headView.findViewById(R.id.circle_team_leader_img);
        back = (ImageView) headView.findViewById(R.id.circle_team_leader_img_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        req.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("team_id", teamId);
                startAct(CircleTeamRequestActivity.class, false, bundle);
            }
        });
        reqList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passing TYPE_MEMBER makes CircleTeamActivity hand 101 to its adapter, instead of
                // the default 102.
                bundle.putInt("type", CircleTeamActivity.TYPE_MEMBER);
                startAct(CircleTeamActivity.class, bundle);
            }
        });
    }

    /**
     * apply_info arrives as a string count. For "3", the badge becomes visible with text 3. For
     * "0" or a negative value, it is hidden. When the string is empty, the badge is left as it
     * was. Non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    private void display(CircleTeamLeaderEntity.DataBean data) {
        String numStr = data.getApply_info();
        if (!TextUtils.isEmpty(numStr)) {
            int num = Integer.parseInt(numStr);
            if (pointView != null && pointText != null) {
                if (num > 0) {
                    pointView.setVisibility(View.VISIBLE);
                    pointText.setText(num + "");
                } else {
                    pointView.setVisibility(View.GONE);
                }
            }
        }
        ImageLoader.displayIcon(img, data.getTeam_info().getHeadimg());
        name.setText(data.getTeam_info().getReal_name());
        detail.setText(data.getTeam_info().getAbstractX());
        // A new adapter is built on every load, with the same headView attached. The member list
        // is therefore replaced as a whole.
        CircleTeamLeaderHeaderRcAdapter adapter = new CircleTeamLeaderHeaderRcAdapter(mActivity, data.getMember_info());
        adapter.setHeaderView(headView);
        circleTeamLeaderRc.setAdapter(adapter);
    }

    /**
     * Runs on the main thread for each String posted on the default EventBus while registered.
     * Only "teamreq" reloads the detail; null, empty and other strings do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s) {
        if (!TextUtils.isEmpty(s)) {
            if ("teamreq".equals(s)) {
                getDataFromNet();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop. Events posted while the activity is stopped are not
        // delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
