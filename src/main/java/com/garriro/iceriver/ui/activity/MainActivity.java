/*
 * Main screen with bottom tabs in a FragmentTabHost, where tabs 1 and 2 carry red dots whose state
 * is saved in shared preferences under "main1" and "main2". afterOnCreate builds the tabs,
 * restores the dots, registers IM observers for profile updates and incoming messages, switches to
 * the tab for a message opened from a notification, and starts NotifyService. Incoming messages
 * and the service's "notify" counts turn dots on, string EventBus events clear them, and onDestroy
 * stops the service and unregisters the observers. The back key exits only on a second press
 * within two seconds.
 */
package com.garriro.iceriver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.netease.nim.uikit.business.MyServices;
import com.netease.nim.uikit.business.contact.EventBusData;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.PatientInfoDao;
import com.garriro.iceriver.entity.MainTabsEntity;
import com.garriro.iceriver.mynew.TeamCreateHelper;
import com.garriro.iceriver.service.NotifyService;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.PermissionUtils;
import com.garriro.iceriver.utils.RingUtils;
import com.garriro.iceriver.utils.VibratorUtils;
import com.welvatro.devlibrary.utils.DensityUtils;
import com.welvatro.devlibrary.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

public class MainActivity extends BaseBindActivity implements TabHost.OnTabChangeListener {

    @BindView(R.id.main_navigationbar)
    View mainNavagationBar;
    @BindView(R.id.main_tabs)
    FragmentTabHost mainTabs;
    @BindView(R.id.main_content)
    FrameLayout mainContent;

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private long mExitTime = 0;
    /**
     * Time of the last ring and vibration, used to limit them to at most once per second.
     */
    private long ringTime = 0;
    /**
     * The IM observers registered in afterOnCreate, unregistered in onDestroy.
     */
    private Observer<List<NimUserInfo>> userInfoUpdateObserver;
    private Observer<List<IMMessage>> incomingMessageObserver;

    /**
     * Request codes that onActivityResult uses to tell normal team creation apart from advanced
     * team creation.
     */
    private static final int REQUEST_CODE_NORMAL = 1;
    private static final int REQUEST_CODE_ADVANCED = 2;

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus events are only received between onStart and onStop, so service counts posted
        // while the activity is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false with the same observer instances registered in afterOnCreate unregisters
        // them.
        stopService(new Intent(mContext,  NotifyService.class));
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The order of steps matters: the tab views must exist before the dots are restored or a
     * notification tab is clicked, because both look up tab children by index.
     */
    @Override
    protected void afterOnCreate() {
        //启动服务
        startService(new Intent(this, MyServices.class));
        //删除病例列表内容
        DataSupport.deleteAll(PatientInfoDao.class);

        // 取出通知栏中被点击的云信消息
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        StatusBarUtils.setTransparentStatusBar(mActivity);
        LitePal.getDatabase();
        // setup must come before any addTab call in initTab, and the tab fragments are placed in
        // the main_content container.
        mainTabs.setup(this, super.getSupportFragmentManager(), R.id.main_content);
        mainTabs.getTabWidget().setDividerDrawable(null);
        mainTabs.setOnTabChangedListener(this);
        initTab();

        String[] content = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // Request code 0 is passed for this permission request.
        PermissionUtils.checkPermission(mActivity, content, 0);

        /** 恢复两个小红点的显示状态 **/
        updataPoint(1, sp.getBoolean("main1", false));
        // The keys "main1" and "main2" are the ones updataPoint writes, so each dot comes back as
        // it was last saved.
        updataPoint(2, sp.getBoolean("main2", false));


        // Null or empty update lists are ignored; otherwise the changed accounts are collected and
        // passed to UserInfoHelper in one call.
        userInfoUpdateObserver = new Observer<List<NimUserInfo>>() {
            @Override
            public void onEvent(List<NimUserInfo> userInfos) {
                if (userInfos != null && userInfos.size() > 0) {
                    List<String> accounts = new ArrayList<String>();
                    for (NimUserInfo info : userInfos) {
                        accounts.add(info.getAccount());
                    }
                    UserInfoHelper.notifyChanged(accounts);
                }
            }
        };

        //监听用户资料变更
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, true);


