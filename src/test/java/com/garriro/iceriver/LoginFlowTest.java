/*
 * Drives the registration, password-reset, agreement-link and refused log-in screens under
 * Robolectric, clicking views and following each recorded intent into the next activity. The tests
 * wait on conditions with Backend.waitFor, and SMS codes are read by reflection from a static map
 * in backend.Accounts instead of being typed by hand. Requests sent through OkGo's client pass an
 * interceptor installed before each test, so tests can assert how many calls went out. The helpers
 * submitLogin, start, text and assertAgreement share one pattern: build an activity with setup()
 * and look up views by id.
 */
package com.garriro.iceriver;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garriro.iceriver.ui.activity.MainActivity;
import com.garriro.iceriver.ui.activity.WebView1Activity;
import com.garriro.iceriver.ui.activity.WebViewActivity;
import com.garriro.iceriver.ui.activity.login.LicenseActivity;
import com.garriro.iceriver.ui.activity.login.LoginActivity;
import com.garriro.iceriver.ui.activity.login.PswdResetActivity;
import com.garriro.iceriver.ui.activity.login.PswdResetFinishActivity;
import com.garriro.iceriver.ui.activity.login.RegisterActivity;
import com.garriro.iceriver.ui.activity.login.RegisterFinishActivity;
import com.garriro.iceriver.ui.activity.mine.OffAccountEnterActivity;
import com.garriro.iceriver.ui.activity.mine.UserCheckActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: register, reset the password, the agreement links, and the refused log-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /** Requests the app sent in this test (counted in the OkHttp client every request passes). */
    private final AtomicInteger requests = new AtomicInteger();

    /**
     * JUnit makes a new test instance per method, so the counter starts at zero in every test.
     */
    @Before
    public void countRequests() {
        // Reading the static field forces Backend's class initialization to run now, before OkGo's
        // client is replaced below; the value itself is not used.
        Object unused = Backend.server;
        // newBuilder() copies the current client's settings, so the interceptor is added on top of
        // what is already configured.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    requests.incrementAndGet();
                    // The interceptor only counts; the request goes on unchanged and its real
                    // response is returned.
                    return chain.proceed(chain.request());
                }).build());
    }

    @Test
    public void registerMakesAnAccountThatLogsIn() {
        // Each test uses its own number (0301, 0302, 0303 endings) so the accounts they create
        // stay apart.
        String phone = "13912340301";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register).performClick();
        // The click only records an intent; start checks its target class and builds that screen
        // from it.
        RegisterActivity register = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());

        text(register, R.id.register_phone, phone);
        TextView getSms = register.findViewById(R.id.register_getsms);
        getSms.performClick();
        // The code is stored under purpose:phone, here register:13912340301; waiting until it
        // exists means the code request was handled.
        Backend.waitFor(() -> sms("register:" + phone) != null);
        // Once a code is sent the button shows a countdown, digits followed by S such as 60S, and
        // stops taking clicks.
        assertTrue(getSms.getText().toString().matches("\\d+S"));
        assertFalse(getSms.isClickable());

        text(register, R.id.register_sms, sms("register:" + phone));
        register.findViewById(R.id.register_agree_check).performClick();
        register.findViewById(R.id.register_next).performClick();
        // peek leaves the intent queued, so the get call on the next line still returns it.
        Backend.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        RegisterFinishActivity finish = start(RegisterFinishActivity.class, shadowOf(register).getNextStartedActivity());

        text(finish, R.id.register_finish_pswd, "secret1");
        text(finish, R.id.register_finish_pswdagain, "secret1");
        finish.findViewById(R.id.register_finish_next).performClick();
        Backend.waitFor(() -> shadowOf(finish).peekNextStartedActivity() != null);
        // A fresh registration is sent on to UserCheckActivity, not the main screen.
        assertEquals(UserCheckActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        assertEquals("secret1", Backend.server.find("users", "mobile", phone).get("password").getAsString());
        // Registration must also leave a non-empty token in the app's shared preferences.
        assertFalse(App.getApplication().sp.getString("token", "").isEmpty());

        // Logging in again with the new credentials yields an intent for the same check screen.
        assertEquals(UserCheckActivity.class.getName(), Session.login(phone, "secret1").getComponent().getClassName());
    }

    @Test
    public void registerRefusesAKnownPhoneAndAWrongCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Session.DOCTOR is an existing account, so asking for a code must be refused with the
        // already-registered toast.
        text(register, R.id.register_phone, Session.DOCTOR);
        register.findViewById(R.id.register_getsms).performClick();
        Backend.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        String phone = "13912340302";
        RegisterActivity other = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        text(other, R.id.register_phone, phone);
        other.findViewById(R.id.register_getsms).performClick();
        Backend.waitFor(() -> sms("register:" + phone) != null);
        // Picks a code that surely differs from the one sent: 000000, or 111111 if 000000 was the
        // real code.
        text(other, R.id.register_sms, sms("register:" + phone).equals("000000") ? "111111" : "000000");
        other.findViewById(R.id.register_agree_check).performClick();
        other.findViewById(R.id.register_next).performClick();
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must not advance to the finish screen.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void resetPasswordLetsTheNewOneLogInAndRefusesTheOld() {
        String phone = "13912340303";
        JsonObject user = new JsonObject();
        // The user row is written straight into the users table with the next id, skipping
        // registration; yx_accid becomes abc plus that id, such as abc7 for id 7.
        user.addProperty("id", String.valueOf(Backend.server.nextId("users")));
        user.addProperty("mobile", phone);
        user.addProperty("password", "oldpass");
        user.addProperty("real_name", "赵六");
        user.addProperty("yx_accid", "abc" + user.get("id").getAsString());
        user.addProperty("yx_token", "t0k");
        user.addProperty("is_certification", "1");
        user.addProperty("is_doctor", 1);
        Backend.server.table("users").add(user);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forget link must be centred, which the message takes as a sign of the theme's button
        // style.
        assertEquals("a button in the theme's button style", Gravity.CENTER, ((TextView) login.findViewById(R.id.login_forget)).getGravity());
        login.findViewById(R.id.login_forget).performClick();
        PswdResetActivity reset = start(PswdResetActivity.class, shadowOf(login).getNextStartedActivity());
        text(reset, R.id.reset_phone, phone);
        reset.findViewById(R.id.reset_getsms).performClick();
        Backend.waitFor(() -> sms("reset:" + phone) != null);
        text(reset, R.id.reset_sms, sms("reset:" + phone));
        reset.findViewById(R.id.reset_next).performClick();
        Backend.waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        PswdResetFinishActivity finish = start(PswdResetFinishActivity.class, shadowOf(reset).getNextStartedActivity());

        text(finish, R.id.reset_finish_pswd, "newpass");
        text(finish, R.id.reset_finish_pswdagain, "newpass");
        finish.findViewById(R.id.reset_finish_next).performClick();
        Backend.waitFor(() -> shadowOf(finish).peekNextStartedActivity() != null);
        // Finishing a reset returns to the login screen instead of logging in.
        assertEquals(LoginActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());

        // Unlike the freshly registered account, this seeded user logs in straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), Session.login(phone, "newpass").getComponent().getClassName());
        // The old password goes through the real login screen and must be refused with the
        // server's wrong-password toast.
        submitLogin(phone, "oldpass", true);
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void agreementLinksOpenTheirTexts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_license).performClick();
        // Both login links open WebViewActivity with their own title and string resource; the
        // account-cancel link below uses WebView1Activity.
        assertAgreement(WebViewActivity.class, shadowOf(login).getNextStartedActivity(), "用户协议", R.string.license);
        login.findViewById(R.id.register_text_license2).performClick();
        assertAgreement(WebViewActivity.class, shadowOf(login).getNextStartedActivity(), "隐私政策", R.string.privacy_policy);

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.register_text_license).performClick();
        assertAgreement(WebViewActivity.class, shadowOf(register).getNextStartedActivity(), "用户协议", R.string.license);

        OffAccountEnterActivity off = Robolectric.buildActivity(OffAccountEnterActivity.class).setup().get();
        off.findViewById(R.id.tv_off_yx).performClick();
        assertAgreement(WebView1Activity.class, shadowOf(off).getNextStartedActivity(), "注销协议", R.string.off_account_license);

        // LicenseActivity shows the agreement in its own license_text view, not webview_text.
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        assertEquals("用户服务协议", ((TextView) license.findViewById(R.id.item_head_title)).getText().toString());
        assertEquals(license.getString(R.string.license), ((TextView) license.findViewById(R.id.license_text)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = submitLogin(Session.DOCTOR, "654321", true);
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // Exactly one request went out, the login call itself.
        assertEquals(1, requests.get());
    }

    @Test
    public void malformedPhoneEmptyPasswordOrUntickedAgreementSendNothing() {
        // Ten digits, one short of the eleven used elsewhere, must fail the format check.
        submitLogin("1380000001", Session.PASSWORD, true);
        assertEquals("请输入正确格式手机号码", ShadowToast.getTextOfLatestToast());
        submitLogin(Session.DOCTOR, "", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        LoginActivity unticked = submitLogin(Session.DOCTOR, Session.PASSWORD, false);
        assertEquals("请勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // Draining the main looper runs any posted work, so a request queued after the toast would
        // be counted before the zero check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // All three refusals must happen before any network call.
        assertEquals(0, requests.get());
        assertNull(shadowOf(unticked).getNextStartedActivity());
    }

    /**
     * Builds a fresh login screen for each attempt; the agreement box is set with setChecked, not
     * clicked, so its state is known whatever its default is.
     */
    private static LoginActivity submitLogin(String phone, String password, boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(login, R.id.login_phone, phone);
        text(login, R.id.login_pswd, password);
        ((CheckBox) login.findViewById(R.id.register_cb_agree)).setChecked(agree);
        login.findViewById(R.id.login_login).performClick();
        return login;
    }

    /**
     * Checks that the intent targets screen, launches it, and compares the header title and the
     * body text with the given string resource id.
     */
    private static void assertAgreement(Class<? extends Activity> screen, Intent intent, String title, int text) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity shown = start(screen, intent);
        assertEquals(title, ((TextView) shown.findViewById(R.id.item_head_title)).getText().toString());
        assertEquals(shown.getString(text), ((TextView) shown.findViewById(R.id.webview_text)).getText().toString());
    }

    /**
     * Fails with an assertion if nothing was started or the wrong class was, instead of a later
     * null dereference, and returns the set-up activity as T.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The view is cast to EditText, so id must name an editable field.
     */
    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The last SMS code the stand-in "sent" for purpose:phone (its gateway log, read directly). */
    @SuppressWarnings("unchecked")
    private static String sms(String key) {
        // A null result means no code has been sent yet for that key, which is what the waitFor
        // loops poll for; reflection failures become an AssertionError so the test fails at once.
        try {
            Field f = Class.forName("backend.Accounts").getDeclaredField("sms");
            f.setAccessible(true);
            // get(null) reads the field as static; the unchecked cast assumes String keys and
            // values.
            return ((Map<String, String>) f.get(null)).get(key);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
