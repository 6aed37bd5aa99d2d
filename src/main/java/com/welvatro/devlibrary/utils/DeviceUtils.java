/*
 * Reads the display width and height in pixels from the display metrics of the given context's
 * resources.
 */
package com.welvatro.devlibrary.utils;

import android.content.Context;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 屏幕宽度 (像素)
     */
    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度 (像素)
     */
    public static int heightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