        //接收消息到来
        incomingMessageObserver =
                new Observer<List<IMMessage>>() {
                    @Override
                    public void onEvent(final List<IMMessage> messages) {
                        // The ring check runs per message, so a batch of three messages rings
                        // once, and a message 500 ms after a ring stays silent.
                        for (IMMessage msg : messages) {

                            if (System.currentTimeMillis() - ringTime > 1000) {

                                ringTime = System.currentTimeMillis();

                                //响铃并震动
                                RingUtils.PlayRingTone(mContext);
                                VibratorUtils.Vibrate(mActivity);
                            }

                            //拿到发送人的id
                            String accType = msg.getFromAccount();
                            // Accounts containing "abc" mark tab 2 and those containing "user"
                            // mark tab 1; "abc" is tested first, so an account with both marks tab
                            // 2, and other accounts mark nothing.
                            if (accType.contains("abc")) {
                                updataPoint(2, true);
                                Log.d("kyx", "医生");

                            } else if (accType.contains("user")) {
                                updataPoint(1, true);
                                Log.d("kyx", "患者");
                            }
                        }
                    }
                };

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);

        // Only the first message from the notification decides which tab opens. Clicking the tab
        // indicator changes the current tab, which triggers onTabChanged and restyles the tabs.
        if (messages != null && messages.size() > 0) {
            IMMessage msg = messages.get(0);

            String id = msg.getFromAccount();


            TabWidget tabw = mainTabs.getTabWidget();

            if (id.contains("abc"))
                tabw.getChildAt(2).performClick();
            else if (id.contains("user"))
                tabw.getChildAt(1).performClick();
        }

        // The polling service is started last, after the observers are in place; onDestroy stops
        // it.
        startService(new Intent(mContext,  NotifyService.class));
    }


    /**
     * 初始化底部TAB
     */
    private void initTab() {
        // Index i is used for the text, fragment and image arrays, so all of MainTabsEntity's
        // arrays must be the same length and in the same order.
        String[] tabsTxt = MainTabsEntity.getTabsTxt();
        for (int i = 0; i < tabsTxt.length; i++) {
            TabHost.TabSpec tabSpec = mainTabs.newTabSpec(tabsTxt[i])
                    .setIndicator(getTabView(i));
            mainTabs.addTab(tabSpec, MainTabsEntity.getFragment()[i], null);
            mainTabs.setTag(i);
        }
    }

    /**
     * 获取Tab视图
     */
    private View getTabView(int idx) {
        View view =
                LayoutInflater.from(this).inflate(R.layout.view_main_tab, null);
        TextView mainTabTitle = view.findViewById(R.id.main_tab_title);
        mainTabTitle.setText(MainTabsEntity.getTabsTxt()[idx]);
        // A size of 30 px is converted to sp so the text keeps its pixel size.
        mainTabTitle.setTextSize(DensityUtils.px2sp(mContext, 30));
        // Tab 0 starts styled as selected, because the first tab added is the current one;
        // updateTab handles later changes.
        if (idx == 0) {
            mainTabTitle.setTextColor(getResources().getColor(R.color.tab_checked));
            ImageView mainTabIcon = view.findViewById(R.id.main_tab_icon);
            mainTabIcon.setImageResource(MainTabsEntity.getTabsImgLight()[idx]);
        } else {
            ImageView mainTabIcon = view.findViewById(R.id.main_tab_icon);
            mainTabIcon.setImageResource(MainTabsEntity.getTabsImg()[idx]);
            mainTabTitle.setTextColor(getResources().getColor(R.color.tab_unchecked));
        }
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {

        // Every tab is restyled, not just the old and new ones.
        updateTab();
    }

    /**
     * 显示和隐藏小红点
     */
    private void updataPoint(int position, boolean isShowing) {

        // Only the child at position is changed, and its state is saved under "main" + position.
        // For example, position 2 writes "main2", which afterOnCreate restores.
        TabWidget tabw = mainTabs.getTabWidget();
        for (int i = 0; i < tabw.getChildCount(); i++) {
            View view = tabw.getChildAt(i);
            ImageView imMainTabPoint = view.findViewById(R.id.main_tab_point);
            if (i == position) {
                if (isShowing)
                    imMainTabPoint.setVisibility(View.VISIBLE);
                else
                    imMainTabPoint.setVisibility(View.INVISIBLE);
                editor.putBoolean("main" + position, isShowing).apply();
            }
        }
    }

    /**
     * 更新TAB标签选择的图文样式
     */
    private void updateTab() {
        TabWidget tabw = mainTabs.getTabWidget();
        for (int i = 0; i < tabw.getChildCount(); i++) {
            View view = tabw.getChildAt(i);
            ImageView mainTabIcon = view.findViewById(R.id.main_tab_icon);
            // The selected tab gets the checked color and the highlighted icon from
            // getTabsImgLight; all others get the plain icon and the unchecked color.
            if (i == mainTabs.getCurrentTab()) {
                TextView mainTabTitle = view.findViewById(R.id.main_tab_title);
                mainTabTitle.setTextColor(getResources().getColor(R.color.tab_checked));
                mainTabIcon.setImageResource(MainTabsEntity.getTabsImgLight()[i]);
            } else {
                TextView mainTabTitle = view.findViewById(R.id.main_tab_title);
                mainTabTitle.setTextColor(getResources().getColor(R.color.tab_unchecked));
                mainTabIcon.setImageResource(MainTabsEntity.getTabsImg()[i]);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With a press at t=0 the difference is large, so the toast shows and the time is
            // saved; a press at 1500 ms finishes the activity; a press at 2500 ms shows the toast
            // again. Returning true consumes the back key, so the default back handling never
            // runs.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                mActivity.finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /* 创建群聊的回调 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data is then read as non-null.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_NORMAL) {
                // A normal team needs at least one selected contact, while the advanced branch
                // passes the list on without checking it.
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                if (selected != null && !selected.isEmpty()) {
                    TeamCreateHelper.createNormalTeam(this, selected, false, null);
                } else {
                    Toast.makeText(this, "请选择至少一个联系人！", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == REQUEST_CODE_ADVANCED) {
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                TeamCreateHelper.createAdvancedTeam(this, selected);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

        // "main1" always clears the tab 1 dot; "main2" clears the tab 2 dot only when the saved
        // notifynum is 0, so unread server notifications keep it shown. Any other string is
        // ignored.
        switch (event) {
            case "main1":
                updataPoint(1, false);
                break;
            case "main2":
                int notifynum = sp.getInt("notifynum", 0);
                if (notifynum == 0) {
                    updataPoint(2, false);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusData data) {
        String key = data.getKay();
        if (!TextUtils.isEmpty(key)) {
            if ("notify".equals(key)) {
                Map<String, String> map = data.getMap();
                // Missing or empty counts count as 0, while a non-numeric string makes
                // Integer.parseInt throw NumberFormatException.
                int docNum = 0;
                int platNum = 0;
                int teamNum = 0;
                if (!TextUtils.isEmpty(map.get("doc"))) {
                    docNum = Integer.parseInt(map.get("doc"));
                }
                if (!TextUtils.isEmpty(map.get("plat"))) {
                    platNum = Integer.parseInt(map.get("plat"));
                }
                if (!TextUtils.isEmpty(map.get("team"))) {
                    teamNum = Integer.parseInt(map.get("team"));
                }
                //将通知原始数据存起来，以作消亡小红点使用
                editor.putInt("notifynum", docNum + platNum + teamNum).apply();
                // For doc "2", plat "" and team "0" the sum is 2, so the dot shows. A sum of 0
                // hides the tab 2 dot, even one turned on by an incoming doctor message.
                if (docNum + platNum + teamNum > 0) {
                    updataPoint(2, true);
                } else {
                    updataPoint(2, false);
                }
            }
        }
    }

    /**
     * 华为桌面角标显示
     *
     * @param num 消息数量
     */
    public void setBadgeNum(int num) {

        // Any failure, such as a launcher without this badge provider or a missing launch intent,
        // is caught and ignored, so the badge is simply not updated.
        try {
            Bundle bunlde = new Bundle();
            bunlde.putString("package", getPackageName());
            // The badge is tied to this package's launcher activity class, taken from its launch
            // intent.
            bunlde.putString("class", getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent().getClassName());
            bunlde.putInt("badgenumber", num);
            getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {
        }
    }
}
