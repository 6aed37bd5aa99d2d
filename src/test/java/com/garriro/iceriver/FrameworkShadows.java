package com.garriro.iceriver;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Shadows that let the framework behave here as on a device where Robolectric's defaults differ; listed under
 * "shadows" in robolectric.properties, so that every test runs in the one sandbox (and talks to its one backend).
 */
public final class FrameworkShadows {

    private FrameworkShadows() {
    }

    /**
     * The framework's own TabHost: Robolectric's shadow puts the tab indicators into the TabHost, where MainActivity
     * (which looks for them in the TabWidget) finds no tabs to mark or switch.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** LocalActivityManager (the embedded chat) asks the SDK sandbox, which Robolectric's package manager lacks. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    /**
     * SystemClock.sleep in real time (at most half a second), so NotifyService's poller paces itself and the
     * suggestion's two messages follow each other as on a device.
     */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class PacedClock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            try {
                Thread.sleep(Math.min(millis, 500));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
