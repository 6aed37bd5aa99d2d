/*
 * Exercises the app's IM screens under Robolectric against the local server's IM cloud. It covers
 * presence on login and logout, one-to-one and team chats opened from the app's own entry points,
 * recent contacts split across the main screen's tabs, unread dots and notification taps, team
 * creation, the report screen's image selector, and the referral screen's embedded chat. Each test
 * signs in, builds screens from the intents the previous screen started, and polls with
 * Backend.waitFor until the UI or the server's tables show the effect. Server tables are read
 * under the server's monitor, and delivery to another account is checked by calling the cloud's
 * sync endpoint over HTTP.
 */
package com.garriro.iceriver;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garriro.iceriver.entity.MainTabsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.iceriver.mynew.IncomeActivity;
import com.garriro.iceriver.mynew.bean.IncomeBean;
import com.garriro.iceriver.ui.activity.MainActivity;
import com.garriro.iceriver.ui.activity.circle.CircleDocInfoActivity;
import com.garriro.iceriver.ui.activity.login.LoginActivity;
import com.garriro.iceriver.ui.activity.message.MoreMessageActivity;
import com.garriro.iceriver.ui.activity.mine.SettingActivitiy;
import com.garriro.iceriver.ui.activity.person.PersonChatActivity;
import com.garriro.iceriver.ui.fragment.PersonFragment;
import com.garriro.iceriver.ui.fragment.patient.PersonChatFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.business.contact.EventBusData;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.team.activity.JubaoActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.ImCloud;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM jobs (issue 10) through the app's screens against the server stand-in's IM cloud
 * (stubs/server/data/seed-im.json: history between abc1 and abc2 and with patient user_101; consultation teams
 * 2001-2005 of the orders in seed-wallet.json). Messages from other devices are stored with ImCloud.send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ImTest {

    /**
     * Signing in as DOCTOR2 puts a row for abc2 into im_online. The exit entry in the settings
     * screen must both start the login screen and remove that row.
     */
    @Test
    public void imLogsInWithTheAppAndOutFromTheSettings() {
        Session.login(Session.DOCTOR2, Session.PASSWORD);
        Backend.waitFor(() -> online("abc2"));
        SettingActivitiy settings = Robolectric.buildActivity(SettingActivitiy.class).setup().get();
        settings.findViewById(R.id.setting_text_exit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        Backend.waitFor(() -> !online("abc2"));
    }

    @Test
    public void oneToOneChatFromADoctorCard() throws Exception {
        Session.doctor();
        // The card needs the doctor's user id and IM account. The chat button is clicked only
        // after the profile's name has loaded from the server.
        Intent card = new Intent(App.getContext(), CircleDocInfoActivity.class);
        card.putExtra("user_id", "2");
        card.putExtra("nim_account", "abc2");
        CircleDocInfoActivity info = Robolectric.buildActivity(CircleDocInfoActivity.class, card).setup().get();
        Backend.waitFor(() -> "李华".equals(((TextView) info.findViewById(R.id.circle_doc_info_text_name)).getText().toString()));
        info.findViewById(R.id.circle_doc_info_text_chat).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), next.getComponent().getClassName());

        Activity chat = Robolectric.buildActivity(P2PMessageActivity.class, next).setup().get();
        // The seeded history between the two doctors must appear before anything is sent.
        Backend.waitFor(() -> shows(chat, "张医生，明天的会诊改到下午三点。"));
        // The nanoTime suffix keeps the text unique, because the sync below returns the whole
        // history and earlier runs leave messages behind.
        String text = "周五门诊见 " + System.nanoTime();
        send(chat, text);
        Backend.waitFor(() -> shows(chat, text));
        // abc2 gets it (the chat shows it at once; the IM client's worker thread sends it)
        Backend.waitFor(() -> syncAs("abc2", "t0k2").contains(text));
    }

    @Test
    public void sendingAnEmptyTextSendsNothing() {
        Session.doctor();
        Activity chat = openChat(P2PMessageActivity.class, "abc2");
        Backend.waitFor(() -> shows(chat, "好的，收到。"));
        // Both the rendered count and the server's stored count are taken before sending
        // whitespace, so a message produced by that send would change at least one of them.
        int shown = ((RecyclerView) chat.findViewById(R.id.nim_message_list)).getAdapter().getItemCount();
        int stored = stored();
        send(chat, "   ");
        Backend.waitFor(() -> true);
        assertEquals(stored, stored());
        assertEquals(shown, ((RecyclerView) chat.findViewById(R.id.nim_message_list)).getAdapter().getItemCount());
    }

    @Test
    public void teamChatFromAnOpenOrderAndFromAPatientRow() throws Exception {
        Intent login = Session.doctor();
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        RecyclerView orders = income.findViewById(R.id.rv_income);
        Backend.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        // measure(0, 0) leaves both sizes unspecified. The following 400 by 2000 layout creates
        // view holders for the rows that fit, so findViewHolderForAdapterPosition can return one.
        orders.measure(0, 0);
        orders.layout(0, 0, 400, 2000);
        List<?> rows = ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData();
        int open = -1;
        // The row whose team id is 2001 is the open order, and the last matching row wins.
        for (int i = 0; i < rows.size(); i++) {
            if ("2001".equals(((IncomeBean.DataBean) rows.get(i)).getTid())) open = i;
        }
        orders.findViewHolderForAdapterPosition(open).itemView.performClick();
        Intent next = shadowOf(income).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(TeamMessageActivity.class, next).setup().get();
        assertEquals("赵丽的咨询", ((TextView) chat.findViewById(R.id.nim_message_title)).getText().toString());
        Backend.waitFor(() -> shows(chat, "医生您好，我最近头晕得厉害。"));
        String text = "请按时服药 " + System.nanoTime();
        send(chat, text);
        Backend.waitFor(() -> shows(chat, text));
        // The patient device's sync must list the text, which shows the team message reached
        // user_101 and not just the local screen.
        Backend.waitFor(() -> syncAs("user_101", "pt101").contains(text)); // the patient gets it

        // Tab 1 holds the PersonFragment, and the main screen is built from the same login intent.
        PersonFragment patients = tab(Robolectric.buildActivity(MainActivity.class, login).setup().get(), 1);
        patients.getView().findViewById(R.id.person_header_all).performClick();
        RecyclerView list = patients.getView().findViewById(R.id.person_rc);
        Backend.waitFor(() -> row(list, "赵丽") != null);
        // Earlier started intents are cleared so the next one comes from the row's message button.
        shadowOf(patients.getActivity()).clearNextStartedActivities();
        row(list, "赵丽").findViewById(R.id.iv_go_msgs).performClick();
        Backend.waitFor(() -> shadowOf(patients.getActivity()).peekNextStartedActivity() != null);
        next = shadowOf(patients.getActivity()).getNextStartedActivity();
        // The patient row opens the app's own TeamMessageActivity from the nim package, not the UI
        // kit's, and passes the team id as account.
        assertEquals(com.garriro.iceriver.nim.TeamMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("account"));
    }

    @Test
    public void recentContactsOnTheCircleAndPatientsTabsAndMoreMessages() {
        Intent login = Session.doctor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        tab(main, 2);
        // The circle tab's recent list holds doctor contacts only, so abc2 appears there but
        // user_101 does not.
        ListView doctors = main.findViewById(R.id.circle_content).findViewById(R.id.nim_recent_list);
        Backend.waitFor(() -> contacts(doctors).contains("abc2"));
        assertFalse(contacts(doctors).contains("user_101"));
        doctors.performItemClick(null, contacts(doctors).indexOf("abc2"), 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("abc2", chat.getStringExtra("account"));

        PersonFragment patients = tab(main, 1);
        ListView list = patients.getView().findViewById(R.id.person_fl).findViewById(R.id.nim_recent_list);
        Backend.waitFor(() -> contacts(list).contains("user_101"));
        int before = contacts(list).size();
        // A user_9 prefix plus nanoTime gives a patient-style account no earlier run used.
        // ImCloud.send stores its message as if it came from another device.
        String sender = "user_9" + System.nanoTime();
        ImCloud.send(Backend.server, sender, "abc1", "P2P", "医生在吗？", null);
        Backend.waitFor(() -> contacts(list).contains(sender));
        assertFalse(contacts(list).contains("abc2"));
        // The count label and the sticky EventBusData event both move from before to before + 1,
        // for example from 3 to 4, and the doctor account stays off this tab.
        assertEquals("总人数：" + (before + 1), text(patients.getView(), R.id.person_count));
        assertEquals(before + 1, EventBus.getDefault().getStickyEvent(EventBusData.class).getCount());

        // The all and add-time headers are clicked before searching, so the search runs after
        // those list modes have been applied.
        patients.getView().findViewById(R.id.person_header_all).performClick();
        Backend.waitFor(() -> row(patients.getView().findViewById(R.id.person_rc), "赵丽") != null);
        patients.getView().findViewById(R.id.person_header_addtime).performClick();
        EditText search = patients.getView().findViewById(R.id.search_edit_search);
        search.setText("赵丽");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search must narrow the patient tab's recent list to exactly the one matching
        // patient's account.
        Backend.waitFor(() -> contacts(patients.getView().findViewById(R.id.person_fl).findViewById(R.id.nim_recent_list))
                .equals(Collections.singletonList("user_101")));

        patients.getView().findViewById(R.id.item_head_adds).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreMessageActivity.class.getName(), more.getComponent().getClassName());
        MoreMessageActivity all = Robolectric.buildActivity(MoreMessageActivity.class, more).setup().get();
        ListView everything = all.findViewById(R.id.nim_recent_list);
        // The more-messages screen lists every kind together: the doctor, the patient, team 2001
        // and the new sender.
        Backend.waitFor(() -> contacts(everything).containsAll(Arrays.asList("abc2", "user_101", "2001", sender)));
    }

    @Test
    public void incomingMessagesMarkTheTabsAndANotificationPicksTheTab() {
        Intent login = Session.doctor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        ImCloud.send(Backend.server, "abc2", "abc1", "P2P", "有个会诊请您看看", null);
        // A doctor's message marks the circle tab (index 2) and vibrates for 300 ms. The patients
        // tab (index 1) stays clear until a patient's message arrives.
        Backend.waitFor(() -> dot(main, 2));
        Vibrator vibrator = (Vibrator) main.getSystemService(Activity.VIBRATOR_SERVICE);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        assertFalse(dot(main, 1));
        ImCloud.send(Backend.server, "user_102", "abc1", "P2P", "复查报告出来了", null);
        Backend.waitFor(() -> dot(main, 1));

        ArrayList<IMMessage> tapped = new ArrayList<>();
        tapped.add(new IMMessage("n1", "abc2", SessionTypeEnum.P2P, "abc2", MsgTypeEnum.text, System.currentTimeMillis()));
        tapped.add(new IMMessage("n2", "user_102", SessionTypeEnum.P2P, "user_102", MsgTypeEnum.text, System.currentTimeMillis()));
        // The notification extra carries two messages, one from a doctor and one from a patient.
        // The screen opened from it must land on tab 2.
        Intent notification = new Intent(login).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", tapped);
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, notification).setup().get();
        assertEquals(2, ((FragmentTabHost) opened.findViewById(R.id.main_tabs)).getCurrentTab());

        // A main screen that is gone hears no more messages.
        App.getApplication().sp.edit().putBoolean("main2", false).apply();
        // With the main2 preference set to false, one main screen is built and then destroyed
        // before the next message arrives. Only the live screen may show the dot.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class, login).setup();
        closed.pause().stop().destroy();
        MainActivity open = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        ImCloud.send(Backend.server, "abc2", "abc1", "P2P", "还在吗", null);
        Backend.waitFor(() -> dot(open, 2));
        assertFalse(dot(closed.get(), 2));
    }

    @Test
    public void appRegistersTheCardViewHolderAndTheChatActions() {
        Session.doctor();
        String title = "维生素C片 " + System.nanoTime();
        // The attachment is JSON with type 5 and a data object holding title, intro, value and
        // url. The chat must render it as a card showing the title and the intro.
        ImCloud.send(Backend.server, "abc2", "abc1", "P2P", null, "{\"type\":5,\"data\":{\"title\":\"" + title
                + "\",\"intro\":\"增强抵抗力\",\"value\":\"http://www.store.example/goods/11\",\"url\":\"\"}}");
        Activity chat = openChat(P2PMessageActivity.class, "abc2");
        Backend.waitFor(() -> shows(chat, title));
        assertTrue(shows(chat, "增强抵抗力"));
        View card = find(chat.findViewById(R.id.nim_message_list), title);
        ((View) card.getParent()).performClick();
        assertEquals("http://www.store.example/goods/11", shadowOf(chat).getNextStartedActivity().getDataString());
        List<String> p2p = texts(chat.findViewById(R.id.nim_message_actions));
        // A one-to-one chat has four actions, including quick replies. A team chat has six, adding
        // finish and treat record.
        assertEquals(4, p2p.size());
        assertTrue(p2p.contains(chat.getString(R.string.input_panel_reply)));

        Activity team = openChat(TeamMessageActivity.class, "2002");
        List<String> actions = texts(team.findViewById(R.id.nim_message_actions));
        assertEquals(6, actions.size());
        assertTrue(actions.contains(team.getString(R.string.finish_action)));
        assertTrue(actions.contains(team.getString(R.string.treat_record)));

        // A team the IM service does not know: its member query fails and the chat stays.
        Activity unknown = openChat(TeamMessageActivity.class, "2999");
        // The chat starts the same member query when it opens. Waiting for the test's own answer
        // gives the chat's query time to fail before isFinishing is checked.
        boolean[] answered = {false};
        NIMClient.getService(TeamService.class).queryMemberList("2999").setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> members, Throwable exception) {
                answered[0] = true;
            }
        });
        Backend.waitFor(() -> answered[0]);
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void teamsAreCreatedFromTheMainScreenAndOpenTheirChat() {
        Intent login = Session.doctor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        ArrayList<String> picked = new ArrayList<>();
        picked.add("abc2");
        shadowOf(main).clearNextStartedActivities();
        // onActivityResult is called directly with the picked accounts under RESULT_DATA. Request
        // code 1 must create a team with one name and code 2 a team with another, and each must
        // open its chat; the first team's members must include both doctors.
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("RESULT_DATA", picked));
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        String tid = chat.getStringExtra("account");
        assertEquals("讨论组", team(tid).get("name").getAsString());
        assertTrue(members(tid).containsAll(Arrays.asList("abc1", "abc2")));
        Activity screen = Robolectric.buildActivity(TeamMessageActivity.class, chat).setup().get();
        assertEquals("讨论组", ((TextView) screen.findViewById(R.id.nim_message_title)).getText().toString());

        main.onActivityResult(2, Activity.RESULT_OK, new Intent().putStringArrayListExtra("RESULT_DATA", picked));
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("高级群", team(shadowOf(main).getNextStartedActivity().getStringExtra("account")).get("name").getAsString());
    }

    @Test
    public void reportScreenPicksImagesThroughTheSelector() throws Exception {
        // Two 8 by 8 PNG files are written to the cache directory so the selector has real files
        // to show.
        File a = image("a.png"), b = image("b.png");
        MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        images.addRow(new Object[]{a.getPath()});
        images.addRow(new Object[]{b.getPath()});
        // Registering the provider under the MediaStore authority makes the selector's image query
        // return these two paths.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Images(images));
        JubaoActivity report = Robolectric.buildActivity(JubaoActivity.class).setup().get();
        report.findViewById(R.id.identity_camera).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
        // The first ListView and the first Button found in the selector are used. Clicking
        // positions 0 and 1 selects both images, and the button confirms the choice.
        ListView list = find(selector.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        find(selector.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(report).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The report's image grid must then hold both picked images, and filling the text and
        // committing must finish the screen with a toast.
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.identity_flow)).getAdapter().getItemCount());
        ((EditText) report.findViewById(R.id.et_01)).setText("虚假广告");
        report.findViewById(R.id.commit).performClick();
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void referralScreenEmbedsTheChatWithTheAccount() {
        Session.doctor();
        Intent referral = new Intent(App.getContext(), PersonChatActivity.class);
        referral.putExtra("user_id", "101");
        referral.putExtra("real_name", "赵丽");
        referral.putExtra("zz_id", "1");
        referral.putExtra("nim_accid", "user_101");
        referral.putExtra("doc_img", "http://app.example/img/doctor2.png");
        referral.putExtra("doc_id", "2");
        // The controller is kept so the screen can be run down later.
        ActivityController<PersonChatActivity> controller = Robolectric.buildActivity(PersonChatActivity.class, referral).setup();
        PersonChatActivity screen = controller.get();
        ViewPager pages = screen.findViewById(R.id.person_chat_vp);
        // Page 1 is the referral chat, whose tab title is checked below. Its fragment must show
        // the seeded patient message and then the newly sent text.
        pages.setCurrentItem(1);
        Backend.waitFor(() -> true);
        PersonChatFragment chat = (PersonChatFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        assertEquals("转诊交流", pages.getAdapter().getPageTitle(1).toString());
        Backend.waitFor(() -> find(chat.getView(), "张医生，药吃完了还要复诊吗？") != null);
        String text = "下周来复诊 " + System.nanoTime();
        ((EditText) chat.getView().findViewById(R.id.nim_message_input)).setText(text);
        chat.getView().findViewById(R.id.nim_message_send).performClick();
        Backend.waitFor(() -> find(chat.getView(), text) != null);

        // The embedded chat closes with the screen.
        Activity embedded = chat.getP2PActivity();
        // The embedded activity is taken before the screen's lifecycle runs down, then checked as
        // destroyed.
        controller.pause().stop().destroy();
        assertTrue(embedded.isDestroyed());
    }

    // ---- helpers

    private static Activity openChat(Class<? extends Activity> screen, String session) {
        // The account extra is set directly, without going through the app's entry points.
        Intent intent = new Intent(App.getContext(), screen).putExtra("account", session);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.nim_message_input)).setText(text);
        chat.findViewById(R.id.nim_message_send).performClick();
    }

    private static PersonFragment tab(MainActivity main, int index) {
        // Clicking the tab widget's child switches tabs. The fragment is then looked up by the tag
        // MainTabsEntity gives for the same index, and null comes back when that tab is not a
        // PersonFragment.
        main.<FragmentTabHost>findViewById(R.id.main_tabs).getTabWidget().getChildAt(index).performClick();
        String tag = MainTabsEntity.getTabsTxt()[index];
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Object fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof PersonFragment ? (PersonFragment) fragment : null;
    }

    private static boolean dot(MainActivity main, int tab) {
        // A tab is marked when its main_tab_point view is visible.
        View item = main.<FragmentTabHost>findViewById(R.id.main_tabs).getTabWidget().getChildAt(tab);
        return item.findViewById(R.id.main_tab_point).getVisibility() == View.VISIBLE;
    }

    /** The contact ids a recent-contacts list shows. */
    private static List<String> contacts(ListView list) {
        List<String> ids = new ArrayList<>();
        // A list without an adapter yields an empty list, and every item must be a RecentContact.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(((RecentContact) list.getAdapter().getItem(i)).getContactId());
        }
        return ids;
    }

    private static View row(RecyclerView list, String name) {
        // The list is given a 400 by 2000 layout so its rows exist. A row matches when any
        // TextView inside it shows exactly the name.
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * An account counts as online while im_online holds a row for it.
     */
    private static boolean online(String accid) {
        synchronized (Backend.server) {
            return Backend.server.find("im_online", "accid", accid) != null;
        }
    }

    /**
     * The number of rows in im_messages, that is, every message the cloud has stored.
     */
    private static int stored() {
        synchronized (Backend.server) {
            return Backend.server.table("im_messages").size();
        }
    }

    private static JsonObject team(String tid) {
        synchronized (Backend.server) {
            return Backend.server.find("im_teams", "tid", tid);
        }
    }

    /**
     * The accounts of every im_members row whose tid equals the team id.
     */
    private static List<String> members(String tid) {
        List<String> accounts = new ArrayList<>();
        synchronized (Backend.server) {
            for (JsonElement m : Backend.server.table("im_members")) {
                if (tid.equals(m.getAsJsonObject().get("tid").getAsString())) accounts.add(m.getAsJsonObject().get("account").getAsString());
            }
        }
        return accounts;
    }

    /** Texts of the messages another account's device takes in from the IM cloud. */
    private static List<String> syncAs(String accid, String token) throws Exception {
        // Setting since to 0 asks for the account's whole history, which is why callers look for
        // unique texts.
        Request request = new Request.Builder().url(Backend.server.address() + "/index.php?g=im&m=cloud&a=sync")
                .post(new FormBody.Builder().add("accid", accid).add("token", token).add("since", "0").build()).build();
        List<String> texts = new ArrayList<>();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonArray messages = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("messages");
            for (JsonElement m : messages) {
                // Entries without a content field are skipped.
                if (m.getAsJsonObject().has("content")) texts.add(m.getAsJsonObject().get("content").getAsString());
            }
        }
        return texts;
    }

    private static boolean shows(Activity chat, String text) {
        return find(chat.findViewById(R.id.nim_message_list), text) != null;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first view of the given type, including the root itself.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each child of the action bar is read as a TextView, in order.
     */
    private static List<String> texts(ViewGroup bar) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) texts.add(((TextView) bar.getChildAt(i)).getText().toString());
        return texts;
    }

    /**
     * The bitmap is compressed to PNG at quality 100 into a file of the given name in the cache
     * directory.
     */
    private static File image(String name) throws Exception {
        File file = new File(App.getContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The device's media store, holding the given images. */
    public static class Images extends ContentProvider {
        /**
         * Every query returns this one cursor, whatever uri, projection or selection it gets, so
         * each caller reads the same rows.
         */
        private final Cursor cursor;

        Images(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing: insert gives null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
