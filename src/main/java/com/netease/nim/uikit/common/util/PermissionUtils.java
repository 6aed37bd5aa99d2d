/*
 * Requests runtime permissions on Android 6.0 (level M) and later, returning true only when a
 * request was actually issued. Below level M both methods skip the check and return false.
 */
package com.netease.nim.uikit.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    /**
     * Single-permission form that requests just that one permission when it is denied.
     */
    public static boolean checkPermission(@NonNull Activity activity, @NonNull String permission,
                                          @NonNull int permissionRequestCode) {
        boolean result = false;
        if (AndroidVersionUtils.checkSdkVersion(Build.VERSION_CODES.M)) {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(activity, permission)) {
                String[] perms = new String[]{permission};
                activity.requestPermissions(perms, permissionRequestCode);
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public static boolean checkPermission(@NonNull Activity activity, @NonNull String[] permissions,
                                          @NonNull int permissionRequestCode) {
        boolean result = false;
        if (AndroidVersionUtils.checkSdkVersion(Build.VERSION_CODES.M)) {

            // Stops at the first denied entry but requests the whole array, so with only CAMERA
            // denied all four permissions are still passed to requestPermissions.
            for (String perms : permissions) {
                if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(activity, perms)) {
                    activity.requestPermissions(permissions, permissionRequestCode);
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
