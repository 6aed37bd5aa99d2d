/*
 * Drives each chat-screen action end to end under Robolectric. A test signs in, opens a one-to-one
 * or team chat through NimUIKit and taps an action in the chat's action bar. If the action starts
 * a picker screen, the test builds that screen from the recorded intent, plays it and hands its
 * result back. It then polls the IM SDK's local message store and the server's tables until the
 * expected effect appears. All waits go through Backend.waitFor, because sends and server replies
 * finish asynchronously, and every read of the shared Backend.server takes its monitor first.
 */
package com.garriro.iceriver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garriro.iceriver.ui.activity.person.PersonChatActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.tryine.custom.ArticlesAction.ArticlesActivity;
import com.netease.nim.uikit.tryine.custom.SuggestActivity;
import com.netease.nim.uikit.tryine.custom.SuggestAttachment;
import com.netease.nim.uikit.tryine.custom.TipsActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat actions (issue 11), each run from a chat screen against the stand-ins, and the message check. */
@RunWith(RobolectricTestRunner.class)
public class ImActionsTest {

    /**
     * The tips screen lists the signed-in doctor's seeded replies but not another doctor's. Add,
     * edit and delete each go through a dialog, and each change must show both in the list and in
     * the server's replies table.
     */
    @Test
    public void quickRepliesAreAddedEditedDeletedAndSent() {
        signIn(Session.DOCTOR, "abc1");
        Activity chat = openP2P("user_101");
        // The reply action starts the tips screen for a result. Robolectric does not launch
        // started activities, so the test builds that screen itself from the recorded intent.
        tap(chat, R.string.input_panel_reply);
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class, asked.intent).setup().get();
        RecyclerView list = tips.findViewById(R.id.action_reply_recycler2);
        Backend.waitFor(() -> row(list, "问候") != null && row(list, "检查") != null);
        assertNull("another doctor's reply is not listed", row(list, "休息"));

