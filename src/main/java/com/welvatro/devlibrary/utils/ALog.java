/*
 * Static wrapper over android.util.Log that logs under one shared tag only while debug is on,
 * prefixing each message with the caller's class, method and line.
 */
package com.welvatro.devlibrary.utils;

import android.util.Log;

/**
 * 自定义的日志类,可以在打印日志的最外层包裹调用判断来去除日志信息
 */
public class ALog {

    private static String TAG    = "ALOG";
    /**
     * Defaults to false, so nothing is logged until setDebug(true) is called.
     */
    private static boolean debug;

    /**
     * Verbose 日志
     *
     * @param msg
     */
    public static void v(String msg) {
        // The check comes first, so the stack-trace lookup in getTitle is skipped while logging is
        // off.
        if (debug) {
            Log.v(TAG, getTitle() + msg);
        }
    }

    /**
     * Debug 日志
     *
     * @param msg
     */
    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, getTitle() + msg);
        }
    }

    /**
     * Info 日志
     *
     * @param msg
     */
    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, getTitle() + msg);
        }
    }

    /**
     * Warn 日志
     *
     * @param msg
     */
    public static void w(String msg) {
        if (debug) {
            Log.w(TAG, getTitle() + msg);
        }
    }

    /**
     * Error 日志
     *
     * @param msg
     */
    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, getTitle() + msg);
        }
    }

    /**
     * 是否打印日志
     *
     * @param isDebug
     */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setTAG(String tag) {
        TAG = tag;
    }

    /**
     * 获取Log 展示开头的内容
     *
     * @return
     */
    public static String getTitle() {
        // Index 4 skips the stack-query frames, getTitle and the logging method, landing on
        // whoever called v, d, i, w or e; a direct getTitle call yields a frame further up.
        StackTraceElement elm = Thread.currentThread().getStackTrace()[4];
        String className = elm.getClassName();
        return className + "." + elm.getMethodName() + "(" + elm.getLineNumber() + "): ";
    }
}
