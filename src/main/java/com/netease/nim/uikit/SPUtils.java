/*
 * Saves and reads single values in the private "config" SharedPreferences file. It picks the typed
 * setter by the runtime class of the value given to put, and the typed getter by the class of the
 * default given to get.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置工具, 与 BaseApplication/BaseActivity 的 sp 共用文件 "config"。
 * 值的类型由传入的值 (put) 或默认值 (get) 决定。
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, Double included, is stored as its toString text, so reading it back
            // needs a String default.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get in the same process already sees the value.
        editor.apply();
    }

    /**
     * The default picks the getter: get(ctx, "k", 0) calls getInt and returns an Integer. If the
     * key holds a different type, the platform getter throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Every other default is cast to String, so a null default works, while a Double default
        // throws ClassCastException here.
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
