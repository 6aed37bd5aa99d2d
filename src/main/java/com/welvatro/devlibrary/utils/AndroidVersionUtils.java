/*
 * Static helpers comparing the running device's API level from Build.VERSION.SDK_INT.
 */
package com.welvatro.devlibrary.utils;

public class AndroidVersionUtils {

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static boolean checkSdkVersion(int sdkVersion) {
        // True at or above the given level, so 30 passes on an API 33 device.
        return android.os.Build.VERSION.SDK_INT >= sdkVersion;
    }

    /*
     @see android.os.Build.VERSION_CODES
     */
    public class Version extends android.os.Build.VERSION_CODES {

    }
}
