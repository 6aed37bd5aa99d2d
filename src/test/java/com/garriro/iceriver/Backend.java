package com.garriro.iceriver;

import android.os.Looper;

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
    }

    private Backend() {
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
