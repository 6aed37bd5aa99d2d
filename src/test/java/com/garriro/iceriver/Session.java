package com.garriro.iceriver;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garriro.iceriver.ui.activity.login.LoginActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Logs in through the launcher screen, as a user would, against the backend stand-in. */
public final class Session {

    /** Seeded doctors (stubs/server/data/seed-accounts.json); password {@link #PASSWORD}. */
    public static final String DOCTOR = "13800000001", DOCTOR2 = "13800000002", UNCERTIFIED = "13800000003";
    public static final String PASSWORD = "123456";

    private Session() {
    }

    /** Fills the login form, ticks the agreement, taps login; returns the screen started after it. */
    public static Intent login(String phone, String password) {
        Object unused = Backend.server;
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
