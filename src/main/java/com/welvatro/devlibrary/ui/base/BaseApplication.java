/*
 * At start, records itself and its application context in static fields and opens the private
 * "config" preferences with one shared editor, the same file the base activity and fragment open.
 */
package com.welvatro.devlibrary.ui.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用基类: 保存全局 Context 与偏好设置文件 "config"
 */
public class BaseApplication extends Application {

    public static Context mContext;

    private static BaseApplication application;

    public SharedPreferences sp;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mContext = getApplicationContext();
        sp = getSharedPreferences("config", MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getApplication() {
        return application;
    }
}
