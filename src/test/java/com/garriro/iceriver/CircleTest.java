/*
 * Robolectric tests that drive the doctor-circle screens end to end against an in-process backend
 * server. Each test logs in, opens the circle tab and taps tiles and rows. It then checks what
 * lists, dialogs and toasts show and which rows the server's tables hold afterwards. Requests run
 * on other threads, so checks on their results wait through Backend.waitFor or waitForReplies,
 * which keep idling the main looper. Rows a test inserts are recorded in added and removed after
 * each test. Most helpers find a row by the texts it shows, not by its adapter position.
 */
package com.garriro.iceriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.iceriver.db.dao.DoctorListDao;
import com.garriro.iceriver.ui.activity.MainActivity;
import com.garriro.iceriver.ui.activity.circle.ChooseMyPersonActivity;
import com.garriro.iceriver.ui.activity.circle.CircleAllActivity;
import com.garriro.iceriver.ui.activity.circle.CircleDocInfoActivity;
import com.garriro.iceriver.ui.activity.circle.CircleOhterActivity;
import com.garriro.iceriver.ui.activity.circle.CirclePlatActivity;
import com.garriro.iceriver.ui.activity.circle.CircleRequestActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamActivity1;
import com.garriro.iceriver.ui.activity.circle.CircleTeamLeaderActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamPersonDetailsActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamRequestActivity;
import com.garriro.iceriver.ui.activity.circle.NewCircleTeamActivity;
import com.garriro.iceriver.ui.activity.mine.NewCode2Activity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Circle tab (issue 6): doctor friends, friend requests, teams and team QR codes, through the real screens
 * against the backend stand-in. Doctors from stubs/server/data/seed-circle.json; each test that changes data
 * logs in as its own doctors.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /**
     * Each entry pairs a table name with the row object put into it; JUnit makes a new test
     * instance per test, so this holds only the current test's rows.
     */
    private final List<Object[]> added = new ArrayList<>();

    @Test
    public void circleTabShowsTheBadgesAndOpensEachTile() {
        MainActivity main = circleTab(Session.DOCTOR);
        // The badge is filled from a server reply, so the test waits for the value instead of
        // reading it once.
        Backend.waitFor(() -> "2".equals(text(main, R.id.circle_header_text_point)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.circle_header_view_point).getVisibility());
        assertEquals("1", text(main, R.id.tab3_text_point));
        Intent team = tapTeam(main);
        assertEquals(CircleTeamLeaderActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1", team.getStringExtra("team_id"));
        // tap fails unless the tap started an activity, and pops that intent, so each line checks
        // only its own tile's target.
        assertEquals(CirclePlatActivity.class.getName(), tap(main, R.id.circle_header_plat).getComponent().getClassName());
        assertEquals(CircleOhterActivity.class.getName(), tap(main, R.id.circle_header_other).getComponent().getClassName());
        assertEquals(CircleRequestActivity.class.getName(), tap(main, R.id.circle_header_request).getComponent().getClassName());
        assertEquals(CircleAllActivity.class.getName(), tap(main, R.id.circle_header_all).getComponent().getClassName());
        assertEquals(CircleAllActivity.class.getName(), tap(main, R.id.item_head_search).getComponent().getClassName());
    }

    @Test
    public void allFriendsAreGroupedByTheirInitialAndOpenTheCard() {
        MainActivity main = circleTab(Session.DOCTOR);
        CircleAllActivity all = open(tap(main, R.id.circle_header_all), CircleAllActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> shown(list).size() == 3);
        assertEquals(names("陈静", "李华", "赵磊"), shown(list));
        // the sticky headers: one per pinyin initial
        StickyRecyclerHeadersAdapter<?> headers = (StickyRecyclerHeadersAdapter<?>) list.getAdapter();
        // getHeaderId returns a long and the char literal widens to its code, so row 0's header id
        // must equal 'C', that is 67.
        assertEquals('C', headers.getHeaderId(0));
        assertEquals('L', headers.getHeaderId(1));
        assertEquals('Z', headers.getHeaderId(2));
        // The card's intent must carry the friend's user id 10, chat account abc10 and fid 2.
        row(list, "陈静").performClick();
        Intent card = shadowOf(all).getNextStartedActivity();
        assertEquals(CircleDocInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("10", card.getStringExtra("user_id"));
        assertEquals("abc10", card.getStringExtra("nim_account"));
        assertEquals("2", card.getStringExtra("fid"));
    }

    @Test
    public void doctorCardChatsAsksForAReferralAndDeletesTheFriend() {
        MainActivity main = circleTab("13900000017");
        CircleAllActivity all = open(tap(main, R.id.circle_header_all), CircleAllActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> shown(list).contains("蒋梅"));
        row(list, "蒋梅").performClick();
        CircleDocInfoActivity card = open(shadowOf(all).getNextStartedActivity(), CircleDocInfoActivity.class);
        // The phone appearing shows the card's server reply has been handled before name and
        // company are read.
        Backend.waitFor(() -> "13900000018".equals(text(card, R.id.circle_doc_info_text_phone)));
        assertEquals("蒋梅", text(card, R.id.circle_doc_info_text_name));
        assertEquals("协和医院", text(card, R.id.circle_doc_info_text_comp));

        card.findViewById(R.id.circle_doc_info_text_chat).performClick();
        Intent chat = shadowOf(card).getNextStartedActivity();
        assertEquals("abc18", chat.getStringExtra("account"));
        // The chat screen is actually built, checking that its header is shown, not just that an
        // intent was sent.
        assertTrue(open(chat, P2PMessageActivity.class).findViewById(R.id.nim_message_header).isShown());

        card.findViewById(R.id.circle_doc_info_text_req).performClick();
        Intent referral = shadowOf(card).getNextStartedActivity();
        assertEquals(ChooseMyPersonActivity.class.getName(), referral.getComponent().getClassName());
        assertEquals("18", referral.getStringExtra("doc_id"));

        card.findViewById(R.id.item_head_edit).performClick();
        // The delete icon opens a confirmation dialog; its submit button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_case_submit).performClick();
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deletion must remove both the server's friends row 9 and the locally stored LitePal rows
        // for doctor 18.
        assertNull(Backend.server.find("friends", "id", "9"));
        assertTrue(DataSupport.where("user_id = ?", "18").find(DoctorListDao.class).isEmpty());
    }

    @Test
    public void otherDoctorsFilterByNameAndLetterAndGetInvited() {
        MainActivity main = circleTab(Session.DOCTOR);
        CircleOhterActivity other = open(tap(main, R.id.circle_header_other), CircleOhterActivity.class);
        RecyclerView grid = other.findViewById(R.id.circle_other_recycler);
        Backend.waitFor(() -> shown(grid).size() == 3);
        assertEquals(names("吴芳", "郑涛", "冯雪"), shown(grid));

        // With A = 0 up to # = 26, index 22 is W; lifting the finger there must leave only 吴芳 in
        // the grid.
        touchLetter(other.findViewById(R.id.indexBar), 22); // "W"
        Backend.waitFor(() -> shown(grid).equals(names("吴芳")));

        search(other, "冯");
        Backend.waitFor(() -> shown(grid).equals(names("冯雪")));
        row(grid, "冯雪").findViewById(R.id.item_circle_other_text_button).performClick();
        Backend.waitFor(() -> "已发送好友申请".equals(ShadowToast.getTextOfLatestToast()));
        // The invitation must exist on the server as a friends row from 1 to 16 with status 0; the
        // agreeing tests below expect 1 after an agreement.
        JsonObject invite = friendship("1", "16");
        assertEquals("0", invite.get("status").getAsString());
    }

    @Test
    public void searchingOtherDoctorsForAnUnknownNameShowsNobody() {
        MainActivity main = circleTab(Session.DOCTOR);
        CircleOhterActivity other = open(tap(main, R.id.circle_header_other), CircleOhterActivity.class);
        RecyclerView grid = other.findViewById(R.id.circle_other_recycler);
        Backend.waitFor(() -> shown(grid).size() == 3);
        search(other, "欧阳");
        // Waits on the adapter count because an empty list shows no rows, which shown alone cannot
        // tell apart from rows not yet laid out.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 0);
        assertTrue(shown(grid).isEmpty());
    }

    @Test
    public void agreeingToAFriendRequestReloadsTheListAndAddsTheFriend() {
        MainActivity main = circleTab("13900000019");
        CircleRequestActivity requests = open(tap(main, R.id.circle_header_request), CircleRequestActivity.class);
        RecyclerView list = requests.findViewById(R.id.circle_request_recycler);
        Backend.waitFor(() -> shown(list).contains("韩梅"));
        TextView agree = row(list, "韩梅").findViewById(R.id.item_circle_add_text_button);
        assertEquals("同意", agree.getText().toString());
        // As doctor 19, agreeing must flip the row's button to 已同意, show a toast, set the server
        // friendship 20 to 19 to status 1, and make 韩梅 appear among all friends.
        agree.performClick();
        Backend.waitFor(() -> "已同意".equals(buttonOf(list, "韩梅")));
        assertEquals("已添加好友", ShadowToast.getTextOfLatestToast());
        assertEquals("1", friendship("20", "19").get("status").getAsString());

        // A new friends screen is opened from the main activity, so its list is loaded again from
        // the server.
        CircleAllActivity all = open(tap(main, R.id.circle_header_all), CircleAllActivity.class);
        RecyclerView friends = all.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> shown(friends).contains("韩梅"));
    }

    @Test
    public void agreeingToAFriendRequestTwiceMakesOneFriendship() {
        MainActivity main = circleTab("13900000019");
        CircleRequestActivity requests = open(tap(main, R.id.circle_header_request), CircleRequestActivity.class);
        RecyclerView list = requests.findViewById(R.id.circle_request_recycler);
        Backend.waitFor(() -> shown(list).contains("杨帆"));
        View agree = row(list, "杨帆").findViewById(R.id.item_circle_add_text_button);
        // Two taps send two agree requests; one must succeed and the other must report that the
        // two are already friends.
        agree.performClick();
        agree.performClick();
        Backend.waitFor(() -> ShadowToast.showedToast("你们已经是好友了") && "已同意".equals(buttonOf(list, "杨帆")));
        assertTrue(ShadowToast.showedToast("已添加好友"));
        // Counts matching rows directly because friendship returns only the first match and would
        // hide a duplicate.
        int rows = 0;
        for (JsonElement e : Backend.server.table("friends")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("from_user_id").getAsString().equals("21") && f.get("to_user_id").getAsString().equals("19")) rows++;
        }
        assertEquals(1, rows);
        assertEquals("1", friendship("21", "19").get("status").getAsString());
    }

    @Test
    public void teamsShowJoinOrQuitAndTheNextListFollowsTheChange() {
        MainActivity main = circleTab("13900000022");
        Intent open = tapTeam(main);
        CircleTeamActivity teams = open(open, CircleTeamActivity.class);
        RecyclerView list = teams.findViewById(R.id.circle_team_recycler);
        Backend.waitFor(() -> shown(list).contains("冯雪"));
        // The button texts show this doctor is in 陈静's team and free to apply to 冯雪's.
        assertEquals("加入专家团队，申请通过后可随时向团队负责人咨询学习。", text(teams, R.id.tv_notice));
        assertEquals("退出团队", buttonOf(list, "陈静"));
        assertEquals("申请加入", buttonOf(list, "冯雪"));

        row(list, "冯雪").findViewById(R.id.item_circle_team_text_button).performClick();
        Backend.waitFor(() -> dialogText().contains("您已向“冯雪”发出学习"));
        // The apply dialog's submit is pressed before the quit tap, whose reply opens the next
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_case_submit).performClick();
        row(list, "陈静").findViewById(R.id.item_circle_team_text_button).performClick();
        Backend.waitFor(() -> dialogText().contains("您已经退出"));

        // Reusing the same intent builds a fresh team screen that reloads the list, now applying
        // to 冯雪 and free to rejoin 陈静.
        CircleTeamActivity again = open(open, CircleTeamActivity.class);
        RecyclerView next = again.findViewById(R.id.circle_team_recycler);
        Backend.waitFor(() -> shown(next).contains("冯雪"));
        assertEquals("参团申请中", buttonOf(next, "冯雪"));
        assertEquals("申请加入", buttonOf(next, "陈静"));
    }

    @Test
    public void teamLeaderAgreesToARequestAndRemovesAMember() {
        MainActivity main = circleTab("13900000013");
        CircleTeamLeaderActivity leader = open(tapTeam(main), CircleTeamLeaderActivity.class);
        RecyclerView members = leader.findViewById(R.id.circle_team_leader_rc);
        Backend.waitFor(() -> shown(members).contains("秦岚"));
        assertEquals("周伟", text(leader, R.id.circle_team_leader_text_name));
        assertEquals("1", text(leader, R.id.circle_team_leader_text_point));
        leader.findViewById(R.id.circle_team_leader_add).performClick();
        Intent add = shadowOf(leader).getNextStartedActivity();
        assertEquals(CircleTeamActivity.class.getName(), add.getComponent().getClassName());
        // The add button reuses the team list screen; the type extra must be TYPE_MEMBER, and 0 is
        // what an absent extra reads as.
        assertEquals(CircleTeamActivity.TYPE_MEMBER, add.getIntExtra("type", 0));

        leader.findViewById(R.id.circle_team_leader_text_req).performClick();
        CircleTeamRequestActivity requests = open(shadowOf(leader).getNextStartedActivity(), CircleTeamRequestActivity.class);
        RecyclerView list = requests.findViewById(R.id.circle_team_request_recycler);
        Backend.waitFor(() -> shown(list).contains("许诺"));
        // Agreeing to 许诺 must show 已同意 and a toast, and set server row 7 of team_members to status
        // 1.
        row(list, "许诺").findViewById(R.id.item_circle_team_request_text_button).performClick();
        Backend.waitFor(() -> "已同意".equals(buttonOf(list, "许诺")));
        assertEquals("已接受加团申请", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Backend.server.find("team_members", "id", "7").get("status").getAsString());

        row(members, "秦岚").performClick();
        CircleTeamPersonDetailsActivity member = open(shadowOf(leader).getNextStartedActivity(), CircleTeamPersonDetailsActivity.class);
        Backend.waitFor(() -> "13900000023".equals(text(member, R.id.circle_team_person_details_text_phone)));
        member.findViewById(R.id.circle_team_person_details_bt_send).performClick();
        Intent chat = shadowOf(member).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("abc23", chat.getStringExtra("account"));
        member.findViewById(R.id.circle_team_person_details_bt_delete).performClick();
        // Deleting the member finishes the details screen; only after that is row 6 checked to be
        // gone.
        Backend.waitFor(member::isFinishing);
        assertNull(Backend.server.find("team_members", "id", "6"));
    }

    @Test
    public void scrolledTeamRowsShowTheirOwnStatusAndATapActsOnItsOwnTeam() {
        String me = doctor("13900000091");
        // in none of the seeded teams; of eight more: in none of four, a member of two, applying to two
        String[] leaders = {"孙丽", "吴芳", "郑涛", "卫东", "蒋梅", "沈冰", "韩梅", "杨帆"};
        // Runs parallel to leaders: null means no membership row, 1 a member, 0 an application.
        String[] status = {null, null, null, null, "1", "1", "0", "0"};
        String[] teamIds = new String[leaders.length];
        for (int i = 0; i < leaders.length; i++) {
            teamIds[i] = String.valueOf(Backend.server.nextId("teams"));
            insert("teams", "id", teamIds[i], "leader_id", id(leaders[i]), "name", leaders[i] + "团队", "abstract", "");
            if (status[i] == null) continue;
            insert("team_members", "id", String.valueOf(Backend.server.nextId("team_members")), "team_id", teamIds[i],
                    "user_id", me, "status", status[i]);
        }
        MainActivity main = circleTab("13900000091");
        CircleTeamActivity teams = open(tapTeam(main), CircleTeamActivity.class);
        RecyclerView list = teams.findViewById(R.id.circle_team_recycler);
        // Waits on the adapter count because shown sees only the rows laid out on screen.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        for (int i = 0; i < 12; i++) {
            // Each row is read after scrolling to it, so a recycled row view must show its own
            // team's state.
            View row = Backend.scrolledTo(list, i);
            // Rows are matched to teams by the leader name they show, so the check does not depend
            // on list order; a team not in leaders gives -1.
            int at = Arrays.asList(leaders).indexOf(text(row, R.id.item_circle_team_text_name));
            // Example: 蒋梅 at index 4 with status 1 must read 退出团队, 韩梅 at index 6 with status 0
            // 参团申请中, and a team not in leaders 申请加入.
            String expected = at < 0 || status[at] == null ? "申请加入" : status[at].equals("1") ? "退出团队" : "参团申请中";
            assertEquals(expected, text(row, R.id.item_circle_team_text_button));
        }
        int members = Backend.server.table("team_members").size();
        // waitForReplies lets any request the tap sent finish before the team_members size is
        // compared, which must not change.
        Backend.scrolledTo(list, 11).findViewById(R.id.item_circle_team_text_button).performClick();
        Backend.waitForReplies();
        assertEquals(members, Backend.server.table("team_members").size());

        // The dialog names 沈冰, so row 9 must be that team; its quit removes exactly that
        // membership while 蒋梅's stays.
        Backend.scrolledTo(list, 9).findViewById(R.id.item_circle_team_text_button).performClick();
        Backend.waitFor(() -> dialogText().contains("您已经退出“沈冰”"));
        assertEquals(members - 1, Backend.server.table("team_members").size());
        assertNull(membership(me, teamIds[5]));
        assertNotNull(membership(me, teamIds[4]));

        // The doctor-circle tile lists the teams too: a waiting row's button sends nothing, a free one applies.
        CircleTeamActivity1 circle = open(tap(main, R.id.circle_header_doctorcircle), CircleTeamActivity1.class);
        RecyclerView all = circle.findViewById(R.id.circle_team_recycler);
        Backend.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 12);
        // Scrolling over all twelve rows first means the taps land on recycled, rebound rows, as
        // in the first list.
        for (int i = 0; i < 12; i++) Backend.scrolledTo(all, i);
        Backend.scrolledTo(all, 11).findViewById(R.id.item_circle_team_text_button).performClick();
        Backend.waitForReplies();
        assertEquals(members - 1, Backend.server.table("team_members").size());
        Backend.scrolledTo(all, 9).findViewById(R.id.item_circle_team_text_button).performClick();
        // Applying to 沈冰's team again adds a membership through the app, bringing the count back
        // to members.
        Backend.waitFor(() -> membership(me, teamIds[5]) != null);
        assertEquals(members, Backend.server.table("team_members").size());
        // The server created this row, not insert, so it is recorded by hand.
        added.add(new Object[]{"team_members", membership(me, teamIds[5])}); // taken out after the test with the rest
    }

    @Test
    public void scrolledJoinRequestsShowTheirOwnStatusAndATapAgreesToItsOwnRequest() {
        String me = doctor("13900000092");
        String team = String.valueOf(Backend.server.nextId("teams"));
        // The new doctor leads the added team, so its leader screen lists the applicants below.
        insert("teams", "id", team, "leader_id", me, "name", "测试团队", "abstract", "");
        // 24 applicants: the first and last eight accepted, the middle eight waiting
        List<JsonObject> requests = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String user = String.valueOf(Backend.server.nextId("users"));
            insert("users", "id", user, "real_name", "申请医生" + i, "headimg", "", "position", "", "company", "");
            requests.add(insert("team_members", "id", String.valueOf(Backend.server.nextId("team_members")), "team_id", team,
                    "user_id", user, "status", i / 8 == 1 ? "0" : "1"));
        }
        CircleTeamLeaderActivity leader = open(tapTeam(circleTab("13900000092")), CircleTeamLeaderActivity.class);
        // Waits until the request view is in the hierarchy before tapping it.
        Backend.waitFor(() -> leader.findViewById(R.id.circle_team_leader_text_req) != null);
        leader.findViewById(R.id.circle_team_leader_text_req).performClick();
        CircleTeamRequestActivity screen = open(shadowOf(leader).getNextStartedActivity(), CircleTeamRequestActivity.class);
        RecyclerView list = screen.findViewById(R.id.circle_team_request_recycler);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 24);
        for (int i = 0; i < 24; i++) {
            View row = Backend.scrolledTo(list, i);
            assertEquals("申请医生" + i, text(row, R.id.item_circle_team_request_text_name));
            // Row i must show applicant i and the button for that applicant's status, so a
            // recycled row cannot keep an earlier row's state.
            assertEquals(i / 8 == 1 ? "同意" : "已同意", text(row, R.id.item_circle_team_request_text_button));
        }
        // Row 23 is already accepted; tapping it must leave the accepted count at 16.
        Backend.scrolledTo(list, 23).findViewById(R.id.item_circle_team_request_text_button).performClick();
        Backend.waitForReplies();
        assertEquals(16, accepted(requests));

        Backend.scrolledTo(list, 12).findViewById(R.id.item_circle_team_request_text_button).performClick();
        // Row 12 is waiting; agreeing must set it to 1, giving 17. Status is read from the
        // inserted row objects, which are the ones held in the server's table.
        Backend.waitFor(() -> "1".equals(requests.get(12).get("status").getAsString()));
        assertEquals(17, accepted(requests));
    }

    @Test
    public void teamQrCodesSearchByTheTypedTextAndOpenOneCode() {
        // Only logs in; the QR screen is then opened directly with its intent.
        Session.doctor();
        // the intent MineFragment's QR-code row builds
        NewCircleTeamActivity codes = open(new Intent(App.getContext(), NewCircleTeamActivity.class), NewCircleTeamActivity.class);
        RecyclerView list = codes.findViewById(R.id.circle_team_recycler);
        Backend.waitFor(() -> shown(list).equals(names("张明", "陈静")));
        search(codes, "陈静");
        Backend.waitFor(() -> shown(list).equals(names("陈静")));
        row(list, "陈静").findViewById(R.id.item_circle_team_text_button).performClick();
        NewCode2Activity code = open(shadowOf(codes).getNextStartedActivity(), NewCode2Activity.class);
        assertEquals("陈静内分泌团队", text(code, R.id.tv1));
        assertEquals("张明", text(code, R.id.mine_qr_code_text_name));
        ImageView shown = code.findViewById(R.id.mine_qr_code_img_code);
        // qrText stays null until the image view holds a bitmap drawable that decodes as a QR
        // code.
        Backend.waitFor(() -> Backend.qrText(shown) != null);
        // The code text must be a JSON object with the team id, team name and the logged-in user's
        // id.
        assertEquals("{\"team_id\":\"2\",\"name\":\"陈静内分泌团队\",\"user_id\":\"1\"}", Backend.qrText(shown));
    }

    // ---- helpers ----

    /** Logs in and opens the main screen's circle tab (tab 2). */
    private static MainActivity circleTab(String phone) {
        Intent next = Session.login(phone, Session.PASSWORD);
        // setup runs the activity through create, start and resume and makes it visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Robolectric's TabHost keeps the tab specs without indicator views, so the tab is picked by index
        ((FragmentTabHost) main.findViewById(R.id.main_tabs)).setCurrentTab(2);
        // Waits until the circle fragment's header exists in the main screen.
        Backend.waitFor(() -> main.findViewById(R.id.circle_header_team) != null);
        // getNextStartedActivity removes each intent it returns, so the empty loop drains the
        // queue and later taps see only what they start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the permission request the main screen starts
        }
        return main;
    }

    /** A certified doctor of this test, 测试医生, with the phone (password {@link Session#PASSWORD}); its id. */
    private String doctor(String phone) {
        // Adds a certified user with complete info under the server's next user id; the chat
        // account and token are abc and t0k followed by that id, like the abc1 and abc10 accounts
        // asserted above.
        String id = String.valueOf(Backend.server.nextId("users"));
        insert("users", "id", id, "mobile", phone, "password", Session.PASSWORD, "real_name", "测试医生", "sex", "1", "headimg", "",
                "company", "", "position", "", "yx_accid", "abc" + id, "yx_token", "t0k" + id, "is_certification", "1",
                "team_id", "0", "all_info_ok", "1", "info_ok", "1");
        return id;
    }

    /** Adds a row to a table of the stand-in; it is taken out again after the test. */
    private JsonObject insert(String table, String... fields) {
        JsonObject row = new JsonObject();
        // fields are name, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) row.addProperty(fields[i], fields[i + 1]);
        // The table is changed under the server's lock, the same lock that removeAdded, membership
        // and accepted take.
        synchronized (Backend.server) {
            Backend.server.table(table).add(row);
        }
        added.add(new Object[]{table, row});
        return row;
    }

    @After
    public void removeAdded() {
        synchronized (Backend.server) {
            // As an @After method it runs after each test, failed ones included, and removes every
            // recorded row.
            for (Object[] a : added) Backend.server.table((String) a[0]).remove((JsonObject) a[1]);
        }
    }

    /** The id of the seeded doctor with this name. */
    private static String id(String name) {
        // Throws NullPointerException when no user has the name, since find returns null then.
        return Backend.server.find("users", "real_name", name).get("id").getAsString();
    }

    /** The user's membership of the team, or null. */
    private static JsonObject membership(String user, String team) {
        synchronized (Backend.server) {
            for (JsonElement e : Backend.server.table("team_members")) {
                JsonObject m = e.getAsJsonObject();
                // Returns the first row matching both the user and the team.
                if (m.get("user_id").getAsString().equals(user) && m.get("team_id").getAsString().equals(team)) return m;
            }
            return null;
        }
    }

    private static long accepted(List<JsonObject> requests) {
        synchronized (Backend.server) {
            return requests.stream().filter(r -> "1".equals(r.get("status").getAsString())).count();
        }
    }

    private static Intent tap(Activity activity, int id) {
        // assertNotNull fails the test at once if the tap started no activity.
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Taps the team tile until it opens a screen: it does nothing before userstatus has answered. */
    private static Intent tapTeam(MainActivity main) {
        // Each try taps again and only peeks at the queue; the intent is removed once, after the
        // wait succeeds.
        Backend.waitFor(() -> {
            main.findViewById(R.id.circle_header_team).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Checks the intent targets the expected class before building that activity from it, so a
        // wrong tap fails with a clear message.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void search(Activity activity, String text) {
        // The search button is tapped first to show the edit field, and the text is sent with the
        // IME search action, like the keyboard's search key.
        activity.findViewById(R.id.item_head_search).performClick();
        EditText edit = activity.findViewById(R.id.search_edit_search);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lifts a finger from the IndexBar's letter at the index (A = 0 .. # = 26). */
    private static void touchLetter(View bar, int index) {
        // The bar's content height is split into 27 equal slots and y is the middle of the chosen
        // one: height 270 with no padding gives slots of 10, so index 22 gives y = 225.
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 27f * (index + 0.5f);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        // The bar acts on lifting the finger, so a down event is sent first and the up event 10 ms
        // later at the same point.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when there is no dialog or message view, so waits calling
        // contains on it keep polling instead of failing.
        TextView msg = d == null ? null : d.findViewById(R.id.dialog_case_msg);
        return msg == null ? "" : msg.getText().toString();
    }

    /** The first text of each laid-out row of the list, in order. */
    private static List<String> shown(RecyclerView list) {
        // Only attached child views are read, so rows scrolled off screen are not in the result.
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            // Rows without any visible non-empty text are skipped rather than added as blanks.
            if (!row.isEmpty()) texts.add(row.get(0));
        }
        return texts;
    }

    private static void collect(View view, List<String> out) {
        // Invisible or gone views and everything under them are skipped, so hidden text in a row
        // is not counted.
        if (view.getVisibility() != View.VISIBLE) return;
        // Walks depth-first with parents before children, so texts come in view-tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The laid-out row showing the text. */
    private static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            // Matches any visible text in the row, not only the first.
            if (texts.contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The button text of the row showing the name (the row's last text). */
    private static String buttonOf(RecyclerView list, String name) {
        List<String> texts = new ArrayList<>();
        collect(row(list, name), texts);
        // Relies on the button being the row's last visible text in depth-first order.
        return texts.get(texts.size() - 1);
    }

    /** Lets the main looper run the frame that lays the list's rows out. */
    private static void layout(RecyclerView list) {
        // Advances the main looper by 50 ms so a pending layout pass can run before rows are read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static List<String> names(String... names) {
        List<String> out = new ArrayList<>();
        for (String n : names) out.add(n);
        return out;
    }

    /** The server's friends row asked by one doctor of another. */
    private static JsonObject friendship(String from, String to) {
        for (JsonElement e : Backend.server.table("friends")) {
            JsonObject f = e.getAsJsonObject();
            // Returns the first matching row, asked by from of to.
            if (f.get("from_user_id").getAsString().equals(from) && f.get("to_user_id").getAsString().equals(to)) return f;
        }
        throw new AssertionError("no friendship " + from + " -> " + to);
    }
}
