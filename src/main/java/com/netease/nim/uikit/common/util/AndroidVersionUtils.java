/*
 * Wraps Build.VERSION.SDK_INT so callers can test the running Android level against a constant.
 */
package com.netease.nim.uikit.common.util;

import android.os.Build;

public class AndroidVersionUtils {
    /**
     * @return  SDK版本
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * @param sdkVersion 需要检查的SDK版本
     * @return  Android是否不低于指定SDK版本号
     */
    public static boolean checkSdkVersion(int sdkVersion) {
        // The test is inclusive, so a device on level 23 passes checkSdkVersion(23).
        return getSdkVersion() >= sdkVersion;
    }

    /**
     * Android版本号
     */
    public class Version extends Build.VERSION_CODES {
    }
}
