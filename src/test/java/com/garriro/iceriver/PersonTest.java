/*
 * Drives the patients tab and the patient profile screen under Robolectric, logging in through
 * Session, building MainActivity and acting on real views while Backend.server answers the app's
 * requests from its JSON tables. Each test starts from patientsTab or allTab and acts through
 * taps, long presses, touch drags or dialog buttons. It then polls with Backend.waitFor until the
 * shown rows or the server's rows match. Every read of a list goes through rows, which idles the
 * main looper first, so pending layout and callbacks are applied before views are inspected.
 */
package com.garriro.iceriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garriro.iceriver.entity.MainTabsEntity;
import com.garriro.iceriver.mynew.AfterSaleDetailsActivity;
import com.garriro.iceriver.mynew.SettingreferActivity;
import com.garriro.iceriver.nim.TeamMessageActivity;
import com.garriro.iceriver.ui.activity.MainActivity;
import com.garriro.iceriver.ui.activity.PrewImageActivity;
import com.garriro.iceriver.ui.activity.person.PersonChatActivity;
import com.garriro.iceriver.ui.fragment.PersonFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.netease.nim.uikit.business.contact.EventBusData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Patients tab (issue 5) through the real screens against the backend stand-in (stubs/server/data/seed-person.json:
 * doctor 1 has patients 101-103 and 105-113, doctor 2 has 104, user 60 is an assistant of team 1, whose categories are
 * 1-3 and 5). Tests that change data use their own patients or categories. The screen is tall, so every row of a list
 * is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PersonTest {

    /**
     * The ten names of the first page of doctor 1's patients, in the order the list shows them.
     * The first load, a refresh pull and the all tab's reply are each expected to give exactly
     * this list.
     */
    private static final List<String> PAGE1 = Arrays.asList("赵丽", "孙伟", "周敏", "钱芳", "郑浩", "王秀英", "冯军", "陈晨", "褚亮", "卫兰");

    @Test
    public void doctorsListShowsAPageWithTheTotalAndFeesRefreshesAndLoadsMore() {
        // Uses patientsTab rather than allTab so the first page, the load-more and the refresh all
        // come from this test's own taps.
        PersonFragment f = patientsTab(Session.DOCTOR);
        tap(f, R.id.person_header_all);
        Backend.waitFor(() -> names(f).size() == 10);
        assertEquals(PAGE1, names(f));
        assertEquals("总人数: 12", text(f.getView(), R.id.person_count));
        // The expected fee is worked out by fee() from the same tables the server reads, so this
        // follows whatever the seed sets for patient 101.
        assertEquals(fee("1", "101") + "元", text(row(f, "赵丽"), R.id.item_person_text_fee));
        // A negative dy starts near the bottom and drags up, which loads more: ten rows become
        // twelve, the total, and the two new rows are appended at positions 10 and 11.
        pull(f, -400);
        Backend.waitFor(() -> names(f).size() == 12);
        assertEquals(Arrays.asList("蒋涛", "沈红"), names(f).subList(10, 12));
        // A refresh replaces the list with the first page again rather than keeping all twelve,
        // while the total stays at 12.
        pull(f, 400);
        Backend.waitFor(() -> names(f).size() == 10);
        assertEquals(PAGE1, names(f));
        assertEquals("总人数: 12", text(f.getView(), R.id.person_count));
    }

    @Test
    public void emptyCategoryShowsNoPatients() {
        PersonFragment f = allTab(Session.DOCTOR);
        // This seed category has no patients, so both the count and the row list must read zero.
        tapCategory(f, "术后随访");
        Backend.waitFor(() -> "总人数: 0".equals(text(f.getView(), R.id.person_count)));
        assertEquals(0, names(f).size());
    }

    @Test
    public void categoriesFilterAndAreAddedRenamedAndDeleted() {
        PersonFragment f = allTab(Session.DOCTOR);
        // The strip always begins with the fixed "all" entry and ends with the add entry, with the
        // team's categories between them.
        List<String> shown = categories(f);
        assertEquals("全部", shown.get(0));
        assertEquals("添加分类", shown.get(shown.size() - 1));
        assertTrue(shown.containsAll(Arrays.asList("高血压", "糖尿病", "术后随访")));
        tapCategory(f, "高血压");
        // Filtering by this category leaves only two of doctor 1's patients.
        Backend.waitFor(() -> names(f).equals(Arrays.asList("赵丽", "孙伟")));

        tapCategory(f, "添加分类");
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_pop_del)).setText("复诊提醒");
        add.findViewById(R.id.tv_pop_enter).performClick();
        // Waits for both the server row and the redrawn strip, because the add goes to the server
        // first and the strip is only then rebuilt.
        Backend.waitFor(() -> Backend.server.find("patient_cats", "name", "复诊提醒") != null && categories(f).contains("复诊提醒"));
        // The new category goes in before the add entry, which must stay last.
        assertEquals("添加分类", last(categories(f)));
        // The category is stored under team 1, the logged-in doctor's team.
        assertEquals("1", Backend.server.find("patient_cats", "name", "复诊提醒").get("team_id").getAsString());
        // the category chosen before still applies to the next request: no 周 among 高血压's patients
        search(f, "周");
        Backend.waitFor(() -> f.getView().findViewById(R.id.bg_blank).getVisibility() == View.VISIBLE);
        assertEquals(0, names(f).size());

        // A long press opens the same dialog, prefilled with the category's current name.
        longPressCategory(f, "待分组");
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("待分组", ((EditText) edit.findViewById(R.id.et_pop_del)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_pop_del)).setText(" 三月复诊 ");
        edit.findViewById(R.id.tv_pop_enter).performClick();
        Backend.waitFor(() -> categories(f).contains("三月复诊"));
        // Looks the category up by its id, 5, so the check proves a rename in place rather than a
        // new row.
        assertEquals("三月复诊", Backend.server.find("patient_cats", "id", "5").get("name").getAsString());

        longPressCategory(f, "三月复诊");
        // The delete button of the same edit dialog removes the category.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_del).performClick();
        Backend.waitFor(() -> !categories(f).contains("三月复诊"));
        assertNull(Backend.server.find("patient_cats", "id", "5"));
    }

    @Test
    public void categoryNameLeftEmptyIsRefused() {
        PersonFragment f = allTab(Session.DOCTOR);
        // The table size before the attempt; an empty name must leave it unchanged.
        int before = Backend.server.table("patient_cats").size();
        tapCategory(f, "添加分类");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_enter).performClick();
        assertEquals("分类名称不能为空", ShadowToast.getTextOfLatestToast());
        // Idles the main looper for 300 ms before counting, so a delayed request from the tap
        // would have time to reach the table first.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(before, Backend.server.table("patient_cats").size());
        assertEquals("添加分类", last(categories(f)));
    }

    @Test
    public void patientMovedToACategoryIsListedUnderIt() {
        PersonFragment f = allTab(Session.DOCTOR);
        // A long press on a patient row opens the move dialog, whose category list is rv_pop.
        row(f, "卫兰").performLongClick();
        Dialog move = ShadowDialog.getLatestDialog();
        RecyclerView cats = move.findViewById(R.id.rv_pop);
        // Lets the dialog's list lay out its rows before they are walked.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        for (int i = 0; i < cats.getChildCount(); i++) {
            if ("糖尿病".equals(text(cats.getChildAt(i), R.id.tv_name))) cats.getChildAt(i).performClick();
        }
        move.findViewById(R.id.tv_pop_enter).performClick();
        // Patient 111 is the row long-pressed above; its cat_id turns to 2, the id of the chosen
        // category.
        Backend.waitFor(() -> "2".equals(Backend.server.find("patients", "user_id", "111").get("cat_id").getAsString()));
        tapCategory(f, "糖尿病");
        // Waits until a patient of another category has left the list, which shows the filtered
        // reply has replaced the all list.
        Backend.waitFor(() -> !names(f).contains("赵丽"));
        assertTrue(names(f).containsAll(Arrays.asList("周敏", "卫兰")));
    }

    @Test
    public void searchByNameThenCancel() {
        PersonFragment f = allTab(Session.DOCTOR);
        search(f, "赵");
        Backend.waitFor(() -> names(f).equals(Arrays.asList("赵丽")));
        // The search count uses a full-width colon with no space, while the first-page count above
        // uses an ASCII colon and a space; each assertion matches its own screen's string.
        assertEquals("总人数：1", text(f.getView(), R.id.person_count));
        tap(f, R.id.search_text_cancle);
        // Cancel brings the search header back.
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.item_head_search).getVisibility());
        // A refresh pull then brings back the full first page.
        pull(f, 400);
        Backend.waitFor(() -> names(f).equals(PAGE1));
    }

    @Test
    public void searchThatFindsNobodyShowsTheBlankPage() {
        PersonFragment f = allTab(Session.DOCTOR);
        // No patient name contains this text, so the reply is empty.
        search(f, "欧阳");
        Backend.waitFor(() -> "总人数：0".equals(text(f.getView(), R.id.person_count)));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.bg_blank).getVisibility());
        assertEquals(0, names(f).size());
    }

    @Test
    public void ageAndTypeListsShowTheLoadedPatientsOnce() {
        // the list was loaded twice: at the start and by the "all" tab
        PersonFragment f = allTab(Session.DOCTOR);
        tap(f, R.id.person_header_age);
        // Ten names, not twenty: although the list was loaded twice, each patient shows once in
        // the age order.
        assertEquals(Arrays.asList("孙伟", "卫兰", "冯军", "钱芳", "陈晨", "褚亮", "赵丽", "郑浩", "周敏", "王秀英"), names(f));
        assertEquals("总人数：10", text(f.getView(), R.id.person_count));
        tap(f, R.id.person_header_type);
        // The type tab shows only three of the loaded patients.
        assertEquals(Arrays.asList("赵丽", "周敏", "王秀英"), names(f));
    }

    @Test
    public void assistantOpensADoctorsPatientsAndCategoriesAndGoesBack() {
        // User 60 is a team assistant, so the tab first shows the team's doctors in rv_is_zli
        // instead of patients.
        PersonFragment f = patientsTab("13800000060");
        tap(f, R.id.person_header_all);
        RecyclerView doctors = f.getView().findViewById(R.id.rv_is_zli);
        // Doctor rows read with two spaces after the colon, and are matched exactly.
        Backend.waitFor(() -> texts(doctors).contains("医生团队:  张明"));
        assertTrue(texts(doctors).contains("医生团队:  李华"));
        // Only the row of the chosen doctor is clicked, on its ll_item_zli view.
        for (int i = 0; i < doctors.getChildCount(); i++) {
            if ("医生团队:  张明".equals(text(doctors.getChildAt(i), R.id.item_circle_team_text_name))) {
                doctors.getChildAt(i).findViewById(R.id.ll_item_zli).performClick();
            }
        }
        // That doctor's patients and categories then load into the same fragment, giving the same
        // first page as doctor 1's own login.
        Backend.waitFor(() -> names(f).equals(PAGE1) && categories(f).contains("高血压"));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_back_ss).getVisibility());
        tap(f, R.id.ll_back_ss);
        // Back shows the doctor list container again and hides the refresh layout that holds the
        // patients.
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.fl_is_zli).getVisibility());
        assertEquals(View.GONE, f.getView().findViewById(R.id.refresh_person).getVisibility());
    }

    @Test
    public void feeSetForChosenPatientsIsListed() {
        PersonFragment f = patientsTab(Session.DOCTOR);
        MainActivity main = (MainActivity) f.getActivity();
        // Choosing is turned on before the list's reply is in: the list comes in choose mode.
        synchronized (Backend.server) {
            tap(f, R.id.person_header_all);
            tap(f, R.id.item_head_add);
        }
        Backend.waitFor(() -> names(f).size() == 10);
        // With choosing on, a tap toggles a patient's choice instead of opening the profile.
        row(f, "冯军").performClick();
        row(f, "陈晨").performClick();
        tap(f, R.id.person_set_price);
        Intent request = nextScreen(main);
        // The chosen patients' ids, joined by a comma with no spaces.
        assertEquals("108,109", request.getStringExtra("patient"));
        SettingreferActivity fees = open(request, SettingreferActivity.class);
        ((EditText) fees.findViewById(R.id.et_shuruzidingyi)).setText("18");
        fees.findViewById(R.id.bt_queding).performClick();
        // The fee screen finishes itself once the server has accepted the fee.
        Backend.waitFor(fees::isFinishing);
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        // The two activities are built separately, so the fee screen's result code and intent are
        // handed to MainActivity through receiveResult.
        shadowOf(main).receiveResult(request, shadowOf(fees).getResultCode(), shadowOf(fees).getResultIntent());
        Backend.waitFor(() -> "18元".equals(text(row(f, "冯军"), R.id.item_person_text_fee)));
        assertEquals("18元", text(row(f, "陈晨"), R.id.item_person_text_fee));
        // A patient that was not chosen keeps the fee fee() works out from the tables.
        assertEquals(fee("1", "101") + "元", text(row(f, "赵丽"), R.id.item_person_text_fee));
    }

    @Test
    public void profileShowsImagesAndItsConditionAndDescriptionAreEdited() {
        PersonFragment f = allTab(Session.DOCTOR);
        row(f, "赵丽").performClick();
        Intent intent = nextScreen(f.getActivity());
        // The profile is opened with the tapped patient's user id.
        assertEquals("101", intent.getStringExtra("user_id"));
        PersonChatActivity chat = open(intent, PersonChatActivity.class);
        // Waits for the age, which is only shown once the profile's reply has been bound.
        Backend.waitFor(() -> "58".equals(text(chat.getWindow().getDecorView(), R.id.person_info_text_age)));
        assertEquals("赵丽", text(chat.getWindow().getDecorView(), R.id.person_info_text_name));
        // The condition label carries a hint suffix after two spaces, and keeps it after an edit.
        assertEquals("高血压  (点击可修改)", text(chat.getWindow().getDecorView(), R.id.person_info_text_info_name));
        TagFlowLayout imgs = chat.findViewById(R.id.person_info_flow_imgs);
        assertEquals(2, imgs.getChildCount());
        // The second of the two images opens the preview with that image's URL.
        imgs.getChildAt(1).performClick();
        assertPreview(chat, "http://app.example/img/bz101b.png");

        // Tapping the condition opens an input dialog that answerInput fills and confirms.
        chat.findViewById(R.id.person_info_text_info_name).performClick();
        answerInput(chat, "高血压2级");
        // The server row is updated first; the label follows once the screen has its reply.
        Backend.waitFor(() -> "高血压2级".equals(Backend.server.find("patients", "user_id", "101").get("bz_name").getAsString()));
        Backend.waitFor(() -> "高血压2级  (点击可修改)".equals(text(chat.getWindow().getDecorView(), R.id.person_info_text_info_name)));
        chat.findViewById(R.id.person_info_text_info).performClick();
        answerInput(chat, "服药后头晕减轻。");
        Backend.waitFor(() -> "服药后头晕减轻。".equals(text(chat.getWindow().getDecorView(), R.id.person_info_text_info)));
        assertEquals("服药后头晕减轻。", Backend.server.find("patients", "user_id", "101").get("content").getAsString());
    }

    @Test
    public void recordsShowTheirImagesAndOrdersOpenTheAfterSaleDetails() {
        PersonFragment f = allTab(Session.DOCTOR);
        row(f, "周敏").performClick();
        PersonChatActivity chat = open(nextScreen(f.getActivity()), PersonChatActivity.class);
        // Tab 1 of the profile holds the treatment records; this patient has one.
        select(chat, 1);
        RecyclerView records = chat.findViewById(R.id.person_case_rc);
        Backend.waitFor(() -> records.getChildCount() == 1);
        assertEquals("2型糖尿病", text(records.getChildAt(0), R.id.person_case_text_cure));
        ((TagFlowLayout) records.getChildAt(0).findViewById(R.id.person_case_flow_imgs)).getChildAt(0).performClick();
        assertPreview(chat, "http://app.example/img/bl3a.png");

        // Tab 2 holds the patient's orders; the one order's button opens its after-sale details.
        select(chat, 2);
        RecyclerView orders = chat.findViewById(R.id.rv_income);
        Backend.waitFor(() -> orders.getChildCount() == 1);
        orders.getChildAt(0).findViewById(R.id.bt_income).performClick();
        AfterSaleDetailsActivity details = open(nextScreen(chat), AfterSaleDetailsActivity.class);
        Backend.waitFor(() -> "医生未及时回复".equals(text(details.getWindow().getDecorView(), R.id.tv_problem)));
        // The refund amount is shown with two decimals.
        assertEquals("25.00", text(details.getWindow().getDecorView(), R.id.tv_refund_money));
    }

    @Test
    public void eachRecordCardShowsItsOwnSectionsAndItsArrowClosesAndOpensThatCard() {
        // 周敏 (103) with twelve more records without pictures or medicines, then one with both:
        // more cards than the screen shows, so later cards are recycled ones
        List<JsonObject> added = new ArrayList<>();
        // The rows are added inside synchronized on Backend.server, the same lock every write to
        // the tables in these tests takes.
        synchronized (Backend.server) {
            // Builds thirteen records with ids "90" plus i, so 901 to 9013; an empty bl_pic_1 and
            // empty lists mean no pictures, history or orders.
            for (int i = 1; i <= 13; i++) {
                JsonObject r = new JsonObject();
                for (String[] f : new String[][]{{"bl_id", "90" + i}, {"user_id", "103"}, {"bl_doctor", "张明"}, {"bl_time", "2024-05-" + (10 + i)},
                        {"bl_base", "复诊" + i}, {"bl_result", "血糖控制中"}, {"bl_pic_1", ""}}) r.addProperty(f[0], f[1]);
                r.add("history_info", new JsonArray());
                r.add("yizhu_info", new JsonArray());
                Backend.server.table("case_records").add(r);
                added.add(r);
            }
            // added.get(12) is the thirteenth record, the only one given two pictures, one history
            // entry and one order.
            JsonObject last = added.get(12), history = new JsonObject(), order = new JsonObject();
            last.addProperty("bl_pic_1", "http://app.example/img/bl913a.png,http://app.example/img/bl913b.png");
            history.addProperty("zl_name", "格列美脲");
            order.addProperty("yz_name", "二甲双胍 0.5g 每日两次");
            last.getAsJsonArray("history_info").add(history);
            last.getAsJsonArray("yizhu_info").add(order);
        }
        // The finally block removes the added rows so later tests see the seed's records only.
        try {
            PersonFragment f = allTab(Session.DOCTOR);
            row(f, "周敏").performClick();
            PersonChatActivity chat = open(nextScreen(f.getActivity()), PersonChatActivity.class);
            select(chat, 1);
            RecyclerView records = chat.findViewById(R.id.person_case_rc);
            // Fourteen items: the patient's one seed record, as the test above shows, plus the
            // thirteen added.
            Backend.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 14);
            // Cards start open, so one tap on the first card's arrow hides its details.
            assertEquals(View.GONE, tapArrow(records, 0));
            // A second card tapped twice closes and then opens again, and each toggle is read back
            // from the same position.
            assertEquals(View.GONE, tapArrow(records, 1));
            assertEquals(View.VISIBLE, tapArrow(records, 1));
            // Card 3 closes while card 2, untouched, is left as it was.
            assertEquals(View.GONE, tapArrow(records, 3));
            // Scrolling through positions 4 to 12 makes later cards reuse views bound to text-only
            // records.
            for (int i = 4; i < 13; i++) Backend.scrolledTo(records, i);
            // The last card, position 13, must still show its pictures, history and orders though
            // its view may have shown a card without them.
            View last = Backend.scrolledTo(records, 13);
            for (int section : new int[]{R.id.person_case_flow_imgs, R.id.person_case_ll_history, R.id.person_case_ll_now})
                assertEquals(View.VISIBLE, last.findViewById(section).getVisibility());
        } finally {
            synchronized (Backend.server) {
                // Removes the very objects added, by identity, from the table.
                for (JsonObject r : added) Backend.server.table("case_records").remove(r);
            }
        }
    }

    @Test
    public void referralShowsTheRecordsSentWithIt() {
        // Logs in as doctor 1 without going through the main screen.
        Session.doctor();
        // as the referral list (CirclePlatRcAdapter) opens a referral: zz_id and the other doctor's picture
        Intent intent = new Intent(App.getContext(), PersonChatActivity.class).putExtra("user_id", "101")
                .putExtra("real_name", "赵丽").putExtra("zz_id", "2").putExtra("nim_accid", "user_101")
                .putExtra("doc_img", "http://app.example/img/doctor2.png").putExtra("doc_id", "2");
        // (the tab "转诊交流" embeds the chat, whose LocalActivityManager needs FrameworkShadows.NoSdkSandbox here)
        PersonChatActivity chat = open(intent, PersonChatActivity.class);
        // With a zz_id the profile's tabs differ, and the sent records are on tab 2 rather than
        // tab 1.
        select(chat, 2);
        RecyclerView records = chat.findViewById(R.id.person_case_rc);
        // The referral carries two of the patient's records.
        Backend.waitFor(() -> records.getChildCount() == 2);
        assertEquals("原发性高血压2级", text(records.getChildAt(0), R.id.person_case_text_cure));
        ((TagFlowLayout) records.getChildAt(0).findViewById(R.id.person_case_flow_imgs)).getChildAt(1).performClick();
        assertPreview(chat, "http://app.example/img/bl1b.png");
    }

    @Test
    public void messageIconOpensThePatientsTeamChatOrSaysTheyNeverChatted() {
        PersonFragment f = patientsTab(Session.DOCTOR);
        // Waits until the fragment has an adapter, so the start's list is bound before the age tab
        // is read.
        Backend.waitFor(() -> f.getAdapter() != null);
        // The age tab shows the already loaded patients without the all tab's reply.
        tap(f, R.id.person_header_age);
        row(f, "赵丽").findViewById(R.id.iv_go_msgs).performClick();
        Intent chat = nextScreen(f.getActivity());
        // The message icon of a patient with a team chat opens TeamMessageActivity on that team's
        // account.
        assertEquals(TeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2001", chat.getStringExtra("account"));
        row(f, "钱芳").findViewById(R.id.iv_go_msgs).performClick();
        // For a patient without a chat the icon only shows a toast.
        Backend.waitFor(() -> "双方还没聊过天".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /** Logs in and opens the main screen's patients tab (tab 1). */
    private PersonFragment patientsTab(String phone) {
        // Session.login returns the intent of the screen that follows the login, and MainActivity
        // is built with it.
        Intent next = Session.login(phone, Session.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.main_tabs)).getTabWidget().getChildTabViewAt(1).performClick();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MainTabsEntity.getTabsTxt()[1]) != null);
        // the recent chats' count ("num") is shown first; lists chosen after it show their own total
        Backend.waitFor(() -> {
            // Reads the sticky EventBusData and waits for the "num" event with value 2.
            EventBusData num = EventBus.getDefault().getStickyEvent(EventBusData.class);
            return num != null && "num".equals(num.getKay()) && num.getValue() == 2;
        });
        return (PersonFragment) main.getSupportFragmentManager().findFragmentByTag(MainTabsEntity.getTabsTxt()[1]);
    }

    /** The patients tab with its "all" list and the categories loaded. */
    private PersonFragment allTab(String phone) {
        PersonFragment f = patientsTab(phone);
        tap(f, R.id.person_header_all);
        // Waits for both the first page and the categories.
        Backend.waitFor(() -> names(f).size() == 10 && categories(f).contains("高血压"));
        // the start's list can show first: the all tab's own reply is let in before the test goes on
        Backend.waitForReplies();
        return f;
    }

    /** The next screen the activity started (requests without a component, as for permissions, are passed over). */
    private static Intent nextScreen(Activity from) {
        // A one-element array lets the lambda hand the found intent out.
        Intent[] next = {null};
        Backend.waitFor(() -> {
            // Drains the started activities in order, dropping intents without a component; each
            // one read is consumed, so a screen found here is never returned twice.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails first if the intent is not for the expected class, then builds and sets up that
        // activity with it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(PersonFragment f, int id) {
        f.getView().findViewById(id).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** The names of the patient rows shown. */
    private static List<String> names(PersonFragment f) {
        // Reads each shown row's name view; a hidden list gives an empty list.
        RecyclerView list = f.getView().findViewById(R.id.person_rc);
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) out.add(text(row, R.id.item_person_text_name));
        return out;
    }

    private static View row(PersonFragment f, String name) {
        for (View row : rows(f.getView().findViewById(R.id.person_rc))) {
            if (name.equals(text(row, R.id.item_person_text_name))) return row;
        }
        // Fails with the missing name rather than returning null.
        throw new AssertionError("no row shows " + name);
    }

    private static List<View> rows(RecyclerView list) {
        // Idles the main looper for 50 ms so pending posts, such as adapter updates and layout,
        // run before rows are read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        List<View> out = new ArrayList<>();
        // A hidden list, or a list inside a hidden parent, counts as having no rows, so names()
        // reads zero while the blank page or the doctor list is up.
        if (list.getVisibility() != View.VISIBLE || ((View) list.getParent()).getVisibility() != View.VISIBLE) return out;
        // Only attached child views are returned; the tall screen of @Config lets a full page of
        // rows be attached.
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) out.add(text(row, R.id.item_circle_team_text_name));
        return out;
    }

    private static List<String> categories(PersonFragment f) {
        List<String> out = new ArrayList<>();
        for (View row : rows(f.getView().findViewById(R.id.person_rc_fenlei))) out.add(text(row, R.id.tv_contents));
        return out;
    }

    private static View category(PersonFragment f, String name) {
        for (View row : rows(f.getView().findViewById(R.id.person_rc_fenlei))) {
            // Returns the tv_contents view itself, so taps and long presses go to that text view
            // rather than the row.
            if (name.equals(text(row, R.id.tv_contents))) return row.findViewById(R.id.tv_contents);
        }
        throw new AssertionError("no category " + name);
    }

    private static void tapCategory(PersonFragment f, String name) {
        category(f, name).performClick();
    }

    private static void longPressCategory(PersonFragment f, String name) {
        category(f, name).performLongClick();
    }

    private static void search(PersonFragment f, String text) {
        // Tapping the header shows the search field; the search action then fires the editor
        // action the screen listens for.
        tap(f, R.id.item_head_search);
        EditText edit = f.getView().findViewById(R.id.search_edit_search);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Pulls the list down (refresh, dy > 0) or up (load more, dy < 0). */
    private static void pull(PersonFragment f, float dy) {
        View layout = f.getView().findViewById(R.id.refresh_person);
        // One start time is used for all four events, so the gesture takes 30 ms.
        long t = SystemClock.uptimeMillis();
        // A refresh starts 50 px from the top and a load-more 50 px from the bottom, so a 400 px
        // drag fits inside the layout either way.
        float y = dy > 0 ? 50 : layout.getHeight() - 50;
        // Down, a move halfway, a move the full distance, then up at the end point; with dy -400
        // the finger goes from height-50 to height-450.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** Taps the arrow of the record card at the position; the visibility of its details after. */
    private static int tapArrow(RecyclerView records, int position) {
        // The holder is looked up again after the click, so the visibility is read from whichever
        // view now shows that position.
        Backend.scrolledTo(records, position).findViewById(R.id.person_case_img_icon).performClick();
        return Backend.scrolledTo(records, position).findViewById(R.id.person_case_ll_div).getVisibility();
    }

    private static void select(PersonChatActivity chat, int tab) {
        ((TabLayout) chat.findViewById(R.id.person_chat_tabs)).getTabAt(tab).select();
        // Lets the chosen tab's page lay out before the test reads it.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** Types the text into the open input dialog and taps its last button (confirm). */
    private static void answerInput(Activity activity, String text) {
        // Lets the input dialog show before its views are collected.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(root, views);
        View confirm = null;
        // Every EditText in the dialog gets the text, and the last Button in tree order is taken
        // as the confirm button.
        for (View v : views) {
            if (v instanceof EditText) ((EditText) v).setText(text);
            else if (v instanceof Button) confirm = v;
        }
        confirm.performClick();
    }

    private static void collect(View view, List<View> out) {
        // Adds the view before its children, so the list is in depth-first tree order.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void assertPreview(Activity from, String url) {
        // The preview is the next started screen; its URL extra must name the image tapped.
        Intent preview = nextScreen(from);
        assertEquals(PrewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(url, preview.getStringExtra("url"));
    }

    /** The fee the server asks of the patient: one set for him, else the doctor's, "0" when free. */
    private static String fee(String doctor, String patient) {
        // A fee set for this doctor and patient comes first.
        for (JsonElement e : Backend.server.table("patient_fees")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("user_id").getAsString().equals(doctor) && r.get("patient").getAsString().equals(patient)) {
                return r.get("fee").getAsString();
            }
        }
        JsonObject charge = Backend.server.find("charges", "user_id", doctor);
        // Otherwise the doctor's charges row decides: none, or type 0, gives "0", any other type
        // gives its fee.
        return charge == null || charge.get("type").getAsInt() == 0 ? "0" : charge.get("fee").getAsString();
    }
}
