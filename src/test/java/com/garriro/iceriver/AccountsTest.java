/*
 * Robolectric tests of where login leads. A certified doctor reaches the main screen with a token,
 * user id and chat account stored in the application's preferences; an uncertified one is sent to
 * the certification screen.
 */
package com.garriro.iceriver;

import android.content.Intent;

import com.garriro.iceriver.ui.activity.MainActivity;
import com.garriro.iceriver.ui.activity.mine.UserCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Test
    public void certifiedDoctorLogsInToTheMainScreen() {
        Intent next = Session.doctor();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The empty default makes a missing token fail the check.
        assertFalse(App.getApplication().sp.getString("token", "").isEmpty());
        assertEquals("1", App.getApplication().sp.getString("uid", ""));
        assertEquals("abc1", App.getApplication().sp.getString("im_username", ""));
    }

    @Test
    public void uncertifiedDoctorIsSentToCertification() {
        Intent next = Session.login(Session.UNCERTIFIED, Session.PASSWORD);
        assertEquals(UserCheckActivity.class.getName(), next.getComponent().getClassName());
    }
}
