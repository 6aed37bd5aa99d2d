/*
 * Drives the wallet screens end to end in Robolectric. Each test logs in through Session, either
 * as seeded doctor 1 or as a fresh doctor that ownDoctor adds with a chosen balance, then builds
 * each activity by hand from the intent the previous screen started. It polls with Backend.waitFor
 * until the asynchronous replies reach the views. Results are checked both on screen and directly
 * in Backend.server's tables (wallets, orders, charges), so a test asserts what was stored as well
 * as what was shown. Tests that change data use a doctor of their own, so the seeded rows that
 * other tests count stay as they are.
 */
package com.garriro.iceriver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garriro.iceriver.mynew.AboutActivity;
import com.garriro.iceriver.mynew.AfterSaleActivity;
import com.garriro.iceriver.mynew.AfterSaleDetailsActivity;
import com.garriro.iceriver.mynew.IncomeActivity;
import com.garriro.iceriver.mynew.MyAccountActivity;
import com.garriro.iceriver.mynew.SettingreferActivity;
import com.garriro.iceriver.mynew.WithdrawActivity;
import com.garriro.iceriver.mynew.WithdrawDetailsActivity;
import com.garriro.iceriver.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet (mine tab → my account) against the backend stand-in: seeded doctor 1, or a doctor of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void myAccountShowsTheBalanceAndTheFee() {
        // Session.doctor returns the intent of the screen started after login, so MainActivity is
        // built from it; tab index 3 is the fourth tab, the mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.doctor()).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.main_tabs)).setCurrentTab(3);
        // The mine list fills asynchronously; its count must exceed 6 so that position 6, the row
        // clicked next, exists.
        Backend.waitFor(() -> {
            ListView list = main.findViewById(R.id.mine_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 6;
        });
        ((ListView) main.findViewById(R.id.mine_list)).performItemClick(null, 6, 6);
        // getNextStartedActivity consumes the intent, so it is read once and then reused to build
        // the account screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, next).setup().get();
        // Waiting on both the balance and the fee line makes sure both replies have arrived before
        // the other totals are asserted.
        Backend.waitFor(() -> text(account, R.id.account_yu_e).equals("520.00") && !text(account, R.id.item_mine_text_status1).isEmpty());
        assertEquals("1280.00", text(account, R.id.zongshouru));
        assertEquals("60.00", text(account, R.id.yufukuan));
        assertEquals("20元/次", text(account, R.id.item_mine_text_status1));
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsListed() {
        // A fresh doctor with a balance of 100.00 keeps this withdrawal out of doctor 1's seeded
        // wallet and withdrawal list.
        String me = ownDoctor("100.00");
        MyAccountActivity account = myAccount("100.00");
        account.findViewById(R.id.ll_2).performClick();
        // The account screen starts the withdraw screen for a result; the request is kept so that
        // the result can be handed back later.
        ShadowActivity.IntentForResult toWithdraw = shadowOf(account).getNextStartedActivityForResult();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, toWithdraw.intent).setup().get();
        assertEquals("您可提现金额为：100.00 元", text(withdraw, R.id.tv_accountYuE));
        EditText amount = withdraw.findViewById(R.id.et_income_money);
        // Typing 305 and then deleting the character at index 2 leaves 30, which checks that
        // editing the amount keeps send enabled; 100.00 minus 30 gives the 70.00 asserted below.
        amount.setText("305");
        amount.getText().delete(2, 3);
        assertTrue("send stays enabled while an amount is left", withdraw.findViewById(R.id.bt_send).isEnabled());
        fillAndSend(withdraw);
        Backend.waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The stored wallet row is read directly, which proves the balance was lowered on the
        // server side and not only on screen.
        assertEquals("70.00", Backend.server.find("wallets", "user_id", me).get("balance").getAsString());

        // Handing the withdraw result back to the account screen makes it reload, so the shown
        // balance follows the stored 70.00.
        shadowOf(account).receiveResult(toWithdraw.intent, shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
        Backend.waitFor(() -> text(account, R.id.account_yu_e).equals("70.00"));
        account.findViewById(R.id.ll_Withdraw).performClick();
        WithdrawDetailsActivity details = Robolectric.buildActivity(WithdrawDetailsActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        RecyclerView rows = details.findViewById(R.id.rv_income);
        // The new doctor has only this withdrawal, so exactly one row, still under review, is
        // expected.
        Backend.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("¥ 30.00", text(rows.getChildAt(0), R.id.tv_money));
        assertEquals("审核中", text(rows.getChildAt(0), R.id.tv_money2));
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        String me = ownDoctor("50.00");
        MyAccountActivity account = myAccount("50.00");
        account.findViewById(R.id.ll_2).performClick();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_income_money)).setText(".");
        fillAndSend(withdraw);
        assertEquals("请输入提现金额!", ShadowToast.getTextOfLatestToast());
        Backend.waitForReplies();
        ((EditText) withdraw.findViewById(R.id.et_income_money)).setText("80");
        fillAndSend(withdraw);
        // 80 is above the 50.00 balance; the refusal arrives as a toast, the screen stays open and
        // the stored balance is unchanged.
        Backend.waitFor(() -> "提现金额不能大于可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        assertEquals("50.00", Backend.server.find("wallets", "user_id", me).get("balance").getAsString());
    }

    @Test
    public void withdrawalDetailsListTheDoctorsWithdrawals() {
        Session.doctor();
        // Built without an intent; the rows asserted below are doctor 1's seeded withdrawals.
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.ll_Withdraw).performClick();
        WithdrawDetailsActivity details = Robolectric.buildActivity(WithdrawDetailsActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        assertEquals("提现明细", text(details, R.id.item_head_title));
        RecyclerView rows = details.findViewById(R.id.rv_income);
        // Doctor 1 has two seeded withdrawals; the first row is the rejected one and the second
        // the paid one, as the asserts below check.
        Backend.waitFor(() -> rows.getChildCount() == 2);
        View refused = rows.getChildAt(0), paid = rows.getChildAt(1);
        assertEquals("TX202404150002", text(refused, R.id.tv_num));
        assertEquals("¥ 150.00", text(refused, R.id.tv_money));
        assertEquals("驳回", text(refused, R.id.tv_money2));
        assertEquals("TX202403010001", text(paid, R.id.tv_num));
        assertEquals("成功", text(paid, R.id.tv_money2));
        assertTrue(text(paid, R.id.tv_num2).startsWith("2024-03-01"));
    }

    @Test
    public void withdrawalExplanationIsShown() {
        Session.doctor();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.ll_4).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        // The explanation text arrives asynchronously, so the wait is on its heading before its
        // content is checked.
        Backend.waitFor(() -> text(about, R.id.rv_tv_show).startsWith("提现说明"));
        assertTrue(text(about, R.id.rv_tv_show).contains("提现金额不能超过可提现余额"));
    }

    @Test
    public void openOrderOpensItsTeamChatAndRefundShowsItsDetails() {
        Session.doctor();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.ll_3).performClick();
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        RecyclerView rows = income.findViewById(R.id.rv_income);
        // Doctor 1 has four seeded orders; the wait also needs laid-out children, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out yet.
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 0);
        View open = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵丽", text(open, R.id.item_circle_team_text_info));
        assertEquals("进行中", text(open, R.id.item_circle_team_text_info3));
        open.performClick();
        // Tapping an ongoing order starts the team chat screen with account 2001, which must open
        // without finishing and show the consultation title.
        Intent chat = shadowOf(income).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2001", chat.getStringExtra("account"));
        TeamMessageActivity team = Robolectric.buildActivity(TeamMessageActivity.class, chat).setup().get();
        assertFalse(team.isFinishing());
        assertEquals("赵丽的咨询", ((TextView) team.findViewById(com.netease.nim.uikit.R.id.nim_message_title)).getText().toString());

        // Row 2 may lie off screen, so it is scrolled into view and waited for before use; it is a
        // refund order whose button opens the after-sale details.
        rows.scrollToPosition(2);
        Backend.waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        View refund = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("周敏", text(refund, R.id.item_circle_team_text_info));
        assertEquals(View.VISIBLE, refund.findViewById(R.id.bt_income).getVisibility());
        refund.findViewById(R.id.bt_income).performClick();
        AfterSaleDetailsActivity details = Robolectric.buildActivity(AfterSaleDetailsActivity.class,
                shadowOf(income).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> text(details, R.id.tv_refund_money).equals("25.00"));
        assertEquals("医生未及时回复", text(details, R.id.tv_problem));
        assertEquals("处理备注：已联系患者核实", text(details, R.id.tv_remark));
    }

    @Test
    public void reusedOrderRowsShowTheirOwnPriceAndStatus() {
        // A doctor of its own has no seeded orders, so the list holds exactly these ten; they are
        // added under the server lock so that nextId and the inserts do not interleave with other
        // holders of the lock.
        String me = ownDoctor("0.00");
        synchronized (Backend.server) {
            for (int i = 0; i < 10; i++) {
                JsonObject order = new JsonObject();
                order.addProperty("id", String.valueOf(Backend.server.nextId("orders")));
                order.addProperty("doctor_id", me);
                order.addProperty("user_name", "病友" + i);
                // i % 3 cycles the statuses 0, 1, 2 while order_type alternates between 0 and 1,
                // so for example i=3 gives status 0 with type 1, and reused views must be rebound
                // across mixed rows.
                order.addProperty("status", String.valueOf(i % 3));
                order.addProperty("order_type", i % 2 == 0 ? "0" : "1");
                order.addProperty("price", "30");
                order.addProperty("pay_time", "2024-01-1" + i + " 10:00");
                Backend.server.table("orders").add(order);
            }
        }
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        RecyclerView rows = income.findViewById(R.id.rv_income);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        // Scrolling from the last row back to the first makes RecyclerView recycle views, so a row
        // that kept an earlier binding's price or status would fail.
        for (int position : new int[]{9, 8, 7, 6, 5, 4, 3, 2, 1, 0}) {
            rows.scrollToPosition(position);
            Backend.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            // Free consultations show no price; the others show the 30 stored on the order.
            boolean free = text(row, R.id.item_circle_team_text_info2).equals("免费咨询");
            assertEquals(free ? "" : "+  30 元", text(row, R.id.tv_price));
            // The row's name is unique per order here and finds the stored order, whose status
            // maps 0 to ongoing, 1 to completed and anything else to an empty label.
            String status = Backend.server.find("orders", "user_name", text(row, R.id.item_circle_team_text_info)).get("status").getAsString();
            assertEquals(status.equals("0") ? "进行中" : status.equals("1") ? "已完成" : "", text(row, R.id.item_circle_team_text_info3));
        }
    }

    @Test
    public void afterSaleSendTakesTapsOncePicturesArePicked() throws Exception {
        Session.doctor();
        AfterSaleActivity sale = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        View send = sale.findViewById(R.id.bt_send);
        // Send is not clickable until a picture has been chosen.
        assertFalse(send.isClickable());
        // The camera tap starts the picture picker; its reply is built below from a small real PNG
        // written to the cache directory.
        sale.findViewById(R.id.identity_camera).performClick();
        File picture = new File(sale.getCacheDir(), "sale.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(picture.getPath()));
        // The picker's own intent is answered with RESULT_OK and a select_result list holding one
        // path, which is how the screen receives a chosen picture.
        shadowOf(sale).receiveResult(shadowOf(sale).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        assertTrue(send.isClickable());
        // Send becomes clickable but must not be left in the pressed state.
        assertFalse(send.isPressed());
    }

    @Test
    public void feeChoicesAreSavedAndKept() {
        String me = ownDoctor("0.00");
        MyAccountActivity account = myAccount("0.00");
        // A new doctor starts without a fee charge, which the account screen shows as free.
        Backend.waitFor(() -> text(account, R.id.item_mine_text_status1).equals("免费"));

        SettingreferActivity fee = openFee(account);
        fee.findViewById(R.id.rl_2).performClick();
        // Choosing row rl_2 stores type 1 with a fee of 20 and closes the screen.
        Backend.waitFor(fee::isFinishing);
        assertEquals(1, charge(me).get("type").getAsInt());
        assertEquals("20", charge(me).get("fee").getAsString());
        // The result is handed back under a freshly built SettingreferActivity intent; the fee
        // line then reads 20.0 元/次, a different format from the 20元/次 shown on first load.
        shadowOf(account).receiveResult(new Intent(account, SettingreferActivity.class), shadowOf(fee).getResultCode(), shadowOf(fee).getResultIntent());
        assertEquals("20.0 元/次", text(account, R.id.item_mine_text_status1));

        fee = openFee(account);
        ((EditText) fee.findViewById(R.id.et_shuruzidingyi)).setText(".");
        fee.findViewById(R.id.bt_queding).performClick();
        // A lone dot is refused locally with a toast, and the screen stays open.
        assertEquals("请输入自定义价格!", ShadowToast.getTextOfLatestToast());
        Backend.waitForReplies();
        assertFalse(fee.isFinishing());
        ((EditText) fee.findViewById(R.id.et_shuruzidingyi)).setText("18.5");
        fee.findViewById(R.id.bt_queding).performClick();
        Backend.waitFor(fee::isFinishing);
        assertEquals("18.5", charge(me).get("fee").getAsString());
        // Reopening the fee screen shows the saved custom price in its input field.
        assertEquals("18.5", text(openFee(account), R.id.et_shuruzidingyi));

        fee = openFee(account);
        ((ViewGroup) fee.findViewById(R.id.tl_2)).getChildAt(1).performClick();
        Backend.waitFor(fee::isFinishing);
        assertEquals(0, charge(me).get("type").getAsInt());
        assertEquals(View.INVISIBLE, openFee(account).findViewById(R.id.bt_queding).getVisibility());
    }

    // ---- helpers ----

    private static String text(Activity activity, int id) {
        // Casts without a check: a missing id gives a NullPointerException and a view that is not
        // a TextView gives a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup, but inside a list row instead of an activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Adds a certified doctor of this test's own (a copy of doctor 1) with a wallet and logs in as them; returns the id. */
    private static String ownDoctor(String balance) {
        String id, phone;
        // The new id, the user and the wallet are created in one block locked on the server, so
        // nextId's value is added before any other holder of the lock can ask for one.
        synchronized (Backend.server) {
            id = String.valueOf(Backend.server.nextId("users"));
            // The id is zero-padded to four digits, so id 12 gives 13910000012; an id above 9999
            // makes the number longer.
            phone = "1391000" + String.format("%04d", Integer.parseInt(id));
            // A deep copy of seeded user 1 is edited, so user 1's own row stays as it was.
            JsonObject user = Backend.server.find("users", "id", "1").deepCopy();
            user.addProperty("id", id);
            user.addProperty("mobile", phone);
            user.addProperty("yx_accid", "abc" + id);
            user.addProperty("team_id", "0"); // not one more doctor of doctor 1's team (whose assistant lists them)
            Backend.server.table("users").add(user);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("user_id", id);
            wallet.addProperty("balance", balance);
            wallet.addProperty("income", balance);
            wallet.addProperty("advince", "0.00");
            Backend.server.table("wallets").add(wallet);
        }
        // Logging in with the new phone makes every later screen in the test act as this doctor.
        Session.login(phone, Session.PASSWORD);
        return id;
    }

    /**
     * Waiting for the expected balance confirms that the screen has loaded this doctor's wallet.
     */
    private static MyAccountActivity myAccount(String balance) {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Backend.waitFor(() -> text(account, R.id.account_yu_e).equals(balance));
        return account;
    }

    /**
     * Fills the account and name fields but leaves the amount as the caller set it, then taps
     * send.
     */
    private static void fillAndSend(WithdrawActivity withdraw) {
        ((EditText) withdraw.findViewById(R.id.et_zhanghao)).setText("wallet@example.com");
        ((EditText) withdraw.findViewById(R.id.et_name)).setText("测试");
        withdraw.findViewById(R.id.bt_send).performClick();
    }

    private static SettingreferActivity openFee(MyAccountActivity account) {
        // ll_1 starts the fee settings screen, and the helper builds it from that intent,
        // consuming it.
        account.findViewById(R.id.ll_1).performClick();
        return Robolectric.buildActivity(SettingreferActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the doctor's stored charge row on each call, so the asserts always see the latest
     * saved values.
     */
    private static JsonObject charge(String user) {
        return Backend.server.find("charges", "user_id", user);
    }
}
