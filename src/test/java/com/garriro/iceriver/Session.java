package com.garriro.iceriver;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garriro.iceriver.ui.activity.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** Logs in through the launcher screen, as a user would, against the backend stand-in. */
public final class Session {

    /** Seeded doctors (stubs/server/data/seed-accounts.json); password {@link #PASSWORD}. */
    public static final String DOCTOR = "13800000001", DOCTOR2 = "13800000002", UNCERTIFIED = "13800000003";
    public static final String PASSWORD = "123456";

    /** The application of the test that logged in last. */
    private static Application loggedIn;

    private Session() {
    }

    /** Fills the login form, ticks the agreement, taps login; returns the screen started after it. */
    public static Intent login(String phone, String password) {
        Object unused = Backend.server;
        if (loggedIn != RuntimeEnvironment.getApplication()) {
            // the first login of a test: screens of earlier tests stay registered on the (static) default EventBus
            // and would take its events (and sticky ones), so each test gets a new bus
            loggedIn = RuntimeEnvironment.getApplication();
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        }
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_pswd)).setText(password);
        ((CheckBox) activity.findViewById(R.id.register_cb_agree)).setChecked(true);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens started before this login are not its answer
        }
        activity.findViewById(R.id.login_login).performClick();
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in as the first seeded doctor. */
    public static Intent doctor() {
        return login(DOCTOR, PASSWORD);
    }
}
