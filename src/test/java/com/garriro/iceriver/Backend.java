package com.garriro.iceriver;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import backend.BackendServer;

/** Starts the backend stand-in once on a free port, points the app at it, and waits for replies. */
public final class Backend {

    public static final BackendServer server;

    static {
        try {
            server = new BackendServer().start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("iceriver.server", server.address());
        // Glide (4.9) set up here, on the test's thread: set up first by a login's image download on a background
        // thread after its test ended, it finds no package and stays broken for every later test
        Glide.get(RuntimeEnvironment.getApplication());
    }

    private Backend() {
    }

    /** Runs the main looper until no request of the app is on its way and their replies have been handled. */
    public static void waitForReplies() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on other threads), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
