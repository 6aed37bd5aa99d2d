/*
 * Shows the signed-in user's profile screen: a header with avatar, sex icon, name, job and a
 * certification label, plus a list of menu rows that open other screens. Each load reads the
 * cached team state and the stored user record and draws them at once. It then asks the server for
 * team status and user details, and those replies overwrite the cache and the record and redraw
 * the screen. The team status and team ID fields are shared between the team-status reply and the
 * list click handler, which reads them at click time. The settings screen is opened for a result
 * that can close the host activity.
 */
package com.garriro.iceriver.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.BarUtils;
import com.netease.nim.uikit.SPUtils;
import com.garriro.iceriver.App;
import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.MineListAdapter;
import com.garriro.iceriver.db.dao.UserInfoDao;
import com.garriro.iceriver.entity.MineListEntity;
import com.garriro.iceriver.entity.response.CircleTeamStatusEntity;
import com.garriro.iceriver.entity.response.MineUserInfoEntity;
import com.garriro.iceriver.mynew.MyAccountActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamLeaderActivity;
import com.garriro.iceriver.ui.activity.circle.NewCircleTeamActivity;
import com.garriro.iceriver.ui.activity.login.LoginActivity;
import com.garriro.iceriver.ui.activity.mine.SettingActivitiy;
import com.garriro.iceriver.ui.activity.mine.StudyShareActivity;
import com.garriro.iceriver.ui.activity.mine.UserBaseInfoActivity;
import com.garriro.iceriver.ui.activity.mine.UserCheckActivity;
import com.garriro.iceriver.ui.activity.mine.UserInfoActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.garriro.iceriver.widget.ImageCacheTask;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.AndroidVersionUtils;
import com.welvatro.devlibrary.utils.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseBindFragment implements View.OnClickListener {


    @BindView(R.id.mine_list)
    ListView mineList;
    @BindView(R.id.mine_img_setting)
    ImageView setting;
    @BindView(R.id.main_statusbar_view)
    View mainStatusbarView;
    @BindView(R.id.mine_img_img)
    CircleImageView mineImgImg;
    @BindView(R.id.mine_img_sex)
    CircleImageView mineImgSex;
    @BindView(R.id.mine_text_name)
    TextView mineTextName;
    @BindView(R.id.mine_text_job)
    TextView mineTextJob;
    @BindView(R.id.mine_text_status)
    TextView mineTextStatus;

    /**
     * Team status read from the preferences (3 when absent) and replaced by the team-status reply;
     * the team row's click handler picks its target screen from it.
     */
    private int teamStatus;
    /**
     * Team ID passed to the team leader screen; empty until it is cached or returned by the
     * server.
     */
    private String teamId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void afterCreated(Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(mActivity);
        // Sizes the spacer view to the status bar height so the header sits below the transparent
        // status bar.
        mainStatusbarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(mContext)));
        // When the check for M reports false the spacer is gray; otherwise it is white and both
        // StatusBarUtils calls are made with true.
        if (!AndroidVersionUtils.checkSdkVersion(Build.VERSION_CODES.M)) {
            mainStatusbarView.setBackgroundColor(getResources().getColor(R.color.status_gray));
        } else {
            mainStatusbarView.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtils.setThemeForM(mActivity, true);
            StatusBarUtils.setMiuiStatusBarDarkMode(mActivity, true);
        }
        mineTextStatus.setOnClickListener(this);
        setting.setOnClickListener(this);
        // onStart also calls getData, so every return to this fragment redraws from the cache and
        // requests fresh data again.
        getData();
    }


    @Override
    public void onStart() {
        super.onStart();

        // An empty saved token shows a toast asking for a new login and opens the login screen;
        // getData still runs after that.
        String token = App.getApplication().sp.getString("token", "");
        if(TextUtils.isEmpty(token)){
            AToast.show(mContext,"请重新登录");
            startAct(LoginActivity.class,true);
        }
        getData();
    }

    private void getData() {
        // 3 is the fallback team status when nothing is cached, which makes the team row open
        // CircleTeamActivity with type 101.
        teamStatus = sp.getInt("team_status", 3);
        teamId = sp.getString("team_id", "");
        // The callback draws the header from the record; initList then builds the rows from the
        // returned record, and only after that is the server asked for fresh values.
        UserInfoDao userInfoDao = UserInfoUtils.getUserInfoDao(new UserInfoUtils.DaoNotNull() {
            @Override
            public void notNull(UserInfoDao userInfoDao) {
                displayData(userInfoDao);
            }
        });
        initList(userInfoDao);
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Team-status request: the reply replaces both fields and writes them to the preferences,
        // so a team-row click before this reply arrives uses the cached values.
        HttpLoader.post("https://api.example/index.php?g=Team&m=team&a=userstatus", TokenParams.getParams(), CircleTeamStatusEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                CircleTeamStatusEntity response = (CircleTeamStatusEntity) o;
                teamStatus = response.getData().getUserstatus();
                teamId = response.getData().getTeam_id();
                editor.putInt("team_status", teamStatus).putString("team_id", teamId).apply();
            }
        });
        // User-details request, sent independently of the team-status one; the two replies can
        // arrive in either order.
        HttpLoader.post("https://api.example/index.php?g=users&m=user&a=userInfo", TokenParams.getParams(), MineUserInfoEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                MineUserInfoEntity response = (MineUserInfoEntity) o;
                UserInfoDao dao = UserInfoUtils.getUserInfoDao();
                String imgUrl = response.getData().getHeadimg();
                int is_doctor = response.getData().getIs_doctor();
                SPUtils.put(mContext,"is_doctor",is_doctor);
                // team_id is written here through SPUtils, in addition to the team-status reply
                // writing it through the editor.
                SPUtils.put(mContext,"team_id",response.getData().getTeam_id());
                // The avatar is downloaded only when the URL is non-empty and differs from the
                // stored one; the same URL returned twice starts one ImageCacheTask, and useNetImg
                // set to true makes displayData load the URL instead of a local file.
                if (imgUrl != null && !TextUtils.isEmpty(imgUrl) && !imgUrl.equals(dao.getImgUrl())) {
                    new ImageCacheTask(mContext).execute(imgUrl);
                    dao.setImgUrl(imgUrl);
                    dao.setUseNetImg(true);
                }
                // Text fields are copied on every reply. info_ok goes to baseStatus and
                // all_info_ok to infoStatus, which initList reads for rows 1 and 2.
                dao.setName(response.getData().getReal_name());
                dao.setSex(response.getData().getSex());
                dao.setComp(response.getData().getCompany());
                dao.setJob(response.getData().getPosition());
                dao.setCheckStatus(response.getData().getIs_certification());
                dao.setInfoStatus(response.getData().getAll_info_ok());
                dao.setBaseStatus(response.getData().getInfo_ok());
                dao.setIs_qcode_show(response.getData().getIs_qcode_show());
                // The record is saved before it is displayed, so the next start shows this data
                // even before the network replies. A fragment no longer added (its screen has
                // gone) only saves.
                dao.save();
                if (isAdded()) displayData(dao);
            }
        });

    }

    private void displayData(UserInfoDao data) {
        String path = data.getImgPath();
        String url = data.getImgUrl();
        String status = data.getCheckStatus();
        // Status "1" shows "已认证", any other "未认证". onClick compares the label with "未认证", so the
        // label text and that check must stay in sync.
        if ("1".equals(status))
            if (mineTextStatus!=null)
            mineTextStatus.setText("已认证");
        if (!"1".equals(status) && mineTextStatus != null)
            mineTextStatus.setText("未认证");
        // With useNetImg the URL is shown; otherwise a non-empty local path is shown, and with
        // neither the avatar view keeps whatever it already had.
        if (data.isUseNetImg()) {
            ImageLoader.displayIcon(mineImgImg, url);
        } else {
            if (path == null || TextUtils.isEmpty(path)) {
            } else {
                ImageLoader.displayIcon(mineImgImg, new File(path));
            }
        }
        // A null sex leaves the sex icon unchanged.
        if (data.getSex() != null) {
            UserInfoUtils.setSexByText(mineImgSex, data.getSex());
        }
        mineTextName.setText(data.getName());
        // The name is also saved under real_name through SPUtils each time the header is drawn.
        SPUtils.put(getActivity(),"real_name",data.getName());
        mineTextJob.setText(data.getJob());
        // The rows are rebuilt so their badges follow the same record as the header.
        initList(data);
    }

    /**
     * Builds a fresh adapter on each call. Row positions come from the order of the adds below,
     * and the click switch matches on those positions, so adding or reordering a row needs both
     * changed together.
     */
    private void initList(UserInfoDao data) {
        List<MineListEntity> mineListEntities = new ArrayList<>();
        // Certification badge: "2" shows 认证失败, "0" shows 未认证, and any other value, including "1"
        // or null, shows no badge.
        if ("2".equals(data.getCheckStatus())) {
            mineListEntities.add(new MineListEntity(R.drawable.ic_mine_usercheck, getString(R.string.mine_usercheck), "认证失败"));
        } else if ("0".equals(data.getCheckStatus())) {
            mineListEntities.add(new MineListEntity(R.drawable.ic_mine_usercheck, getString(R.string.mine_usercheck), "未认证"));
        } else {
            mineListEntities.add(new MineListEntity(R.drawable.ic_mine_usercheck, getString(R.string.mine_usercheck)));
        }
        // A base status of 0 flags row 1 as 未完善; any other value leaves it unflagged.
        if (data.getBaseStatus() == 0) {
            mineListEntities.add(new MineListEntity(R.drawable.ic_mine_userinfo, getString(R.string.mine_userinfo), "未完善"));
        } else {
            mineListEntities.add(new MineListEntity(R.drawable.ic_mine_userinfo, getString(R.string.mine_userinfo)));
        }
        // Same rule for row 2, driven by the info status.
        if(data.getInfoStatus()==0)
            mineListEntities.add(new MineListEntity(R.drawable.ic_mine_userbase, "个人资料","未完善"));
        else
            mineListEntities.add(new MineListEntity(R.drawable.ic_mine_userbase, "个人资料"));

        mineListEntities.add(new MineListEntity(R.drawable.ic_mine_team, getString(R.string.mine_team)));
        mineListEntities.add(new MineListEntity(R.drawable.ic_mine_myuser, getString(R.string.mine_person)));
        mineListEntities.add(new MineListEntity(R.drawable.ic_mine_studyshare, getString(R.string.mine_studyshare)));
        mineListEntities.add(new MineListEntity(R.drawable.my_account, getString(R.string.mine_account)));
        // The last row, at position 7, exists only when is_qcode_show is 1; otherwise the list has
        // seven rows and case 7 is never reached.
        if (data.getIs_qcode_show() == 1) {
            mineListEntities.add(new MineListEntity(R.drawable.ic_mine_userinfo_code, getString(R.string.ewm)));
        }
        mineList.setAdapter(new MineListAdapter(mActivity, mineListEntities));
        mineList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        startAct(UserCheckActivity.class);
                        break;
                    case 1:
                        startAct(UserInfoActivity.class);
                        break;
                    case 2:
                        startAct(UserBaseInfoActivity.class);
                        break;
                    case 3:
                        // Team row: status 1 opens the leader screen with the team ID, 2 and 3
                        // open CircleTeamActivity with type 102 and 101, and any other status does
                        // nothing.
                        switch (teamStatus) {
                            case 1: {
                                Bundle teamLeaderBundle = new Bundle();
                                teamLeaderBundle.putString("team_id", teamId);
                                startAct(CircleTeamLeaderActivity.class, false, teamLeaderBundle);
                                break;
                            }
                            case 2: {
                                Bundle pBundle = new Bundle();
                                pBundle.putInt("type", 102);
                                startAct(CircleTeamActivity.class, pBundle);
                                break;
                            }
                            case 3: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 101);
                                startAct(CircleTeamActivity.class, bundle);
                                break;
                            }
                        }
                        break;
                    case 4:
                        // Switches the host activity's tab host to tab index 1 by clicking that
                        // tab's view, so the activity must contain main_tabs with at least two
                        // tabs.
                        FragmentTabHost tabHost = getActivity().findViewById(R.id.main_tabs);
                        tabHost.getTabWidget().getChildTabViewAt(1).performClick();
                        break;
                    case 5:
                        startAct(StudyShareActivity.class);
                        break;
                    case 6:
                        startAct(MyAccountActivity.class);
                        break;
                    case 7:
                        startAct(NewCircleTeamActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_img_setting:
                // Request code 10080 is matched in onActivityResult.
                startActForResult(SettingActivitiy.class, 10080);
                break;
            case R.id.mine_text_status:
                // Only the 未认证 label leads to certification; trim keeps surrounding spaces in the
                // label from breaking the match.
                if ("未认证".equals(mineTextStatus.getText().toString().trim()))
                    startAct(UserCheckActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from settings finishes the host activity, not just this fragment.
        if (resultCode == Activity.RESULT_OK && requestCode == 10080) {
            mActivity.finish();
        }
    }
}
