/*
 * Shows the circle tab: a header with a title, a search box, six shortcut rows and three count
 * badges, above a recent-contacts list hosted as a child fragment. On each resume it posts a
 * "main2" string on the default EventBus and calls getDataFromNet, which sends two requests: one
 * stores the user's team status and team id in fields and preferences, and the other feeds three
 * counts to updateNotify. Badges are also refreshed from "notify" EventBusData events, which
 * arrive only between onStart and onStop while the fragment is registered. onClick routes header
 * taps to activities, and for the team row it picks the target from the last stored teamStatus.
 */
package com.garriro.iceriver.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.netease.nim.uikit.business.contact.EventBusData;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.tryine.CheckUtils;
import com.garriro.iceriver.App;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CircleNotifyEntity;
import com.garriro.iceriver.entity.response.CircleTeamStatusEntity;
import com.garriro.iceriver.mynew.TeamCreateHelper;
import com.garriro.iceriver.nim.RecentContactsFragmentImpl;
import com.garriro.iceriver.ui.activity.circle.CircleAllActivity;
import com.garriro.iceriver.ui.activity.circle.CircleOhterActivity;
import com.garriro.iceriver.ui.activity.circle.CirclePlatActivity;
import com.garriro.iceriver.ui.activity.circle.CircleRequestActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamActivity1;
import com.garriro.iceriver.ui.activity.circle.CircleTeamLeaderActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener so one onClick handles the search box and all six header rows.
 */
