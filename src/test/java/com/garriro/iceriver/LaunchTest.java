/*
 * Boots the app under Robolectric and checks that the package's launcher intent names
 * LoginActivity, which then builds with its phone and password fields present.
 */
package com.garriro.iceriver;

import android.content.Intent;

import com.garriro.iceriver.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void appStartsOnTheLoginScreen() {
        // The runtime must have created the app's own Application class before its context is used
        // to look up the launcher entry.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The intent comes from the package manager, so this checks what the manifest declares as
        // launcher.
        Intent launch = App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.login_phone));
        assertNotNull(activity.findViewById(R.id.login_pswd));
    }
}
