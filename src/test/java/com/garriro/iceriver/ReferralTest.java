/*
 * Exercises the platform consultation and referral screens under Robolectric: the consultations
 * list, the incoming requests, and the chain that sends a referral from one doctor to another.
 * Each test creates doctors, patients, treatment records and consultations as rows in
 * Backend.server tables through the helper methods, logs in through Session as one of the doctors,
 * builds the screen with Robolectric and passes each started intent on to the next screen by hand.
 * Backend.waitFor polls until list counts, toasts or table fields match. The row helper measures
 * and lays out a list at 1080 by 4000 before taking a holder, and Backend.scrolledTo reaches
 * positions further down.
 */
package com.garriro.iceriver;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garriro.iceriver.ui.activity.circle.ChangeDoctorActivity;
import com.garriro.iceriver.ui.activity.circle.ChangeRemarkActivity;
import com.garriro.iceriver.ui.activity.circle.ChooseMyPersonActivity;
import com.garriro.iceriver.ui.activity.circle.CircleLaunchActivity;
import com.garriro.iceriver.ui.activity.circle.CirclePersonInfoActivity;
import com.garriro.iceriver.ui.activity.circle.CirclePlatActivity;
import com.garriro.iceriver.ui.activity.circle.CirclePlatRequestActivity;
import com.garriro.iceriver.ui.activity.person.PersonChatActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Platform consultation and referral (issue 7) through the real screens against the backend stand-in. Each test
 * makes its own doctors, patients, records and referrals (rows of the stand-in's tables), so the order of the
 * tests does not matter.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    /**
     * Shared by patient names, patient ids and record ids; ids are 7000 plus the next value, so no
     * two of them are alike within a run.
     */
    private static final AtomicInteger seq = new AtomicInteger();

    /** Job 1: the accepted referrals with the request badge, search, a row opening the patient, delete; the sent list. */
    @Test
    public void consultationsListOpensThePatientAndDeletes() {
        // b sends and a receives: p's consultation is accepted ("1") and q's waits ("0").
        JsonObject a = doctor("甲"), b = doctor("乙");
        String p = patient(b, "患者" + seq.incrementAndGet()), q = patient(b, "患者" + seq.incrementAndGet());
        String zz = consultation(b, a, p, "1", "");
        consultation(b, a, q, "0", "");
        login(a);
        CirclePlatActivity plat = Robolectric.buildActivity(CirclePlatActivity.class).setup().get();
        RecyclerView list = plat.findViewById(R.id.circle_plat_recycler);
        // Two items for the one accepted consultation: a search that matches nothing still leaves
        // one item, so position 0 is always taken and the consultation is at position 1.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Backend.waitForReplies(); // the list is asked for on create and again on resume
        // The badge counts the one waiting request.
        assertEquals(View.VISIBLE, plat.findViewById(R.id.circle_plat_view_point).getVisibility());
        assertEquals("1", text(plat, R.id.circle_plat_text_point));
        View row = row(list, 1);
        assertEquals(name(p), text(row, R.id.item_circle_plat_text_name));
        assertEquals(str(b, "real_name"), text(row, R.id.item_circle_text_doc_name));

        search(plat, "无此人");
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        search(plat, name(p));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // a sent none: the sent tab shows no rows, and the received tab its own again
        plat.findViewById(R.id.circle_plat_pull).performClick();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        plat.findViewById(R.id.circle_plat_receive).performClick();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Opening a row passes the patient, the consultation id and the sending doctor's id and
        // picture to PersonChatActivity.
        row(list, 1).findViewById(R.id.item_circle_plat_content).performClick();
        Intent chat = shadowOf(plat).getNextStartedActivity();
        assertEquals(PersonChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(p, chat.getStringExtra("user_id"));
        assertEquals(zz, chat.getStringExtra("zz_id"));
        assertEquals(str(b, "id"), chat.getStringExtra("doc_id"));
        assertEquals(str(b, "headimg"), chat.getStringExtra("doc_img"));

        row(list, 1).findViewById(R.id.item_circle_plat_content).performLongClick();
        // The confirm button of the delete dialog.
        dialogButton(R.id.dialog_case_submit).performClick();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete only adds a's id to the row's deleted_by list; the row itself stays in the
        // table.
        assertTrue(row(zz).getAsJsonArray("deleted_by").contains(a.get("id")));

        // The sender still has it, in his sent list, with the receiving doctor's name first.
        login(b);
        CirclePlatActivity sent = Robolectric.buildActivity(CirclePlatActivity.class).setup().get();
        RecyclerView sentList = sent.findViewById(R.id.circle_plat_recycler);
        // Lets the create and resume replies finish before switching tabs, so they cannot
        // overwrite the sent list.
        Backend.waitForReplies();
        sent.findViewById(R.id.circle_plat_pull).performClick();
        // Three items: position 0 and both consultations b sent, the one a deleted and the one
        // still waiting.
        Backend.waitFor(() -> sentList.getAdapter().getItemCount() == 3);
        // In the sent list the name slot shows the receiving doctor.
        assertEquals(str(a, "real_name"), text(row(sentList, 1), R.id.item_circle_plat_text_name));
    }

    /** Job 2: a request opens the patient with the referral note and records, and is accepted. */
    @Test
    public void requestOpensThePatientAndIsAccepted() {
        JsonObject a = doctor("丙"), b = doctor("丁");
        // A waiting consultation that carries one record of the patient.
        String p = patient(b, "患者" + seq.incrementAndGet());
        String bl = record(p, "转诊病历" + p);
        String zz = consultation(b, a, p, "0", bl);
        login(a);
        CirclePlatRequestActivity requests = Robolectric.buildActivity(CirclePlatRequestActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.circle_plat_req_recycler);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(name(p), text(row, R.id.item_circle_plat_request_text_name));
        // The doctor label is the sending doctor's name after a fixed prefix.
        assertEquals("主治医生" + str(b, "real_name"), text(row, R.id.item_circle_plat_request_text_doc));

        row.findViewById(R.id.item_circle_plat_request_ll).performClick();
        Intent open = shadowOf(requests).getNextStartedActivity();
        assertEquals(CirclePersonInfoActivity.class.getName(), open.getComponent().getClassName());
        CirclePersonInfoActivity info = Robolectric.buildActivity(CirclePersonInfoActivity.class, open).setup().get();
        Backend.waitFor(() -> name(p).equals(text(info, R.id.person_info_text_name)));
        // The referral note is shown as the consultation's note field.
        Backend.waitFor(() -> ("请会诊" + p).equals(text(info, R.id.circle_remark_text_info)));
        // The note picture gives exactly one view in the flow.
        assertEquals(1, ((android.view.ViewGroup) info.findViewById(R.id.circle_remark_flow_imgs)).getChildCount());
        ((ViewPager) info.findViewById(R.id.person_chat_vp)).setCurrentItem(2);
        Backend.waitFor(() -> {
            RecyclerView cases = info.findViewById(R.id.person_case_rc);
            return cases != null && cases.getAdapter() != null && cases.getAdapter().getItemCount() == 1;
        });

        row.findViewById(R.id.item_circle_plat_request_text_button).performClick();
        Backend.waitFor(() -> "已接受转诊申请".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting sets the consultation's status to "1" on the server.
        assertEquals("1", str(row(zz), "status"));
        // The button then reads the accepted label.
        Backend.waitFor(() -> "已同意".equals(text(row(list, 0), R.id.item_circle_plat_request_text_button)));
    }

    /** Job 2's list, longer than the screen and scrolled: each request shows its own status, a tap accepts that one. */
    @Test
    public void scrolledRequestsShowTheirOwnStatusAndATapAcceptsItsOwnRequest() {
        JsonObject a = doctor("庚"), b = doctor("辛");
        Map<String, String> byName = new HashMap<>();
        for (int i = 0; i < 24; i++) {
            String p = patient(b, "患者" + seq.incrementAndGet());
            // the first and last eight accepted, the middle eight waiting
            byName.put(name(p), consultation(b, a, p, i / 8 == 1 ? "0" : "1", record(p, "病历" + p)));
        }
        login(a);
        CirclePlatRequestActivity requests = Robolectric.buildActivity(CirclePlatRequestActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.circle_plat_req_recycler);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 24);
        for (int i = 0; i < 24; i++) {
            // Each row's name is mapped back to its own consultation, so a recycled row showing
            // another request's status fails here.
            View row = Backend.scrolledTo(list, i);
            String status = str(row(byName.get(text(row, R.id.item_circle_plat_request_text_name))), "status");
            assertEquals(status.equals("1") ? "已同意" : "同意", text(row, R.id.item_circle_plat_request_text_button));
        }
        // Position 23 is accepted already; tapping it must leave the count at 16.
        Backend.scrolledTo(list, 23).findViewById(R.id.item_circle_plat_request_text_button).performClick();
        Backend.waitForReplies();
        assertEquals(16, accepted(byName.values()));

        // Position 12 is expected to be a waiting request: accepting it raises the count from 16
        // to 17.
        String waiting = byName.get(text(Backend.scrolledTo(list, 12), R.id.item_circle_plat_request_text_name));
        Backend.scrolledTo(list, 12).findViewById(R.id.item_circle_plat_request_text_button).performClick();
        Backend.waitFor(() -> "1".equals(str(row(waiting), "status")));
        assertEquals(17, accepted(byName.values()));
    }

    /** Job 3: doctor → own patient → note and photo → records → submit; the other doctor accepts and lists it. */
    @Test
    public void referralGoesFromOneDoctorToTheOther() throws Exception {
        JsonObject a = doctor("戊"), b = doctor("己");
        // A second patient makes the patient list two long, so the search below has something to
        // narrow.
        String p = patient(a, "患者" + seq.incrementAndGet());
        patient(a, "患者" + seq.incrementAndGet());
        String bl = record(p, "病历" + p);
        record(p, "另一病历" + p);
        login(a);
        CirclePlatActivity start = Robolectric.buildActivity(CirclePlatActivity.class).setup().get();
        // The launch tab opens the list of doctors to refer to.
        start.findViewById(R.id.circle_plat_text_tab2).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CircleLaunchActivity.class.getName(), next.getComponent().getClassName());
        CircleLaunchActivity launch = Robolectric.buildActivity(CircleLaunchActivity.class, next).setup().get();
        RecyclerView doctors = launch.findViewById(R.id.circle_launch_recycler);
        Backend.waitFor(() -> doctors.getAdapter() != null && doctors.getAdapter().getItemCount() > 1);
        search(launch, str(b, "real_name"));
        Backend.waitFor(() -> doctors.getAdapter() != null && doctors.getAdapter().getItemCount() == 1);
        // The button of the found doctor passes that doctor's id on.
        row(doctors, 0).findViewById(R.id.item_circle_plat_text_button).performClick();

        next = shadowOf(launch).getNextStartedActivity();
        assertEquals(str(b, "id"), next.getStringExtra("doc_id"));
        ChooseMyPersonActivity choose = Robolectric.buildActivity(ChooseMyPersonActivity.class, next).setup().get();
        RecyclerView patients = choose.findViewById(R.id.rv_my_person);
        Backend.waitFor(() -> patients.getAdapter().getItemCount() == 2);
        search(choose, "无此人");
        Backend.waitFor(() -> patients.getAdapter().getItemCount() == 0);
        search(choose, name(p));
        Backend.waitFor(() -> patients.getAdapter().getItemCount() == 1);
        // Choosing a patient and submitting passes its id to the note screen.
        row(patients, 0).findViewById(R.id.item_person_content).performClick();
        choose.findViewById(R.id.circle_choose_text_submit).performClick();

        next = shadowOf(choose).getNextStartedActivity();
        assertEquals(ChangeRemarkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(p, next.getStringExtra("patient_id"));
        ChangeRemarkActivity remark = Robolectric.buildActivity(ChangeRemarkActivity.class, next).setup().get();
        ((EditText) remark.findViewById(R.id.circle_remark_edit_info)).setText("请会诊" + p);
        // Grants storage permissions so the picture choice goes straight to the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        remark.findViewById(R.id.circle_remark_iv_add).performClick();
        dialogButton(R.id.select_dialog_item2).performClick();
        Intent pick = shadowOf(remark).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back a file URI as the gallery would, making the note picture this test's own
        // JPEG.
        shadowOf(remark).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        remark.findViewById(R.id.circle_remark_button).performClick();

        next = shadowOf(remark).getNextStartedActivity();
        assertEquals(ChangeDoctorActivity.class.getName(), next.getComponent().getClassName());
        ChangeDoctorActivity records = Robolectric.buildActivity(ChangeDoctorActivity.class, next).setup().get();
        RecyclerView recordList = records.findViewById(R.id.circle_change_recycler);
        Backend.waitFor(() -> recordList.getAdapter() != null && recordList.getAdapter().getItemCount() == 2);
        // A tap on a record card toggles it: card 1's details are hidden after one tap.
        row(recordList, 0).findViewById(R.id.item_circle_change_ll).performClick();
        row(recordList, 1).findViewById(R.id.item_circle_change_ll).performClick();
        assertEquals(View.GONE, row(recordList, 1).findViewById(R.id.item_circle_change_ll_div).getVisibility());
        ((CheckBox) row(recordList, 0).findViewById(R.id.item_circle_change_check)).setChecked(true);
        records.findViewById(R.id.circle_change_button).performClick();
        // Waits for the success dialog, which is up only once the consultation has been stored.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_case_msg) != null);
        assertEquals("患者“会诊申请”已发出，请耐心等待转诊结果。", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_case_msg)));
        JsonObject sent = find("consultations", "patient_id", p);
        assertEquals(str(b, "id"), str(sent, "to_user_id"));
        assertEquals("请会诊" + p, str(sent, "note"));
        assertEquals(bl, str(sent, "bl_id"));
        // The note picture is sent embedded as a base64 JPEG data URI rather than as a file.
        assertTrue(str(sent, "note_img").startsWith("data:image/jpeg;base64,"));

        // The other doctor finds it among the requests, accepts it, and then lists it.
        login(b);
        CirclePlatRequestActivity requests = Robolectric.buildActivity(CirclePlatRequestActivity.class).setup().get();
        RecyclerView reqList = requests.findViewById(R.id.circle_plat_req_recycler);
        Backend.waitFor(() -> reqList.getAdapter() != null && reqList.getAdapter().getItemCount() == 1);
        assertEquals(name(p), text(row(reqList, 0), R.id.item_circle_plat_request_text_name));
        row(reqList, 0).findViewById(R.id.item_circle_plat_request_text_button).performClick();
        // b accepting the request sets the stored consultation's status to "1".
        Backend.waitFor(() -> "1".equals(str(sent, "status")));
        CirclePlatActivity plat = Robolectric.buildActivity(CirclePlatActivity.class).setup().get();
        RecyclerView list = plat.findViewById(R.id.circle_plat_recycler);
        // Two items: position 0 and the accepted consultation from a.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(name(p), text(row(list, 1), R.id.item_circle_plat_text_name));
        assertEquals(str(a, "real_name"), text(row(list, 1), R.id.item_circle_text_doc_name));
    }

    @Test
    public void submittingWithNoPatientChosenIsRefused() {
        JsonObject a = doctor("庚"), b = doctor("辛");
        patient(a, "患者" + seq.incrementAndGet());
        login(a);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseMyPersonActivity.class).putExtra("doc_id", str(b, "id"));
        ChooseMyPersonActivity choose = Robolectric.buildActivity(ChooseMyPersonActivity.class, intent).setup().get();
        RecyclerView patients = choose.findViewById(R.id.rv_my_person);
        Backend.waitFor(() -> patients.getAdapter().getItemCount() == 1);
        choose.findViewById(R.id.circle_choose_text_submit).performClick();
        assertEquals("请选择转诊病人", ShadowToast.getTextOfLatestToast());
        // The refused submit starts no next screen.
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    @Test
    public void scrolledRecordsKeepTheirOwnTickAndSectionsAndNoneTickedIsRefused() {
        JsonObject a = doctor("壬"), b = doctor("癸");
        String p = patient(a, "患者" + seq.incrementAndGet());
        List<String> bl = new ArrayList<>();
        for (int i = 0; i < 12; i++) bl.add(record(p, "病历" + p + "-" + i));
        // only the last record has a medication history and doctor's orders
        JsonObject last = find("case_records", "bl_id", bl.get(11)), history = new JsonObject(), order = new JsonObject();
        history.addProperty("zl_name", "硝苯地平缓释片");
        order.addProperty("yz_name", "氨氯地平 5mg 每日一次");
        last.getAsJsonArray("history_info").add(history);
        last.getAsJsonArray("yizhu_info").add(order);
        login(a);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeDoctorActivity.class)
                .putExtra("doc_id", str(b, "id")).putExtra("patient_id", p).putExtra("note", "请会诊");
        ChangeDoctorActivity records = Robolectric.buildActivity(ChangeDoctorActivity.class, intent).setup().get();
        RecyclerView recordList = records.findViewById(R.id.circle_change_recycler);
        Backend.waitFor(() -> recordList.getAdapter() != null && recordList.getAdapter().getItemCount() == 12);
        records.findViewById(R.id.circle_change_button).performClick();
        // Submitting with no record ticked shows a toast and stores nothing.
        Backend.waitFor(() -> "请选择要转诊的病历".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find("consultations", "patient_id", p));
        Dialog shown = ShadowDialog.getLatestDialog();
        // No success dialog is showing, or none has been shown.
        assertTrue(shown == null || shown.findViewById(R.id.dialog_case_msg) == null);

        // Ticks the first two records, scrolling to each first.
        for (int i = 0; i < 2; i++) ((CheckBox) Backend.scrolledTo(recordList, i).findViewById(R.id.item_circle_change_check)).setChecked(true);
        for (int i = 0; i < 12; i++) {
            View row = Backend.scrolledTo(recordList, i);
            // Each position keeps its own tick after scrolling, so ticks do not move to recycled
            // views.
            assertEquals("record " + i, i < 2, ((CheckBox) row.findViewById(R.id.item_circle_change_check)).isChecked());
            // A ticked card hides its frame (INVISIBLE) and an unticked one shows it.
            assertEquals("record " + i, i < 2 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.item_circle_change_frame).getVisibility());
        }
        View lastRow = Backend.scrolledTo(recordList, 11);
        assertEquals(View.VISIBLE, lastRow.findViewById(R.id.item_circle_change_cure_history_ll).getVisibility());
        assertEquals(View.VISIBLE, lastRow.findViewById(R.id.item_circle_change_cure_now_ll).getVisibility());
        records.findViewById(R.id.circle_change_button).performClick();
        Backend.waitFor(() -> find("consultations", "patient_id", p) != null);
        // bl_id lists the ticked records in list order, joined by a comma.
        assertEquals(bl.get(0) + "," + bl.get(1), str(find("consultations", "patient_id", p), "bl_id"));
    }

    // ---- the test's own rows on the stand-in ----

    /** A new certified doctor (IM account "abc" + id, as the app assumes). */
    private static JsonObject doctor(String surname) {
        // The new id and the added row come from one block under the Backend.server lock.
        synchronized (Backend.server) {
            String id = String.valueOf(Backend.server.nextId("users"));
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            // The mobile is "1370000" and the id padded to four digits, e.g. id 57 gives
            // "13700000057", and login() uses it.
            u.addProperty("mobile", "1370000" + String.format("%04d", Integer.parseInt(id)));
            u.addProperty("password", Session.PASSWORD);
            u.addProperty("real_name", surname + "医生" + id);
            u.addProperty("sex", "1");
            u.addProperty("headimg", "http://app.example/img/doctor" + id + ".png");
            u.addProperty("company", "仁和医院");
            u.addProperty("position", "主治医师");
            u.addProperty("yx_accid", "abc" + id);
            u.addProperty("yx_token", "t0k" + id);
            u.addProperty("is_certification", "1");
            u.addProperty("is_doctor", 1);
            u.addProperty("team_id", "0");
            u.addProperty("all_info_ok", "1");
            u.addProperty("info_ok", "1");
            Backend.server.table("users").add(u);
            return u;
        }
    }

    /** A new patient of the doctor; returns the patient's user id. */
    private static String patient(JsonObject doctor, String name) {
        synchronized (Backend.server) {
            // The patient id comes from seq, not from the users table's nextId.
            String id = String.valueOf(7000 + seq.incrementAndGet());
            JsonObject row = new JsonObject();
            row.addProperty("user_id", id);
            row.addProperty("accid", "user_" + id);
            row.addProperty("headimg", "http://app.example/img/patient" + id + ".png");
            row.addProperty("doctor_id", str(doctor, "id"));
            row.addProperty("cat_id", "0");
            row.addProperty("name", name);
            row.addProperty("age", "50");
            Backend.server.table("patients").add(row);
            return id;
        }
    }

    /** A new treatment record of the patient; returns its bl_id. */
    private static String record(String patient, String base) {
        synchronized (Backend.server) {
            // Record ids come from the same counter as patient ids, so the two never match.
            String id = String.valueOf(7000 + seq.incrementAndGet());
            JsonObject row = new JsonObject();
            row.addProperty("bl_id", id);
            row.addProperty("user_id", patient);
            row.addProperty("bl_doctor", "医生");
            row.addProperty("bl_time", "2024-05-01");
            row.addProperty("bl_base", base);
            row.addProperty("bl_result", "待查");
            row.addProperty("bl_pic_1", "");
            row.add("history_info", new JsonArray());
            row.add("yizhu_info", new JsonArray());
            Backend.server.table("case_records").add(row);
            return id;
        }
    }

    /** A referral from one doctor to another, as consultationSub stores it; returns its zz_id. */
    private static String consultation(JsonObject from, JsonObject to, String patient, String status, String bl) {
        synchronized (Backend.server) {
            // Consultation ids come from the table's nextId.
            String id = String.valueOf(Backend.server.nextId("consultations"));
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("from_user_id", str(from, "id"));
            row.addProperty("to_user_id", str(to, "id"));
            row.addProperty("patient_id", patient);
            row.addProperty("note", "请会诊" + patient);
            row.addProperty("note_img", "http://app.example/img/note" + id + ".png");
            row.addProperty("bl_id", bl);
            row.addProperty("status", status);
            row.addProperty("addtime", "2024-05-01 10:00");
            // deleted_by starts empty; a doctor's delete adds that doctor's id to it.
            row.add("deleted_by", new JsonArray());
            Backend.server.table("consultations").add(row);
            return id;
        }
    }

    private static long accepted(Collection<String> zz) {
        // Counts the consultations whose status is "1".
        return zz.stream().filter(id -> "1".equals(str(row(id), "status"))).count();
    }

    private static JsonObject row(String zz) {
        return find("consultations", "id", zz);
    }

    private static JsonObject find(String table, String field, String value) {
        // Every table read takes the same lock as the writes above.
        synchronized (Backend.server) {
            return Backend.server.find(table, field, value);
        }
    }

    private static String name(String patient) {
        return str(find("patients", "user_id", patient), "name");
    }

    private static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        // A missing field or a JSON null reads as "".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- screens ----

    private static void login(JsonObject doctor) {
        // Only the session matters here; the intent Session.login returns is not used.
        Session.login(str(doctor, "mobile"), Session.PASSWORD);
    }

    /** Types into the search header and presses the keyboard's search key. */
    private static void search(Activity activity, String text) {
        activity.findViewById(R.id.item_head_search).performClick();
        EditText edit = activity.findViewById(R.id.search_edit_search);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The view of the list's row at the adapter position, after a layout pass. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out at 1080 by 4000 so holders exist for every position that fits;
        // positions past that are reached with Backend.scrolledTo.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View dialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        // A missing view gives null rather than an exception.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** A small JPEG in the app's files, as a gallery pick hands it over. */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 40 by 30 bitmap as a JPEG at quality 90 into the app's files directory.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