public class CircleFragment extends BaseBindFragment implements View.OnClickListener {

    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_statusbar)
    View itemHeadStatusbar;
    @BindView(R.id.item_head_search)
    RelativeLayout itemHeadSearch;
    /**
     * Badge pair for the first count (docNum): the RelativeLayout is shown or hidden, and the
     * TextView carries the number.
     */
    @BindView(R.id.circle_header_text_point)
    TextView circleHeaderTextPoint;
    @BindView(R.id.circle_header_view_point)
    RelativeLayout circleHeaderViewPoint;
    /**
     * The same badge pair for the second count (platNum).
     */
    @BindView(R.id.tab2_text_point)
    TextView tab2TextPoint;
    @BindView(R.id.tab2_view_point)
    RelativeLayout tab2ViewPoint;
    /**
     * The same badge pair for the third count (teamNum).
     */
    @BindView(R.id.tab3_text_point)
    TextView tab3TextPoint;
    @BindView(R.id.tab3_view_point)
    RelativeLayout tab3ViewPoint;
    @BindView(R.id.item_head_add)
    ImageView itemHeadAdd;


    private FragmentManager fm;


    private RecentContactsFragment recentContactsFragment;

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens in onStart, which runs before onResume, so this fragment's own
        // String subscriber also receives "main2" and calls getDataFromNet, as does any other
        // registered String subscriber.
        EventBus.getDefault().post("main2");
        getDataFromNet();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_circle;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void afterCreated(Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(mActivity);//沉浸式状态栏
        // The status bar was made transparent just above, so this spacer gets the status bar's
        // exact height to keep the header from drawing under it.
        itemHeadStatusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(mActivity)));
        itemHeadBack.setVisibility(View.GONE);
        itemHeadAdd.setVisibility(View.INVISIBLE);
        itemHeadTitle.setText(mContext.getString(R.string.circle_title));
        StatusBarUtils.setThemeForM(mActivity, false);//顶部状态栏颜色


        // The list fragment receives its mode through the "type" argument, here
        // CheckUtils.TYPE_DOC.
        recentContactsFragment = new RecentContactsFragmentImpl();
        Bundle bundle = new Bundle();
        bundle.putInt("type", CheckUtils.TYPE_DOC);
        recentContactsFragment.setArguments(bundle);

        itemHeadSearch.setOnClickListener(this);

        fm = getChildFragmentManager();
        // The child manager places the list inside R.id.circle_content and ties it to this
        // fragment's lifecycle; replace keeps a single list in the container.
        fm.beginTransaction().replace(R.id.circle_content, recentContactsFragment).commit();
        initHeaderRc();
    }

    /**
     * teamstatus 1-是群主:添加医生>群主
     * 2-未在群组审核:添加进群>审核信息
     * 3-未在群组无申请:提交申请>申请页面
     */
    private int teamStatus;
    /**
     * Team id from the last status reply, passed to the leader screen when teamStatus is 1;
     * teamStatus and teamId stay 0 and null until the first reply arrives.
     */
    private String teamId;

    /**
     * Fires both requests independently, so their replies may arrive in either order. Only success
     * callbacks are handled, so a failed request leaves the fields, preferences and badges
     * unchanged.
     */
    private void getDataFromNet() {


        HttpLoader.post("https://server.example/index.php?g=Team&m=team&a=userstatus", TokenParams.getParams(), CircleTeamStatusEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object object) {
                CircleTeamStatusEntity response = (CircleTeamStatusEntity) object;
                teamStatus = response.getData().getUserstatus();
                teamId = response.getData().getTeam_id();
                // Persists status and id under "team_status" and "team_id"; apply writes them
                // asynchronously.
                editor.putInt("team_status", teamStatus).putString("team_id", teamId).apply();
            }
        });


        HttpLoader.post("https://server.example/index.php?g=team&m=team&a=allnum", TokenParams.getParams(), CircleNotifyEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object object) {
                CircleNotifyEntity response = (CircleNotifyEntity) object;
                String docNumStr = response.getData().getDoctornum();
                String platNumStr = response.getData().getHuizhennum();
                String teamNumStr = response.getData().getTeamnum();
                // The strings pass through unparsed; parsing and the zero check happen in
                // updateNotify.
                updateNotify(docNumStr,platNumStr,teamNumStr);
            }
        });

    }
    /**
     * Applies one rule to each of the three counts: an empty or null string leaves that badge
     * untouched, a value above zero shows the badge with the number, and zero or below hides it.
     * For example, "3" shows a badge reading 3 and "0" hides it. Each non-empty string must be a
     * decimal int, because Integer.parseInt throws NumberFormatException otherwise.
     */
    private void updateNotify(String docNumStr,String platNumStr,String teamNumStr) {
        if (!TextUtils.isEmpty(docNumStr)) {
            int docNum = Integer.parseInt(docNumStr);
            if(docNum>0){
                // Bound views are null after onDestroyView unbinds them, and network replies or
                // events can still arrive then, so every view access is guarded.
                if(circleHeaderViewPoint != null){
                    circleHeaderViewPoint.setVisibility(View.VISIBLE);
                }
                if(circleHeaderTextPoint != null){
                    circleHeaderTextPoint.setText(docNum + "");
                }
            }else{
                if(circleHeaderViewPoint != null){
                    circleHeaderViewPoint.setVisibility(View.GONE);
                }
            }
        }

        if (!TextUtils.isEmpty(platNumStr)) {
            int platNum = Integer.parseInt(platNumStr);
            if(platNum>0){
                if(tab2ViewPoint != null){
                    tab2ViewPoint.setVisibility(View.VISIBLE);
                }

                if(tab2TextPoint != null){
                    tab2TextPoint.setText(platNum + "");
                }
            }else{
                if(tab2ViewPoint != null){
                    tab2ViewPoint.setVisibility(View.GONE);
                }
            }
        }

        if (!TextUtils.isEmpty(teamNumStr)) {
            int teamNum = Integer.parseInt(teamNumStr);
            if(teamNum>0){
                if(tab3ViewPoint != null){
                    tab3ViewPoint.setVisibility(View.VISIBLE);
                }
                if(tab3TextPoint != null){
                    tab3TextPoint.setText(teamNum + "");
                }
            }else{
                if(tab3ViewPoint != null){
                    tab3ViewPoint.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks up the six header rows by id from mView instead of binding them, and points each one
     * at this fragment's onClick.
     */
    private void initHeaderRc() {
        mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);

        LinearLayout circle_header_doctorcircle = (LinearLayout) mView.findViewById(R.id.circle_header_doctorcircle);
        LinearLayout circle_header_plat = (LinearLayout) mView.findViewById(R.id.circle_header_plat);
        LinearLayout circle_header_team = (LinearLayout) mView.findViewById(R.id.circle_header_team);
        LinearLayout circle_header_other = (LinearLayout) mView.findViewById(R.id.circle_header_other);
        LinearLayout circle_header_request = (LinearLayout) mView.findViewById(R.id.circle_header_request);
        LinearLayout circle_header_all = (LinearLayout) mView.findViewById(R.id.circle_header_all);


        circle_header_doctorcircle.setOnClickListener(this);
        circle_header_plat.setOnClickListener(this);
        circle_header_team.setOnClickListener(this);
        circle_header_other.setOnClickListener(this);
        circle_header_request.setOnClickListener(this);
        circle_header_all.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_header_team:
                // teamStatus values follow the comment on that field: 1 opens the leader screen
                // with teamId, and 2 or 3 open CircleTeamActivity with type 102 or 101. Any other
                // value, including 0 before the status reply arrives, matches no case, so the tap
                // does nothing.
                switch (teamStatus) {
                    case 1:
                        Bundle teamLeaderBundle = new Bundle();
                        teamLeaderBundle.putString("team_id",teamId);
                        startAct(CircleTeamLeaderActivity.class, false,teamLeaderBundle);//群主页面
                        break;
                    case 2:
                        Bundle pBundle = new Bundle();
                        pBundle.putInt("type", 102);
                        startAct(CircleTeamActivity.class, pBundle);//已经提交申请
                        break;
                    case 3:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 101);
                        startAct(CircleTeamActivity.class, bundle);//新申请
                        break;
                }
                break;
            case R.id.circle_header_doctorcircle:
                startAct(CircleTeamActivity1.class);
                break;
            case R.id.circle_header_plat:
                startAct(CirclePlatActivity.class);
                break;
            case R.id.circle_header_other:
                startAct(CircleOhterActivity.class);
                break;
            case R.id.circle_header_request:
                startAct(CircleRequestActivity.class);
                break;
            case R.id.circle_header_all:
                startAct(CircleAllActivity.class);
                break;
            // The search box opens the same screen as the "all" row.
            case R.id.item_head_search:
                startAct(CircleAllActivity.class);
                break;
        }
    }

    /**
     * Refetch trigger: any "main2" string posted while the fragment is registered, including the
     * one from onResume, reruns getDataFromNet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.equals("main2")) {
                getDataFromNet();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so both subscribers receive events only
        // while the fragment is started; events posted while it is stopped are missed.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusData data) {
        String key = data.getKay();
        if (!TextUtils.isEmpty(key)) {
            // Only the "notify" key is handled. Its map supplies the strings under "doc", "plat"
            // and "team", and a missing entry yields null, which updateNotify treats as no change.
            if ("notify".equals(key)) {
                Map<String,String> map = data.getMap();
                updateNotify(map.get("doc"),map.get("plat"),map.get("team"));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the views; the annotated fields are
        // usable only between these two calls.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why updateNotify checks them for null.
        unbinder.unbind();
    }

    /**
     * Request code matched in onActivityResult.
     */
    private static final int REQUEST_CODE_ADVANCED = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a null Intent or another request code are ignored. The selection list comes
        // from the "RESULT_DATA" extra and is passed, with the application context, to
        // TeamCreateHelper.createAdvancedTeam.
        if (requestCode == REQUEST_CODE_ADVANCED && data != null) {
            ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
            TeamCreateHelper.createAdvancedTeam(App.getContext(), selected);
        }
    }

    @OnClick(R.id.item_head_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_add:
                break;
        }
    }
}
