/*
 * Drives MainActivity and its home tab through Robolectric against the backend held in
 * Backend.server, covering the tabs and their dots, the press-back-twice exit, the NotifyService
 * count poller, the paged article list with its category bar and pull-to-refresh, the article
 * page, the header shortcuts and the version dialog. Tests that add rows through row() put them
 * into the shared server tables and remove them again in finally blocks, under the server's lock,
 * because later tests count the same tables. Asynchronous results are awaited with Backend.waitFor
 * conditions, most often through waitRows, which expects one adapter item more than the article
 * rows because position 0 is the list header. Rows are read by binding a fresh view holder at a
 * position, so rows that are not laid out can still be read.
 */
package com.garriro.iceriver;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garriro.iceriver.service.NotifyService;
import com.garriro.iceriver.ui.activity.MainActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamLeaderActivity;
import com.garriro.iceriver.ui.activity.home.StudyShareDetailsActivity;
import com.garriro.iceriver.ui.activity.mine.UserInfoActivity;
import com.garriro.iceriver.utils.VersionDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 4: the main screen, the counts, the home tab's articles, shortcuts and the version check.
 * Robolectric's own TabHost keeps tabs out of the TabWidget; the two shadows below give back the real one.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void tabsSwitchAndHighlightDotsAreRestoredBackTwiceCloses() {
        Intent login = Session.doctor();
        // The flags are written before setup() so onCreate finds them; the assertions below tie
        // main1 to the dot on tab 1 (visible) and main2 to the dot on tab 2 (invisible).
        prefs().edit().putBoolean("main1", true).putBoolean("main2", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        FragmentTabHost tabs = main.findViewById(R.id.main_tabs);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        assertEquals(View.VISIBLE, tab(main, 1).findViewById(R.id.main_tab_point).getVisibility());
        assertEquals(View.INVISIBLE, tab(main, 2).findViewById(R.id.main_tab_point).getVisibility());

        // Clicking the indicator view in the TabWidget switches the host to tab 3; its title must
        // then take the tab_checked color while tab 0's title must lose it.
        tab(main, 3).performClick();
        assertEquals(3, tabs.getCurrentTab());
        int checked = main.getResources().getColor(R.color.tab_checked);
        assertEquals(checked, ((TextView) tab(main, 3).findViewById(R.id.main_tab_title)).getCurrentTextColor());
        assertEquals(main.getString(R.string.main_nav_item_mine), ((TextView) tab(main, 3).findViewById(R.id.main_tab_title)).getText().toString());
        assertFalse(checked == ((TextView) tab(main, 0).findViewById(R.id.main_tab_title)).getCurrentTextColor());

        // The same ACTION_DOWN event goes straight to onKeyDown twice in a row: the first press
        // only shows the toast and leaves the activity running, and the second, coming at once,
        // finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** The count poller, paced by {@link FrameworkShadows.PacedClock}: one thread however often started, gone once stopped. */
    @Test
    public void countsPollerShowsAndClearsTheDotsAndStopsWithTheService() {
        // The new doctor gets one pending friend request (status 0, from user 2) and leads a team
        // with one pending member (user 1), so the poller's count should reach 1 + 1 = 2; setting
        // both statuses to 1 later brings it back to 0.
        String me = doctor("13912340401", false);
        JsonObject friend = row("friends", "from_user_id", "2", "to_user_id", me, "status", "0");
        JsonObject team = row("teams", "leader_id", me, "name", "测试团队", "abstract", "");
        JsonObject member = row("team_members", "team_id", team.get("id").getAsString(), "user_id", "1", "status", "0");
        try {
            // Logging in with the fresh phone and waiting for the first ten articles makes sure
            // the home header, which holds the team dot, has been built.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.login("13912340401", Session.PASSWORD)).setup().get();
            waitRows(main.findViewById(R.id.home_rc), 10);
            View teamDot = main.findViewById(R.id.item_home_head_point);

            // Two start commands (start ids 1 and 2) check that a second start does not add a
            // second polling thread: pollers() must still be 1 once the count has arrived.
            ServiceController<NotifyService> service = Robolectric.buildService(NotifyService.class).create().startCommand(0, 1).startCommand(0, 2);
            Backend.waitFor(() -> prefs().getInt("notifynum", -1) == 2);
            assertEquals(View.VISIBLE, tab(main, 2).findViewById(R.id.main_tab_point).getVisibility());
            assertEquals(View.VISIBLE, teamDot.getVisibility());
            assertEquals(1, pollers());

            // The statuses are changed in place on the same objects the tables hold, under the
            // lock the other table edits take, so the next poll sees both requests as handled.
            synchronized (Backend.server) {
                friend.addProperty("status", "1");
                member.addProperty("status", "1");
            }
            Backend.waitFor(() -> prefs().getInt("notifynum", -1) == 0);
            assertEquals(View.INVISIBLE, tab(main, 2).findViewById(R.id.main_tab_point).getVisibility());
            assertEquals(View.GONE, teamDot.getVisibility());

            // After destroy the test waits until no live thread is still running code of a
            // NotifyService nested class.
            service.destroy();
            Backend.waitFor(() -> pollers() == 0);
        } finally {
            // Only the friend, member and team rows are removed; the user row created by doctor()
            // stays in the table.
            synchronized (Backend.server) {
                // doctor 1 and doctor 2 are seeded ones: other tests count their friends and teams
                Backend.server.table("friends").remove(friend);
                Backend.server.table("team_members").remove(member);
                Backend.server.table("teams").remove(team);
            }
        }
    }

    @Test
    public void homeListShowsTheFirstCategoryWithBannerAndACategoryTapShowsThatCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.doctor()).setup().get();
        RecyclerView list = main.findViewById(R.id.home_rc);
        waitRows(list, 10);
        // The read count is taken from the server rather than written as a constant, because
        // anArticleOpensItsPageFromTheServer raises post_hits of article 13 by fetching its page,
        // and test order is not fixed.
        String reads = Backend.server.find("academic_articles", "id", "13").get("post_hits").getAsString();
        // Position 1 is the first article, since position 0 is the header; the expected list is
        // title, type, date, reads and a comment count of 3.
        assertEquals(Arrays.asList("老年便秘的综合治疗", "学术分享", "2023-04-27", reads, "3"), row(list, 1));
        // The banners are kept in preferences as a size plus one key per banner (banner0, banner1,
        // …); two banners are expected here.
        assertEquals(2, prefs().getInt("banner_size", 0));
        assertEquals("http://app.example/img/banner1.jpg", prefs().getString("banner0", ""));

        RecyclerView categories = main.findViewById(R.id.rv_home_sort);
        // Child 1 of the category bar is the second category; a click must reload the list with
        // that category's two articles and show the marker view under that item.
        assertEquals("病例讨论", ((TextView) categories.getChildAt(1).findViewById(R.id.tv_home_sort_name)).getText().toString());
        categories.getChildAt(1).performClick();
        waitRows(list, 2);
        assertEquals(Arrays.asList("不明原因消化道出血一例", "病例讨论", "2023-05-20", "36", "2"), row(list, 1));
        assertEquals(View.VISIBLE, categories.getChildAt(1).findViewById(R.id.view_home_sort).getVisibility());
    }

    @Test
    public void scrollingLoadsPagesUntilTheLastAndRefreshStartsOver() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.doctor()).setup().get();
        RecyclerView list = main.findViewById(R.id.home_rc);
        waitRows(list, 10);
        // The first page holds ten rows and the first category thirteen articles, so one long
        // scroll must bring in the last three (10 + 3 = 13); the set size checks that no title
        // came twice.
        list.scrollBy(0, 20000);
        waitRows(list, 13);
        List<String> titles = titles(list);
        assertEquals(13, new HashSet<>(titles).size());
        assertEquals("消化性溃疡出血的处理", titles.get(1));
        assertEquals("慢性胃炎的规范化诊疗", titles.get(12));

        // Scrolling back up and down again once everything is loaded must send no further page
        // request: after settle() the count is still 13 rows plus the header, that is 14.
        list.scrollBy(0, -20000);
        list.scrollBy(0, 20000);
        settle();
        assertEquals(14, list.getAdapter().getItemCount());

        // A refresh starts over from the first page, and scrolling again must rebuild the same
        // thirteen titles in the same order.
        pullToRefresh(main);
        waitRows(list, 10);
        list.scrollBy(0, 20000);
        waitRows(list, 13);
        settle();
        assertEquals(titles, titles(list));
    }

    @Test
    public void aCategorySwitchThenScrollingLoadsEachPageOnceAndInOrder() {
        JsonObject category = new JsonObject();
        category.addProperty("term_id", "92");
        category.addProperty("name", "随访病例");
        List<JsonObject> articles = new ArrayList<>();
        List<String> newestFirst = new ArrayList<>();
        synchronized (Backend.server) {
            // The category row goes into the table before the activity is built so the category
            // bar lists it; its id 92 is what the articles below point at.
            Backend.server.table("academic_cats").add(category);
        }
        // Twenty-four articles are added, and each title is inserted at the front of newestFirst,
        // so the expected order is the reverse of insertion.
        for (int day = 10; day < 34; day++) {
            articles.add(row("academic_articles", "term_id", "92", "post_title", "随访病例" + day, "post_date", "2023-08-" + day,
                    "img", "", "type_name", "随访病例", "type_img", "", "post_hits", "0", "comment_count", "0", "content", ""));
            newestFirst.add(0, "随访病例" + day);
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.doctor()).setup().get();
            RecyclerView list = main.findViewById(R.id.home_rc);
            waitRows(list, 10);
            RecyclerView categories = main.findViewById(R.id.rv_home_sort);
            Backend.waitFor(() -> categories.getAdapter().getItemCount() >= 5);
            // Picking category 1 first and only then the new last category checks that switching
            // categories resets paging instead of continuing the earlier category's pages.
            categories.getChildAt(1).performClick();
            waitRows(list, 2);
            categories.scrollToPosition(categories.getAdapter().getItemCount() - 1);
            categories.findViewHolderForAdapterPosition(categories.getAdapter().getItemCount() - 1).itemView.performClick();
            waitRows(list, 10);
            // With ten rows on the first page, 24 articles take three pages (10, 10, 4); the
            // fourth scroll must load nothing, and the exact list comparison catches any
            // duplicated, missing or reordered page.
            for (int i = 0; i < 4; i++) {
                list.scrollBy(0, 100000);
                settle();
            }
            assertEquals(newestFirst, titles(list));
        } finally {
            synchronized (Backend.server) {
                for (JsonObject article : articles) Backend.server.table("academic_articles").remove(article);
                Backend.server.table("academic_cats").remove(category);
            }
        }
    }

    @Test
    public void anEmptyCategoryShowsNoRowsUntilARefreshBringsOne() throws Exception {
        JsonObject category = new JsonObject();
        category.addProperty("term_id", "91");
        category.addProperty("name", "随访经验");
        synchronized (Backend.server) {
            Backend.server.table("academic_cats").add(category);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.doctor()).setup().get();
        RecyclerView list = main.findViewById(R.id.home_rc);
        waitRows(list, 10);
        RecyclerView categories = main.findViewById(R.id.rv_home_sort);
        Backend.waitFor(() -> categories.getAdapter().getItemCount() >= 5);
        categories.scrollToPosition(categories.getAdapter().getItemCount() - 1);
        categories.findViewHolderForAdapterPosition(categories.getAdapter().getItemCount() - 1).itemView.performClick();
        waitRows(list, 0);

        // The article is added only after the empty list is shown, so the refresh has to ask again
        // for the selected category, not the first one, to show it.
        JsonObject article = row("academic_articles", "term_id", "91", "post_title", "术后随访的要点", "post_date", "2023-07-01",
                "img", "http://app.example/img/article91.jpg", "type_name", "随访经验", "type_img", "",
                "post_hits", "0", "comment_count", "0", "content", "<p>随访。</p>");
        try {
            pullToRefresh(main);
            waitRows(list, 1);
            assertEquals("术后随访的要点", row(list, 1).get(0));
        } finally {
            synchronized (Backend.server) {
                Backend.server.table("academic_articles").remove(article);
                Backend.server.table("academic_cats").remove(category);
            }
        }
    }

    @Test
    public void anArticleOpensItsPageFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.doctor()).setup().get();
        RecyclerView list = main.findViewById(R.id.home_rc);
        waitRows(list, 10);
        // The click goes to the content view inside row 1, whose holder is bound outside the list;
        // it must start the detail activity with that article's id as essay_id.
        holder(list, 1).itemView.findViewById(R.id.item_home_rc_content).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StudyShareDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13", detail.getStringExtra("essay_id"));

        StudyShareDetailsActivity page = Robolectric.buildActivity(StudyShareDetailsActivity.class, detail).setup().get();
        // The detail page's WebView must load the server's academicDetail page, built from the
        // server address, the token saved in preferences and the id.
        String url = shadowOf((WebView) page.findViewById(R.id.studyshare_detai_wv)).getLastLoadedUrl();
        assertEquals(Backend.server.address() + "/index.php?g=Users&m=user&a=academicDetail&token="
                + prefs().getString("token", "") + "&id=13", url);
        JsonObject article = Backend.server.find("academic_articles", "id", "13");
        // The hit count is read from the same object the table holds, so fetching the page
        // directly must raise it by exactly one.
        int hits = article.get("post_hits").getAsInt();
        try (InputStream in = new URL(url).openStream()) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html.contains("<h1>老年便秘的综合治疗</h1>"));
        }
        assertEquals(hits + 1, article.get("post_hits").getAsInt());
    }

    @Test
    public void shortcutsOpenPatientsTheTeamAndTheProfile() {
        // The seeded doctor leads team 1, so team_status becomes 1 and the completion item stays
        // hidden; the team shortcut opens the leader activity and the person shortcut switches to
        // tab 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.doctor()).setup().get();
        waitRows(main.findViewById(R.id.home_rc), 10);
        Backend.waitFor(() -> prefs().getInt("team_status", 0) == 1);
        assertEquals(View.GONE, main.findViewById(R.id.item_home_head_item).getVisibility());
        main.findViewById(R.id.item_home_head_team).performClick();
        Intent team = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleTeamLeaderActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1", team.getStringExtra("team_id"));
        main.findViewById(R.id.item_home_head_person).performClick();
        assertEquals(1, ((FragmentTabHost) main.findViewById(R.id.main_tabs)).getCurrentTab());

        // The second doctor has no team and an incomplete profile: the shared preferences must
        // move to team_status 3, the team shortcut opens CircleTeamActivity with type 101, and the
        // completion item is shown and opens UserInfoActivity.
        doctor("13912340402", false);
        MainActivity other = Robolectric.buildActivity(MainActivity.class, Session.login("13912340402", Session.PASSWORD)).setup().get();
        waitRows(other.findViewById(R.id.home_rc), 10);
        Backend.waitFor(() -> prefs().getInt("team_status", 0) == 3);
        other.findViewById(R.id.item_home_head_team).performClick();
        team = shadowOf(other).getNextStartedActivity();
        assertEquals(CircleTeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(101, team.getIntExtra("type", 0));
        assertEquals(View.VISIBLE, other.findViewById(R.id.item_home_head_item).getVisibility());
        other.findViewById(R.id.item_home_head_commit).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionCheckShowsTheUpdateDialogOnlyForANewerRelease() {
        Intent login = Session.doctor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        waitRows(main.findViewById(R.id.home_rc), 10);
        // The version check answers asynchronously, so settle() gives it half a second before
        // asserting that no VersionDialog appeared with only the seeded releases.
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);

        // A non-forced 1.1 release gives a dialog that can be cancelled by a touch outside; its
        // commit button starts ACTION_VIEW on the download URL from the application context, so
        // the intent is read from the application's shadow.
        JsonObject update = row("app_versions", "version", "1.1", "force", "0", "url", "http://app.example/download/iceriver-1.1.apk");
        // forced starts as null so the finally block removes only the rows that were actually
        // added.
        JsonObject forced = null;
        try {
            main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
            Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("发现新版本，需要马上更新", ((TextView) dialog.findViewById(R.id.dialog_case_msg)).getText().toString());
            assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
            dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            Intent download = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("http://app.example/download/iceriver-1.1.apk", download.getDataString());

            forced = row("app_versions", "version", "1.2", "force", "1", "url", "http://app.example/download/iceriver-1.2.apk");
            Robolectric.buildActivity(MainActivity.class, login).setup();
            // A forced 1.2 release must show a new dialog, different from the first, that a touch
            // outside cannot cancel.
            Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog && ShadowDialog.getLatestDialog() != dialog);
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());
        } finally {
            synchronized (Backend.server) {
                Backend.server.table("app_versions").remove(update);
                if (forced != null) Backend.server.table("app_versions").remove(forced);
            }
        }
    }

    private static long pollers() {
        // A thread counts as a poller when it is alive and any frame of its stack belongs to a
        // NotifyService nested or anonymous class (a class name with "$"); frames of NotifyService
        // itself, such as those of its callbacks, do not count.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().isAlive() && Arrays.stream(e.getValue())
                .anyMatch(f -> f.getClassName().startsWith(NotifyService.class.getName() + "$"))).count();
    }

    private static SharedPreferences prefs() {
        // These are the application's own preferences, the same object the activity and the
        // service write the counts and flags into.
        return App.getApplication().sp;
    }

    private static View tab(MainActivity main, int i) {
        // Indicators are taken from the TabWidget by index, in the order the tabs were added.
        return ((FragmentTabHost) main.findViewById(R.id.main_tabs)).getTabWidget().getChildTabViewAt(i);
    }

    /** A certified doctor of this test (password {@link Session#PASSWORD}), with or without a complete profile; its id. */
    private static String doctor(String phone, boolean complete) {
        // row() first gives the row an id of its own; the explicit "id" field then overwrites it,
        // so the stored user carries the id returned here, and the chat account and token derived
        // from it differ per doctor.
        String id = String.valueOf(Backend.server.nextId("users"));
        row("users", "id", id, "mobile", phone, "password", Session.PASSWORD, "real_name", "测试医生", "sex", "1", "headimg", "",
                "company", "", "position", "", "yx_accid", "abc" + id, "yx_token", "t0k" + id, "is_certification", "1",
                "team_id", "0", "all_info_ok", complete ? "1" : "0", "info_ok", "0");
        return id;
    }

    /** Adds a row (with the next id, unless given) to a table of the stand-in. */
    private static JsonObject row(String table, String... fields) {
        JsonObject row = new JsonObject();
        // Id allocation and insertion happen under the server lock as one step; fields come as
        // name/value pairs, and a later pair with the same name replaces an earlier one.
        synchronized (Backend.server) {
            row.addProperty("id", String.valueOf(Backend.server.nextId(table)));
            for (int i = 0; i < fields.length; i += 2) row.addProperty(fields[i], fields[i + 1]);
            Backend.server.table(table).add(row);
        }
        return row;
    }

    private static void waitRows(RecyclerView list, int rows) {
        // One item more than the rows, for the header; the check is for equality, so the wait is
        // only met while the list holds exactly that many rows.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows + 1);
    }

    /** Lets requests that may have been sent come back. */
    private static void settle() {
        // The condition only watches the clock, so this waits half a second no matter what
        // arrives.
        long end = System.currentTimeMillis() + 500;
        Backend.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder is created and bound outside the RecyclerView's layout, so any position below
        // getItemCount() can be read whether or not it is on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Title, type, date, reads and comments as the row at this position shows them. */
    private static List<String> row(RecyclerView list, int position) {
        View v = holder(list, position).itemView;
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.item_home_rc_text_title, R.id.item_home_rc_text_type, R.id.item_home_rc_text_time,
                R.id.item_home_rc_text_read, R.id.item_home_rc_text_comment}) {
            texts.add(((TextView) v.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the header.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) titles.add(row(list, i).get(0));
        return titles;
    }

    /** The user's pull on the list: the refresh layout calls its listener. */
    private static void pullToRefresh(MainActivity main) throws Exception {
        pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.home_refresh));
    }

    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout fires its listener only on a real drag; setRefreshing(true) only
        // shows the spinner, so the private listener is fetched by reflection and called directly
        // after it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
