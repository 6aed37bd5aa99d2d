/*
 * Robolectric tests that drive the screens reached from the app's mine tab against the in-process
 * server held in Backend.server, checking each screen's views and toasts and the server rows the
 * screens change. Each test logs a doctor in with login(), builds MainActivity from the intent it
 * returns, and walks on by reading the next started intent from the shadow application and
 * building that activity with open(). A result goes back only when a test hands it over with
 * receiveResult, so the order of taps, waits and results in each test mirrors the order a real
 * user's screens would see. Rows of the server are shared with the tests as JsonObjects and are
 * read and written under the lock on Backend.server. The static main controller and the PHONES
 * counter are the only state the helpers keep between calls.
 */
package com.garriro.iceriver;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garriro.iceriver.db.dao.UserInfoDao;
import com.garriro.iceriver.mynew.HospitallActivity;
import com.garriro.iceriver.mynew.MyAccountActivity;
import com.garriro.iceriver.ui.activity.MainActivity;
import com.garriro.iceriver.ui.activity.WebViewActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamLeaderActivity;
import com.garriro.iceriver.ui.activity.circle.NewCircleTeamActivity;
import com.garriro.iceriver.ui.activity.home.StudyShareDetailsActivity;
import com.garriro.iceriver.ui.activity.login.LoginActivity;
import com.garriro.iceriver.ui.activity.mine.AboutActivity;
import com.garriro.iceriver.ui.activity.mine.AddrSelectActivity;
import com.garriro.iceriver.ui.activity.mine.BindPhoneActivity;
import com.garriro.iceriver.ui.activity.mine.ChangePswdActivity;
import com.garriro.iceriver.ui.activity.mine.CheckFailActivity;
import com.garriro.iceriver.ui.activity.mine.Code2Activity;
import com.garriro.iceriver.ui.activity.mine.InfoEditActivity;
import com.garriro.iceriver.ui.activity.mine.OffAccountEnterActivity;
import com.garriro.iceriver.ui.activity.mine.SettingActivitiy;
import com.garriro.iceriver.ui.activity.mine.StudyShareActivity;
import com.garriro.iceriver.ui.activity.mine.UserBaseInfoActivity;
import com.garriro.iceriver.ui.activity.mine.UserBaseInfoEditActivity;
import com.garriro.iceriver.ui.activity.mine.UserBaseInfoEditListActivity;
import com.garriro.iceriver.ui.activity.mine.UserCheckActivity;
import com.garriro.iceriver.ui.activity.mine.UserInfoActivity;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.impl.ImClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers lock Backend.server around every read or write of a server row, and tests take the same
 * lock where they need the server held still, so a row is never read halfway through a change.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Supplies the last four digits of every phone number made here, for new doctors and for the
     * number bound in bindingANewPhoneNeedsItsCode alike, so no two numbers in a run collide; the
     * first call gives 13712340001, and a count past 9999 would make the number one digit longer.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    // ---- helpers

    /** Adds a doctor of this test's own (password 123456) and returns its row. */
    private static JsonObject newDoctor(boolean certified) {
        // Holding the lock makes taking the next id and adding the row one step, so two doctors
        // cannot get the same id.
        synchronized (Backend.server) {
            JsonObject user = new JsonObject();
            // The id also names the other per-user values: for id 7 the row gets real_name 测试7,
            // yx_accid abc7 and yx_token t0k7.
            String id = String.valueOf(Backend.server.nextId("users"));
            user.addProperty("id", id);
            // The format pads the counter to four digits, e.g. a counter of 12 gives 13712340012.
            user.addProperty("mobile", String.format("1371234%04d", PHONES.incrementAndGet()));
            user.addProperty("password", Session.PASSWORD);
            user.addProperty("real_name", "测试" + id);
            user.addProperty("sex", "1");
            user.addProperty("headimg", "");
            user.addProperty("company", "仁和医院");
            user.addProperty("position", "主治医师");
            user.addProperty("yx_accid", "abc" + id);
            user.addProperty("yx_token", "t0k" + id);
            // The certification flag is stored as the string "1" or "0" while is_doctor is a
            // number; tests compare it as a string through field(), and an uncertified doctor is
            // sent to the certification form at login.
            user.addProperty("is_certification", certified ? "1" : "0");
            user.addProperty("is_doctor", 1);
            // The same object is returned, so tests later see through field() what the server has
            // written into this row, such as a new mobile, sex or certification state.
            Backend.server.table("users").add(user);
            return user;
        }
    }

    /**
     * Returns the property as a string, or null when the row lacks it; assertNull(field(user,
     * "hospital")) relies on the null.
     */
    private static String field(JsonObject row, String name) {
        synchronized (Backend.server) {
            return row.has(name) ? row.get(name).getAsString() : null;
        }
    }

    /**
     * Counts the rows of the named table whose user_id equals the user's id, e.g. 1 after two
     * honors were added and one deleted; every row of the table needs a user_id, since a missing
     * one makes get() return null and the call throw.
     */
    private static int rows(String table, JsonObject user) {
        synchronized (Backend.server) {
            int n = 0;
            for (JsonElement e : Backend.server.table(table)) n += e.getAsJsonObject().get("user_id").getAsString().equals(field(user, "id")) ? 1 : 0;
            return n;
        }
    }

    /**
     * Controller of the MainActivity built by the latest mineTab call; tests reach it as
     * MineTest.main to step its lifecycle, because their local variable main hides the field.
     */
    private static ActivityController<MainActivity> main;

    /** The next screen started, skipping the permission requests the screens make on the way. */
    private static Intent next() {
        // Each call consumes entries from the shadow application's queue of started activities; a
        // null result means the queue is empty.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Logs in (with nothing left over from earlier screens) and returns the screen started after it. */
    private static Intent login(String phone, String password) {
        // Draining the queue first makes the intent returned below the one started by this login
        // and not one left by an earlier screen.
        while (next() != null) {
            // drop what earlier screens started
        }
        return Session.login(phone, password);
    }

    /** Taps a view as a user would: ButterKnife ignores a second tap before the looper has run. */
    private static void click(Activity activity, int id) {
        // Running the main looper first lets posted work finish, which is what allows ButterKnife
        // to accept the next click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Logs the user in and opens the mine tab; waits until the header shows the user's name. */
    private static MainActivity mineTab(JsonObject user) {
        // The intent the login started becomes MainActivity's launch intent, and setup() takes the
        // activity through create, start and resume before the tab is switched.
        main = Robolectric.buildActivity(MainActivity.class, login(field(user, "mobile"), Session.PASSWORD)).setup();
        MainActivity activity = main.get();
        ((FragmentTabHost) activity.findViewById(R.id.main_tabs)).setCurrentTab(3);
        // Tab index 3 was selected just above; the header view may not exist until that tab's
        // fragment is built, so the wait checks for null before comparing the name.
        Backend.waitFor(() -> activity.findViewById(R.id.mine_text_name) != null
                && field(user, "real_name").equals(text(activity, R.id.mine_text_name)));
        return activity;
    }

    /** Taps a row of the mine list and returns the screen it starts. */
    private static Intent row(Activity main, int position) {
        // A fresh view is built for the row and the position is passed as both position and id;
        // the returned intent is null when the tap starts nothing.
        ListView list = main.findViewById(R.id.mine_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return next();
    }

    /** Taps the view and returns the screen it starts (checked by class). */
    private static Intent tap(Activity activity, int id, Class<?> expected) {
        // Comparing class names keeps a test from opening the wrong screen when a tap starts
        // something unexpected.
        click(activity, id);
        Intent next = next();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * setup() runs the activity up to resumed; any result it sets reaches its caller only when a
     * test passes it on with receiveResult.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Works for EditText too, since EditText extends TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * String.valueOf turns a missing toast into the string "null", so comparing it with equals
     * never throws.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The view showing this text (or null). */
    private static View find(View root, String text) {
        // Depth-first search starting with the root itself; the first view whose whole text equals
        // the given text wins, so a partial match is not found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same depth-first walk as the text search, returning the first view of the given type, the
     * root included.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for a list entry with this text and taps its row. */
    private static void tapText(Activity activity, String text) {
        // The view is searched again after the wait because the lambda's result is only a boolean.
        View root = activity.getWindow().getDecorView();
        Backend.waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Picks 广东省 广州市 天河区 on the certification form. */
    private static void pickArea(UserCheckActivity check) {
        // The intent returned by tap is reused as the request in receiveResult so the form matches
        // the result to its request; the selector is expected to finish after the third level, the
        // district.
        Intent intent = tap(check, R.id.identity_addr, AddrSelectActivity.class);
        AddrSelectActivity addr = open(AddrSelectActivity.class, intent);
        tapText(addr, "广东省");
        tapText(addr, "广州市");
        tapText(addr, "天河区");
        assertTrue(addr.isFinishing());
        shadowOf(check).receiveResult(intent, Activity.RESULT_OK, shadowOf(addr).getResultIntent());
        assertEquals("广东省 广州市 天河区", text(check, R.id.identity_addr));
    }

    /** Picks a hospital of the chosen area from the second page of the list. */
    private static void pickHospital(UserCheckActivity check, String name) {
        // The hospital list first shows 20 entries; scrolling to the last one loads a second page
        // of 2, for 22 in all, and scrolling to index 21 lays out those new rows before the name
        // is searched for.
        Intent intent = tap(check, R.id.identity_hospital, HospitallActivity.class);
        HospitallActivity hospitals = open(HospitallActivity.class, intent);
        RecyclerView list = hospitals.findViewById(R.id.rv_hospitall);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(21);
        tapText(hospitals, name);
        shadowOf(check).receiveResult(intent, Activity.RESULT_OK, shadowOf(hospitals).getResultIntent());
        assertEquals(name, text(check, R.id.identity_hospital));
    }

    /** Four certificate images through the image selector. */
    private static void pickImages(UserCheckActivity check) throws Exception {
        // The selector is asked for at most four images; the four 40 by 30 PNG files are written
        // to the form's cache directory and their paths handed back under select_result, after
        // which the camera button is expected to be hidden.
        click(check, R.id.identity_camera);
        Intent selector = next();
        assertEquals(4, selector.getIntExtra("max_select_count", 0));
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            File file = new File(check.getCacheDir(), "cert" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        shadowOf(check).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        assertEquals(View.GONE, check.findViewById(R.id.identity_camera).getVisibility());
    }

    /** Taps the delete-account button and confirms; waits until the screen closes. */
    private static void confirmDeletion(OffAccountEnterActivity off) {
        // The confirmation is a framework DialogFragment tagged ClearReadDialog, looked up through
        // getFragmentManager(), and its confirm button is tapped once it exists.
        click(off, R.id.tv_off);
        Backend.waitFor(() -> off.getFragmentManager().findFragmentByTag("ClearReadDialog") != null);
        DialogFragment confirm = (DialogFragment) off.getFragmentManager().findFragmentByTag("ClearReadDialog");
        confirm.getDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.waitFor(off::isFinishing);
    }

    /** The status badge of the first row of the mine list. */
    private static View status(ListView list) {
        // Builds row 0 afresh from the adapter, so the badge reflects the adapter's current data
        // rather than a view laid out earlier.
        return list.getAdapter().getView(0, null, list).findViewById(R.id.item_mine_text_status);
    }

    private static SettingActivitiy settings(MainActivity main) {
        // Opens settings from the gear icon of the mine tab header.
        return open(SettingActivitiy.class, tap(main, R.id.mine_img_setting, SettingActivitiy.class));
    }

    // ---- job 1: the mine tab

    @Test
    public void mineTabShowsTheProfileAndOpensEachRow() {
        // Uses the account found by Session.DOCTOR, whose job 主任医师 differs from the 主治医师 that
        // newDoctor gives, so the header's text is read from that account's row.
        MainActivity main = mineTab(Backend.server.find("users", "mobile", Session.DOCTOR));
        assertEquals("主任医师", text(main, R.id.mine_text_job));
        assertEquals("已认证", text(main, R.id.mine_text_status));
        ListView list = main.findViewById(R.id.mine_list);
        // the team row opens what the team status (a reply of its own) says
        Backend.waitFor(() -> list.getAdapter().getCount() == 8 && App.getApplication().sp.getInt("team_status", 3) == 1);
        assertEquals(UserCheckActivity.class.getName(), row(main, 0).getComponent().getClassName());
        assertEquals(UserInfoActivity.class.getName(), row(main, 1).getComponent().getClassName());
        assertEquals(UserBaseInfoActivity.class.getName(), row(main, 2).getComponent().getClassName());
        // With a team status of 1 the team row opens the team leader screen for team 1.
        Intent team = row(main, 3);
        assertEquals(CircleTeamLeaderActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1", team.getStringExtra("team_id"));
        assertEquals(StudyShareActivity.class.getName(), row(main, 5).getComponent().getClassName());
        assertEquals(MyAccountActivity.class.getName(), row(main, 6).getComponent().getClassName());
        assertEquals(NewCircleTeamActivity.class.getName(), row(main, 7).getComponent().getClassName());
        // Row 4 switches to the patients tab through the TabWidget's tab views, which Robolectric's TabHost
        // shadow never adds, so it is not tapped here.

        // The screen goes before the profile's reply is in: the reply is only saved.
        synchronized (Backend.server) {
            // The lock is held across the restart and the destroy, so server work needing the same
            // lock waits until the activity is gone; the test then calls Backend.waitForReplies
            // before ending.
            MineTest.main.pause().stop().start();
            MineTest.main.stop().destroy();
        }
        Backend.waitForReplies();
    }

    @Test
    public void mineTabWithoutATokenOpensLogin() {
        // A new doctor has no is_qcode_show of 1, which leaves the QR row out.
        MainActivity main = mineTab(newDoctor(true));
        // is_qcode_show is not 1: no QR row.
        assertEquals(7, ((ListView) main.findViewById(R.id.mine_list)).getAdapter().getCount());
        // With an empty token, restarting the main screen shows 请重新登录 and starts LoginActivity.
        App.getApplication().sp.edit().putString("token", "").apply();
        MineTest.main.pause().stop().start();
        assertEquals("请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    // ---- job 2: certification

    @Test
    public void certificationIsSubmittedAndItsRefusalShowsInTheTab() throws Exception {
        // The stored area and hospital are plain strings with no ids, which is what makes the
        // first commit below refused.
        JsonObject user = newDoctor(true);
        synchronized (Backend.server) {
            user.addProperty("pcd", "广东省 广州市 天河区");
            user.addProperty("hospital", "广州海珠口腔医院");
        }
        MainActivity main = mineTab(user);
        UserCheckActivity check = open(UserCheckActivity.class, row(main, 0));
        // Waiting for the hospital shows the form has loaded the profile before it is typed into.
        Backend.waitFor(() -> "广州海珠口腔医院".equals(text(check, R.id.identity_hospital)));
        type(check, R.id.identity_name, "周敏");
        // Fourteen digits are not a valid ID card number; the form sends it, and the server's
        // review marks the request refused with is_certification 2.
        type(check, R.id.identity_idcard, "44010619800101");
        pickImages(check);
        // The stored area has no ids: it is picked again before anything is sent.
        click(check, R.id.identity_commit);
        // This first commit is refused on the device with a toast before anything is sent, and the
        // form stays open.
        assertEquals("请重新填写地区!", toast());
        assertFalse(check.isFinishing());
        // Picking the area and hospital through their selectors supplies the ids the second commit
        // needs.
        pickArea(check);
        pickHospital(check, "广州海珠口腔医院");
        click(check, R.id.identity_commit);
        Backend.waitFor(check::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals("周敏", field(user, "real_name"));
        assertEquals("广东省 广州市 天河区", field(user, "pcd"));
        assertEquals("广州海珠口腔医院", field(user, "hospital"));
        // certificates holds the count of uploaded images, 4 here.
        assertEquals("4", field(user, "certificates"));
        // A number that is not an ID card number is refused by the review.
        assertEquals("2", field(user, "is_certification"));

        // Cycling the lifecycle makes the tab load the profile again; the first row's badge then
        // shows 认证失败, the header 未认证, and tapping the badge opens CheckFailActivity.
        MineTest.main.pause().stop().start().resume();
        ListView list = main.findViewById(R.id.mine_list);
        Backend.waitFor(() -> "认证失败".equals(((TextView) status(list)).getText().toString()));
        assertEquals("未认证", text(main, R.id.mine_text_status));
        status(list).performClick();
        assertEquals(CheckFailActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void certificationWithTheIdCardLeftEmptyIsNotSent() throws Exception {
        // An uncertified doctor is sent straight to the certification form at login instead of the
        // main screen.
        JsonObject user = newDoctor(false);
        Intent next = login(field(user, "mobile"), Session.PASSWORD);
        assertEquals(UserCheckActivity.class.getName(), next.getComponent().getClassName());
        UserCheckActivity check = open(UserCheckActivity.class, next);
        Backend.waitFor(() -> field(user, "mobile").equals(text(check, R.id.identity_phone)));
        pickArea(check);
        pickHospital(check, "广州海珠妇幼保健院");
        pickImages(check);
        click(check, R.id.identity_commit);
        // With the ID card field empty the form refuses before sending, so the row keeps
        // is_certification 0 and gains no hospital property.
        assertEquals("请完善信息", toast());
        assertFalse(check.isFinishing());
        assertEquals("0", field(user, "is_certification"));
        assertNull(field(user, "hospital"));
    }

    // ---- job 3: profile

    @Test
    public void profileFieldsSexBirthdayAndAvatarAreSaved() {
        JsonObject user = newDoctor(true);
        MainActivity main = mineTab(user);
        UserInfoActivity info = open(UserInfoActivity.class, row(main, 1));
        Backend.waitFor(() -> field(user, "real_name").equals(text(info, R.id.userinfo_name_edit)));

        // The address row opens the shared edit screen with key address.
        Intent editIntent = tap(info, R.id.userinfo_addr, InfoEditActivity.class);
        assertEquals("address", editIntent.getStringExtra("key"));
        InfoEditActivity edit = open(InfoEditActivity.class, editIntent);
        type(edit, R.id.infoedit_edit, "广州市越秀区中山路8号");
        // Back only starts the save: the screen finishes after the server replies, with result
        // code 1 rather than RESULT_OK.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse("the back key waits for the save", edit.isFinishing());
        Backend.waitFor(edit::isFinishing);
        assertEquals(1, shadowOf(edit).getResultCode());
        assertEquals("广州市越秀区中山路8号", field(user, "address"));
        // The local user record is updated as well, with the other fields such as the company left
        // as they were.
        UserInfoDao dao = UserInfoUtils.getUserInfoDao();
        assertEquals("广州市越秀区中山路8号", dao.getAddress());
        assertEquals("仁和医院", dao.getComp());
        // Result code 1 is passed back so the profile shows the new address.
        shadowOf(info).receiveResult(editIntent, 1, shadowOf(edit).getResultIntent());
        assertEquals("广州市越秀区中山路8号", text(info, R.id.userinfo_addr_edit));

        // On the sex picker, value 2 is shown as 女 and saved as sex 2.
        click(info, R.id.userinfo_sex);
        Dialog sexPicker = ShadowAlertDialog.getLatestDialog();
        find(sexPicker.getWindow().getDecorView(), NumberPicker.class).setValue(2);
        ((android.app.AlertDialog) sexPicker).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> "女".equals(text(info, R.id.userinfo_sex_edit)));
        click(info, R.id.userinfo_birth);
        Dialog datePicker = ShadowAlertDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 gives May and the field reads 1980-05-03.
        find(datePicker.getWindow().getDecorView(), DatePicker.class).updateDate(1980, 4, 3);
        ((android.app.AlertDialog) datePicker).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> "1980-05-03".equals(text(info, R.id.userinfo_birth_edit)));

        // The avatar from the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registering a camera activity lets ACTION_IMAGE_CAPTURE resolve; the permission is
        // granted first so the tap goes straight to capture.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(info, R.id.userinfo_img);
        // The first item of the avatar dialog is the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_item1).performClick();
        Intent capture = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera's reply is a 64 by 64 bitmap under the data extra.
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));

        // The header's save button sends every edited field at once; the avatar is stored as a
        // base64 JPEG data URL.
        click(info, R.id.item_head_edit);
        Backend.waitFor(info::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("2", field(user, "sex"));
        assertEquals("1980-05-03", field(user, "birthday"));
        assertEquals("广州市越秀区中山路8号", field(user, "address"));
        assertTrue(field(user, "headimg").startsWith("data:image/jpeg;base64,"));
    }

    // ---- job 4: my QR code

    @Test
    public void qrCodeCardShowsAndALongPressSavesIt() {
        // The account found by Session.DOCTOR is user 1, named 张明, as the QR content below shows.
        MainActivity main = mineTab(Backend.server.find("users", "mobile", Session.DOCTOR));
        UserInfoActivity info = open(UserInfoActivity.class, row(main, 1));
        Backend.waitFor(() -> "张明".equals(text(info, R.id.userinfo_name_edit)));
        Code2Activity code = open(Code2Activity.class, tap(info, R.id.userinfo_code, Code2Activity.class));
        Backend.waitFor(() -> "张明".equals(text(code, R.id.mine_qr_code_text_name)));
        assertEquals("主任医师", text(code, R.id.mine_qr_code_text_job));
        assertEquals("仁和医院", text(code, R.id.mine_qr_code_text_comp));
        ImageView shown = code.findViewById(R.id.mine_qr_code_img_code);
        // Backend.qrText reads the content of the shown image; the code holds the user's id and
        // name as JSON.
        Backend.waitFor(() -> Backend.qrText(shown) != null);
        assertEquals("{\"user_id\":\"1\",\"real_name\":\"张明\"}", Backend.qrText(shown));
        // A long press asks whether to save; confirming writes exactly one non-empty file into the
        // app's external Pictures directory.
        code.findViewById(R.id.mine_qr_code_img_code).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_case_submit).performClick();
        Backend.waitFor(() -> !ask.isShowing());
        File[] saved = code.getExternalFilesDir("Pictures").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    // ---- job 5: expert card

    @Test
    public void expertCardSavesTheAbstractAndItsListsShowWhatIsAddedAndDeleted() {
        // A new doctor has no abstract, so the card shows 未设置 for it.
        JsonObject user = newDoctor(true);
        MainActivity main = mineTab(user);
        Intent cardIntent = row(main, 2);
        UserBaseInfoActivity card = open(UserBaseInfoActivity.class, cardIntent);
        Backend.waitFor(() -> "未设置".equals(text(card, R.id.mine_baseinfo_userinfo_edit)));

        Intent abstractIntent = tap(card, R.id.mine_baseinfo_userinfo, UserBaseInfoEditActivity.class);
        UserBaseInfoEditActivity abstractEdit = open(UserBaseInfoEditActivity.class, abstractIntent);
        type(abstractEdit, R.id.mine_baseinfo_edit_msg, "擅长糖尿病的综合管理。");
        // Saving posts the abstract as doctor_abstract, and after the result is passed back the
        // card shows 已填写.
        click(abstractEdit, R.id.item_head_edit);
        Backend.waitFor(abstractEdit::isFinishing);
        assertEquals("擅长糖尿病的综合管理。", field(user, "doctor_abstract"));
        shadowOf(card).receiveResult(abstractIntent, shadowOf(abstractEdit).getResultCode(), null);
        Backend.waitFor(() -> "已填写".equals(text(card, R.id.mine_baseinfo_userinfo_edit)));

        // Honors are kept in the server's honors table and specialities in majors; each list row
        // of the card shows 已填写 once it has an entry.
        editList(card, user, R.id.mine_baseinfo_honor, "获得荣誉", "honors", "2019年度优秀医师", "青年医师奖");
        editList(card, user, R.id.mine_baseinfo_focus, "主攻专业", "majors", "内分泌科", "糖尿病");
        Backend.waitFor(() -> "已填写".equals(text(card, R.id.mine_baseinfo_honor_edit))
                && "已填写".equals(text(card, R.id.mine_baseinfo_focus_edit)));
    }

    /** Adds two entries to a list of the expert card, deletes the first, then goes back to the card. */
    private static void editList(UserBaseInfoActivity card, JsonObject user, int rowId, String title, String table, String first, String second) {
        // Each added entry goes through its own edit screen, titled for the list, and the result
        // is passed back to the list screen.
        Intent listIntent = tap(card, rowId, UserBaseInfoEditListActivity.class);
        UserBaseInfoEditListActivity list = open(UserBaseInfoEditListActivity.class, listIntent);
        RecyclerView rows = list.findViewById(R.id.mine_baseinfo_edit_list_recycler);
        Backend.waitFor(() -> rows.getAdapter() != null);
        for (String entry : new String[]{first, second}) {
            Intent addIntent = tap(list, R.id.mine_baseinfo_edit_list_bt_add, UserBaseInfoEditActivity.class);
            UserBaseInfoEditActivity add = open(UserBaseInfoEditActivity.class, addIntent);
            assertEquals(title, text(add, R.id.item_head_title));
            type(add, R.id.mine_baseinfo_edit_msg, entry);
            click(add, R.id.item_head_edit);
            Backend.waitFor(add::isFinishing);
            // The list builds a new adapter when it reloads, so a changed adapter reference marks
            // the reload as done.
            RecyclerView.Adapter<?> before = rows.getAdapter();
            shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
            Backend.waitFor(() -> rows.getAdapter() != before);
        }
        // After both adds the list holds 2 entries; the delete button in the first entry's row
        // removes it, leaving 1 in the list and 1 row for the user in the server table.
        Backend.waitFor(() -> find(rows, second) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        View firstRow = (View) find(rows, first).getParent();
        firstRow.findViewById(R.id.item_mine_baseinfo_delete).performClick();
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        assertEquals(1, rows(table, user));
        Backend.waitFor(() -> find(rows, first) == null);
        // The back button finishes the list, and its result is passed to the card so the card
        // refreshes its state.
        click(list, R.id.item_head_back);
        shadowOf(card).receiveResult(listIntent, shadowOf(list).getResultCode(), null);
    }

    // ---- job 6: my study share

    @Test
    public void studyShareLoadsMoreAfterEachRefreshAndARowOpensTheArticle() throws Exception {
        // The account found by Session.DOCTOR2 has 16 articles; the adapter holds 11 items after
        // the first page and 17 after scrolling loads the second.
        MainActivity main = mineTab(Backend.server.find("users", "mobile", Session.DOCTOR2));
        StudyShareActivity share = open(StudyShareActivity.class, row(main, 5));
        RecyclerView list = share.findViewById(R.id.studyshare_rc);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 17);
        // Newest first: each article's row shows its own title.
        for (int id = 1; id <= 16; id++) {
            JsonObject article = Backend.server.find("academic_articles", "id", String.valueOf(id));
            list.scrollToPosition(17 - id);
            Backend.waitFor(() -> find(list, field(article, "post_title")) != null);
        }
        View title = find(list, field(Backend.server.find("academic_articles", "id", "16"), "post_title"));
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        // Tapping the row of article 16 opens its details with essay_id 16.
        title.performClick();
        Intent article = next();
        assertEquals(StudyShareDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("16", article.getStringExtra("essay_id"));

        // a pull to refresh starts paging over: scrolling to the end loads page 2 again
        RecyclerView.Adapter before = list.getAdapter();
        // A pull to refresh builds a new adapter with the first page only, 11 items, and scrolling
        // loads page 2 again to 17.
        HomeTest.pullToRefresh((SwipeRefreshLayout) share.findViewById(R.id.studyshare_refresh));
        Backend.waitFor(() -> list.getAdapter() != before && list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 17);
    }

    // ---- job 7: settings

    @Test
    public void bindingANewPhoneNeedsItsCode() {
        JsonObject user = newDoctor(true);
        String old = field(user, "mobile");
        SettingActivitiy settings = settings(mineTab(user));
        BindPhoneActivity bind = open(BindPhoneActivity.class, tap(settings, R.id.setting_bindphone, BindPhoneActivity.class));
        // The screen shows the current number, checked only by its ending.
        Backend.waitFor(() -> text(bind, R.id.bindphone_phone).endsWith(old));
        // The new number uses the same counter as newDoctor with a different prefix.
        String phone = String.format("1361234%04d", PHONES.incrementAndGet());
        type(bind, R.id.bindphone_newphone, phone);
        click(bind, R.id.bindphone_code);
        Backend.waitFor(() -> "验证码发送成功".equals(toast())); // else its toast may come after the refusal's
        // The code typed first is made sure to differ from the one the server stored: 111111 if
        // the stored code is 000000, else 000000; the wrong code leaves the mobile unchanged.
        type(bind, R.id.bindphone_sms, "000000".equals(field(Backend.server.find("bind_codes", "mobile", phone), "code")) ? "111111" : "000000");
        click(bind, R.id.bindphone_commit);
        Backend.waitFor(() -> "验证码错误".equals(toast()));
        assertEquals(old, field(user, "mobile"));
        // The stored code is then typed and the bind succeeds, changing the row's mobile.
        type(bind, R.id.bindphone_sms, field(Backend.server.find("bind_codes", "mobile", phone), "code"));
        click(bind, R.id.bindphone_commit);
        Backend.waitFor(bind::isFinishing);
        assertEquals("更换号码成功", toast());
        assertEquals(phone, field(user, "mobile"));
    }

    @Test
    public void changedPasswordLogsIn() {
        // The first screen checks the old password; on success it finishes and starts a second
        // ChangePswdActivity carrying Pswd 102, where the new password is set.
        JsonObject user = newDoctor(true);
        SettingActivitiy settings = settings(mineTab(user));
        ChangePswdActivity first = open(ChangePswdActivity.class, tap(settings, R.id.setting_changepswd, ChangePswdActivity.class));
        type(first, R.id.changepswd_edit_msg, Session.PASSWORD);
        click(first, R.id.changepswd_text_commit);
        Backend.waitFor(first::isFinishing);
        Intent secondIntent = next();
        assertEquals(102, secondIntent.getIntExtra("Pswd", 0));
        ChangePswdActivity second = open(ChangePswdActivity.class, secondIntent);
        type(second, R.id.changepswd_edit_msg, "654321");
        click(second, R.id.changepswd_text_commit);
        Backend.waitFor(second::isFinishing);
        assertEquals("密码修改成功", toast());
        // Logging in with the new password reaches the main screen.
        assertEquals(MainActivity.class.getName(), login(field(user, "mobile"), "654321").getComponent().getClassName());
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        // A wrong old password gets a toast, starts no screen, keeps the first screen open and
        // leaves the stored password as it was.
        JsonObject user = newDoctor(true);
        SettingActivitiy settings = settings(mineTab(user));
        ChangePswdActivity first = open(ChangePswdActivity.class, tap(settings, R.id.setting_changepswd, ChangePswdActivity.class));
        type(first, R.id.changepswd_edit_msg, "000000");
        click(first, R.id.changepswd_text_commit);
        Backend.waitFor(() -> "原密码错误".equals(toast()));
        assertNull(next());
        assertFalse(first.isFinishing());
        assertEquals(Session.PASSWORD, field(user, "password"));
    }

    @Test
    public void aboutShowsTheAgreementAndDeletesTheAccount() {
        // About shows the site and the WeChat id from the server, and the agreement link opens a
        // web view titled 用户协议.
        JsonObject user = newDoctor(true);
        SettingActivitiy settings = settings(mineTab(user));
        Intent aboutIntent = tap(settings, R.id.setting_about, AboutActivity.class);
        AboutActivity about = open(AboutActivity.class, aboutIntent);
        Backend.waitFor(() -> "www.iceriver.example".equals(text(about, R.id.mine_about_text_page)));
        assertEquals("iceriver_doctor", text(about, R.id.mine_about_text_wx));
        assertEquals("用户协议", tap(about, R.id.fwxy, WebViewActivity.class).getStringExtra("title"));

        Intent offIntent = tap(about, R.id.off_account, OffAccountEnterActivity.class);
        OffAccountEnterActivity off = open(OffAccountEnterActivity.class, offIntent);
        // Deleting without agreeing to the terms only shows a toast; tapping rl_checked gives the
        // agreement.
        click(off, R.id.tv_off);
        assertEquals("请同意服务条款!", toast());
        click(off, R.id.rl_checked);
        // A refused deletion (a token the server does not know) closes without the OK result.
        String token = App.getApplication().sp.getString("token", "");
        App.getApplication().sp.edit().putString("token", "unknown").apply();
        confirmDeletion(off);
        assertEquals("失败了,请重试", toast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(off).getResultCode());
        App.getApplication().sp.edit().putString("token", token).apply();

        // The second attempt, with the real token, removes the user row; passing the result back
        // closes About, and About's result makes settings start LoginActivity with the token
        // cleared to an empty string.
        OffAccountEnterActivity again = open(OffAccountEnterActivity.class, tap(about, R.id.off_account, OffAccountEnterActivity.class));
        click(again, R.id.rl_checked);
        confirmDeletion(again);
        synchronized (Backend.server) {
            assertNull(Backend.server.find("users", "mobile", field(user, "mobile")));
        }
        shadowOf(about).receiveResult(offIntent, shadowOf(again).getResultCode(), null);
        assertTrue(about.isFinishing());
        shadowOf(settings).receiveResult(aboutIntent, shadowOf(about).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("", App.getApplication().sp.getString("token", null));
    }

    @Test
    public void logoutEndsTheImSessionClearsTheKeysAndClosesTheMainScreen() {
        // The IM session is up once its account is abc2; logout ends it, clears four keys to empty
        // strings and starts LoginActivity, and passing settings' result back finishes the main
        // screen.
        MainActivity main = mineTab(Backend.server.find("users", "mobile", Session.DOCTOR2));
        Intent settingsIntent = tap(main, R.id.mine_img_setting, SettingActivitiy.class);
        SettingActivitiy settings = open(SettingActivitiy.class, settingsIntent);
        Backend.waitFor(() -> "abc2".equals(ImClient.get().getAccount()));
        click(settings, R.id.setting_text_exit);
        assertNull(ImClient.get().getAccount());
        for (String key : new String[]{"token", "im_username", "im_pswd", "is_certification"}) {
            assertEquals(key, "", App.getApplication().sp.getString(key, null));
        }
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(main).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        assertTrue(main.isFinishing());
    }
}