        // The nanoTime suffix makes the title unique, so a row left by an earlier run against the
        // same server cannot satisfy the waits below.
        String title = "随访" + System.nanoTime();
        tips.findViewById(R.id.item_head_title3).performClick();
        AlertDialog add = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.title)).setText(title);
        ((EditText) add.findViewById(R.id.dialog_edit)).setText("三天后复查");
        add.findViewById(R.id.btn_comfirm).performClick();
        Backend.waitFor(() -> row(list, title) != null);

        // A long press on a row opens the dialog that carries the update and delete buttons. The
        // edit is awaited first on the server and then in the reloaded list.
        row(list, title).performLongClick();
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.dialog_edit)).setText("一周后复查");
        edit.findViewById(R.id.btn_update).performClick();
        Backend.waitFor(() -> "一周后复查".equals(stored("replies", "title", title, "content")));
        Backend.waitFor(() -> texts(list).contains("一周后复查"));

        row(list, title).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).findViewById(R.id.btn_del).performClick();
        Backend.waitFor(() -> row(list, title) == null);
        // Once the row has left the list, its server row must be gone too, so asking for any of
        // its fields, here kid, yields null.
        assertNull(stored("replies", "title", title, "kid"));

        // Sending a reply finishes the tips screen with a result. The chat sends the text only
        // after handBack delivers that result; the text is the title and the content joined by a
        // full-width colon and a newline.
        row(list, "问候").findViewById(R.id.tips_item_send).performClick();
        handBack(chat, asked, tips);
        String sent = "问候：\n您好，我是您的医生，请问有什么可以帮您？";
        Backend.waitFor(() -> sentTexts("user_101", SessionTypeEnum.P2P).contains(sent));
        // The send is also mirrored to the server's wx_messages table as a text record from abc1
        // to user_101.
        Backend.waitFor(() -> mirrored("abc1", "user_101", sent) != null);
        assertEquals("text", mirrored("abc1", "user_101", sent).get("type").getAsString());
    }

    /**
     * A picked product becomes two messages: a custom card whose attachment carries the product
     * title, then a tip message carrying the shop link. The server mirrors the card as a news
     * record with the product's own link.
     */
    @Test
    public void aPickedProductIsSentAsCardAndShopTip() {
        signIn(Session.DOCTOR, "abc1");
        Activity chat = openP2P("user_102");
        // Counting before the tap locates the new messages at the end of the history. With before
        // = 5, the card sits at index 5 and the tip at index 6, which are size - 2 and size - 1
        // once the size reaches 7.
        int before = messages("user_102", SessionTypeEnum.P2P).size();
        tap(chat, R.string.input_panel_suggect);
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        SuggestActivity picker = Robolectric.buildActivity(SuggestActivity.class, asked.intent).setup().get();
        ListView goods = picker.findViewById(R.id.garriro_suggest_list);
        Backend.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 3);
        // Position 2 is the third of the three listed goods, the one whose title the assertions
        // below expect.
        goods.performItemClick(null, 2, 2);
        handBack(chat, asked, picker);

        Backend.waitFor(() -> messages("user_102", SessionTypeEnum.P2P).size() == before + 2);
        List<IMMessage> sent = messages("user_102", SessionTypeEnum.P2P);
        IMMessage card = sent.get(sent.size() - 2);
        assertEquals(MsgTypeEnum.custom, card.getMsgType());
        assertEquals("电子血压计", ((SuggestAttachment) card.getAttachment()).getTitle());
        assertEquals(MsgTypeEnum.tip, sent.get(sent.size() - 1).getMsgType());
        assertEquals("http://www.store.example/shop/1", sent.get(sent.size() - 1).getContent());
        // The card's intro text must also be rendered in the chat's message list, not only stored.
        Backend.waitFor(() -> texts(chat.findViewById(R.id.nim_message_list)).contains("家用上臂式"));
        JsonObject news = mirrored("abc1", "user_102", "电子血压计");
        assertEquals("news", news.get("type").getAsString());
        assertEquals("http://www.store.example/goods/21", news.get("link_url").getAsString());
    }

    /**
     * The picker must survive a search after its first page failed, and a failed next page must be
     * retried. Paging must then reach the whole articles table, a search must narrow the list to
     * one match, and picking that match must send the article's title and detail link.
     */
    @Test
    public void anArticleIsSearchedPagedAndSentWithItsLink() {
        signIn(Session.DOCTOR, "abc1");
        Activity chat = openP2P("user_102");
        tap(chat, R.string.academic_articles);
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        // The configured address is saved so it can be restored after each stretch in which the
        // app points at a closed local port.
        String server = System.getProperty(App.SERVER_PROPERTY);
        // With the server out of reach the first page fails; a search then finds no list to fill.
        System.setProperty(App.SERVER_PROPERTY, "http://127.0.0.1:1");
        ArticlesActivity lost = Robolectric.buildActivity(ArticlesActivity.class, asked.intent).setup().get();
        // The address is restored only after the first page's reply has come back, so that page
        // really fails.
        Backend.waitForReplies();
        System.setProperty(App.SERVER_PROPERTY, server);
        EditText lostSearch = lost.findViewById(R.id.search_edit_search);
        lostSearch.setText("胰腺炎");
        lostSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitForReplies();

        // A second picker built from the same intent, now with the server reachable, loads a first
        // page of ten rows.
        ArticlesActivity picker = Robolectric.buildActivity(ArticlesActivity.class, asked.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.articles_recycler);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // A page that fails is asked for again when the end of the list shows again.
        System.setProperty(App.SERVER_PROPERTY, "http://127.0.0.1:1");
        // Position 9 is the last row of the first page, so bringing it into view asks for page
        // two. That request fails against the closed port and raises the failure toast; the layout
        // call is what makes the scroll take effect.
        list.scrollToPosition(9);
        Backend.waitFor(() -> layout(list) != null && "获取更多数据失败!".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty(App.SERVER_PROPERTY, server);
        for (int i = 0; i < 10; i++) { // up to the top, and down row by row in a short window
            list.scrollToPosition(i);
            // The 200-pixel-high viewport holds only a few rows, so stepping down from 0 to 9
            // brings the last row back into view and starts the retry.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 200);
        }
        // Paging is complete once the adapter holds as many rows as the server's academic_articles
        // table.
        Backend.waitFor(() -> layout(list).getAdapter().getItemCount() == Backend.server.table("academic_articles").size());

        EditText search = picker.findViewById(R.id.search_edit_search);
        search.setText("胰腺炎");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search term matches exactly one article, which then becomes the only row.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list).getChildAt(0).performClick();
        handBack(chat, asked, picker);

        // The expected text is the article title, a newline, and a detail link built from the
        // article's id.
        String sent = "急性胰腺炎的早期补液\nhttps://app.clinic.example/index.php?g=Users&m=user&a=academicDetail&id=8";
        Backend.waitFor(() -> sentTexts("user_102", SessionTypeEnum.P2P).contains(sent));
    }

    /**
     * The order row is created here with status 0 and tied to a new team. Finishing must set the
     * row to 1, post the closing notice to the team, drop the team from recent contacts and show
     * the success toast.
     */
    @Test
    public void finishingTheConsultationClosesItAndLeavesRecentContacts() {
        signIn(Session.UNCERTIFIED, "abc3");
        String tid = createTeam("user_193");
        JsonObject order = new JsonObject();
        order.addProperty("id", "93");
        order.addProperty("doctor_id", "3");
        order.addProperty("patient_id", "193");
        order.addProperty("tid", tid);
        order.addProperty("status", "0");
        // The table is appended under the server's monitor, the same one every read in this class
        // takes.
        synchronized (Backend.server) {
            Backend.server.table("orders").add(order);
        }
        Activity chat = openTeam(tid);
        EditText input = chat.findViewById(R.id.nim_message_input);
        // One message is sent first so the team enters recent contacts; otherwise the later check
        // that the contact is gone would prove nothing.
        input.setText("您好");
        chat.findViewById(R.id.nim_message_send).performClick();
        Backend.waitFor(() -> recent(tid) != null);

        tap(chat, R.string.finish_action);
        Backend.waitFor(() -> sentTexts(tid, SessionTypeEnum.Team).contains("本次咨询已结束,谢谢!"));
        Backend.waitFor(() -> recent(tid) == null);
        assertEquals("1", stored("orders", "tid", tid, "status"));
        assertEquals("已结束咨询!", ShadowToast.getTextOfLatestToast());

        // The second tap finds the order already closed. Nothing observable marks that refusal, so
        // the test waits a fixed second and then counts the notice exactly once.
        tap(chat, R.string.finish_action);
        long replied = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > replied);
        assertEquals("a refused end sends no second notice", 1,
                Collections.frequency(sentTexts(tid, SessionTypeEnum.Team), "本次咨询已结束,谢谢!"));
    }

    @Test
    public void treatRecordOpensThePatientsRecordsTab() {
        signIn(Session.DOCTOR, "abc1");
        String tid = createTeam("user_195");
        Activity chat = openTeam(tid);
        Intent[] next = new Intent[1];
        // The test taps again on every poll, because a tap made before the team's member query
        // returns starts an intent without nim_accid. The poll stops at the first intent that
        // carries one.
        Backend.waitFor(() -> {
            // the action learns the team's patient from the member query it starts when the chat opens
            tap(chat, R.string.treat_record);
            next[0] = shadowOf(chat).getNextStartedActivity();
            return next[0].getStringExtra("nim_accid") != null;
        });
        // The user id is the account id without its user_ prefix: 195 for user_195.
        assertEquals("195", next[0].getStringExtra("user_id"));
        assertEquals("user_195", next[0].getStringExtra("nim_accid"));
        PersonChatActivity records = Robolectric.buildActivity(PersonChatActivity.class, next[0]).setup().get();
        ViewPager pages = records.findViewById(R.id.person_chat_vp);
        // The records screen must open on the case tab, so the current page's title must equal
        // that tab's string.
        assertEquals(records.getString(R.string.person_chat_tab_case), pages.getAdapter().getPageTitle(pages.getCurrentItem()));
    }

    @Test
    public void theShopTipIsSent() {
        signIn(Session.DOCTOR, "abc1");
        Activity chat = openP2P("user_102");
        tap(chat, R.string.input_panel_tip);
        // Only the last stored message is checked. It must be a tip with the expected content and
        // the expected value under the remote-extension key biu.
        Backend.waitFor(() -> {
            List<IMMessage> sent = messages("user_102", SessionTypeEnum.P2P);
            // An empty history yields null, so the poll keeps waiting instead of throwing.
            IMMessage last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
            return last != null && last.getMsgType() == MsgTypeEnum.tip
                    && last.getContent().equals("药品建议前往专卖店或 http://www.store.example/ 购买 ")
                    && "biubiu".equals(last.getRemoteExtension().get("biu"));
        });
        Backend.waitFor(() -> texts(chat.findViewById(R.id.nim_message_list)).contains("http://www.store.example/"));
    }

    /**
     * The seeded data makes user_104 bound to another doctor, user_103 already answered by another
     * doctor, and user_102 the signed-in doctor's own patient. For user_104 and user_103 the
     * server refuses the send with a toast and nothing is stored locally, while the message to
     * user_102 is delivered and mirrored.
     */
    @Test
    public void theChatServerRefusesAPatientBoundToAnotherDoctorAndMirrorsWhatItLetsThrough() {
        signIn(Session.DOCTOR, "abc1");
        Activity chat = openP2P("user_104");
        tap(chat, R.string.input_panel_tip);
        Backend.waitFor(() -> "患者已更换绑定医生".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the second wait see a new toast raised by the text send, not
        // the one left by the tip.
        ShadowToast.reset();
        send(chat, "吴先生，复查请找李医生");
        Backend.waitFor(() -> "患者已更换绑定医生".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(messages("user_104", SessionTypeEnum.P2P).isEmpty());

        Activity own = openP2P("user_102");
        send(own, "孙先生，明早空腹复查血糖");
        Backend.waitFor(() -> mirrored("abc1", "user_102", "孙先生，明早空腹复查血糖") != null);
        assertTrue(sentTexts("user_102", SessionTypeEnum.P2P).contains("孙先生，明早空腹复查血糖"));

        Activity answered = openP2P("user_103");
        tap(answered, R.string.input_panel_tip);
        Backend.waitFor(() -> "已被其他医生回复".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(messages("user_103", SessionTypeEnum.P2P).isEmpty());
    }

    // ---- helpers

    /** Logs in through the login screen and waits until the IM account is in too. */
    private static void signIn(String phone, String accid) {
        // The app's login triggers the IM login on its own. The test polls until a freshly built
        // text message carries the expected account as its sender, which reflects the IM client's
        // current account.
        Session.login(phone, Session.PASSWORD);
        Backend.waitFor(() -> accid.equals(MessageBuilder.createTextMessage("x", SessionTypeEnum.P2P, "").getFromAccount()));
    }

    /** Opens the one-to-one chat the way the app does (NimUIKit), with the common customization. */
    private static Activity openP2P(String account) {
        // NimUIKit only starts the chat intent. The application's next started activity is that
        // intent, and setup runs the screen built from it through resume.
        NimUIKit.startP2PSession(RuntimeEnvironment.getApplication(), account);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    }

    /** Opens a team chat as an open consultation order does (IncomeActivity). */
    private static Activity openTeam(String tid) {
        NimUIKit.startTeamSession(RuntimeEnvironment.getApplication(), tid);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TeamMessageActivity.class, intent).setup().get();
    }

    /** A consultation team of the logged-in doctor and the patient. */
    private static String createTeam(String patient) {
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, "咨询" + patient);
        // A one-element array lets the callback pass the team id out of the anonymous class, and
        // the wait ends as soon as it is set.
        String[] tid = new String[1];
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", Collections.singletonList(patient))
                .setCallback(new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team team, Throwable e) {
                        tid[0] = team.getId();
                    }
                });
        Backend.waitFor(() -> tid[0] != null);
        return tid[0];
    }

    /** Taps the chat screen's action button with this title. */
    private static void tap(Activity chat, int titleId) {
        // Each child of the action bar is treated as a TextView. The first whose text equals the
        // resolved title is clicked, and if none matches the test fails naming the title.
        ViewGroup bar = chat.findViewById(R.id.nim_message_actions);
        String title = chat.getString(titleId);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(title)) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }

    /** Types the text into the chat screen's input and taps send. */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.nim_message_input)).setText(text);
        chat.findViewById(R.id.nim_message_send).performClick();
    }

    /** Hands the picker's result back to the chat screen under the request code the action used. */
    private static void handBack(Activity chat, ShadowActivity.IntentForResult asked, Activity picker) {
        // The picker must already have called finish, or its result code and intent are not final.
        // receiveResult finds the pending request by the original intent, so the chat's
        // onActivityResult gets the request code the action used.
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Robolectric does not lay views out by itself, so a RecyclerView has no child rows until it
     * is measured. An exact 1080 by 1920 pass binds every row that fits, and calling this again
     * picks up newer adapter data.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The quick-reply row with this title, or null. */
    private static View row(RecyclerView list, String title) {
        // Only rows that fit in the 1920-pixel viewport are searched, and each row must hold a
        // tips_item_title TextView.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tips_item_title)).getText().toString().equals(title)) return row;
        }
        return null;
    }

    /** All texts the view shows. */
    private static String texts(View view) {
        // The walk is depth-first. A TextView adds its text and a newline, any other group adds
        // its children's results in order, and a RecyclerView is laid out first so its rows exist
        // for callers' contains checks.
        if (view instanceof RecyclerView) layout((RecyclerView) view);
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static List<IMMessage> messages(String sessionId, SessionTypeEnum type) {
        // This query returns the session's stored messages directly rather than through a
        // callback, so callers can poll it inside waitFor.
        return NIMClient.getService(MsgService.class).queryMessageListBlock(sessionId, type);
    }

    private static List<String> sentTexts(String sessionId, SessionTypeEnum type) {
        List<String> texts = new ArrayList<>();
        for (IMMessage m : messages(sessionId, type)) texts.add(m.getContent());
        return texts;
    }

    private static RecentContact recent(String sessionId) {
        RecentContact[] found = new RecentContact[1];
        boolean[] done = new boolean[1];
        // The contacts arrive on a callback. done is set after the scan whether or not a match was
        // found, so the wait also ends when the answer is null.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable e) {
                for (RecentContact c : contacts) if (c.getContactId().equals(sessionId)) found[0] = c;
                done[0] = true;
            }
        });
        Backend.waitFor(() -> done[0]);
        return found[0];
    }

    /** A field of the server's row whose field equals the value, or null. */
    private static String stored(String table, String field, String value, String wanted) {
        synchronized (Backend.server) {
            JsonObject row = Backend.server.find(table, field, value);
            // A missing row and a missing field both give null.
            return row == null || !row.has(wanted) ? null : row.get(wanted).getAsString();
        }
    }

    /** What the chat server got mirrored (send_msg) from one account to another with this content, or null. */
    private static JsonObject mirrored(String from, String to, String content) {
        synchronized (Backend.server) {
            // Each record must carry from, to and content strings, and the first record matching
            // all three is returned.
            for (JsonElement e : Backend.server.table("wx_messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("from").getAsString().equals(from) && m.get("to").getAsString().equals(to)
                        && content.equals(m.get("content").getAsString())) return m;
            }
            return null;
        }
    }
}
