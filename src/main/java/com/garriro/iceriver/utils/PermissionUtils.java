/*
 * Starts a runtime permission request when a permission is not yet granted, and reports whether it
 * did. Both versions return true only when they called requestPermissions, so the answer arrives
 * later in the activity's onRequestPermissionsResult with the given code. False means nothing was
 * requested, either because the version check for M failed or because every permission checked is
 * already granted.
 */
package com.garriro.iceriver.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.welvatro.devlibrary.utils.AndroidVersionUtils;

/**
 * 权限检查帮助类
 */
public class PermissionUtils {

    /**
     * 检查权限
     *
     * @param activity                Activity
     * @param permission              权限名
     * @param permissionRequestCode   权限请求Code
     * @return 是否请求了权限
     */
    public static boolean checkPermission(@NonNull Activity activity, @NonNull String permission, @NonNull int permissionRequestCode){

        // Runtime requests apply from M on. When this check fails, false is returned without
        // asking.
        if(AndroidVersionUtils.checkSdkVersion(Build.VERSION_CODES.M)){

            //检查是否有权限
            if(PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(activity,permission)){

                // Activity.requestPermissions exists from M on, which is why it is reached only
                // inside the version check.
                activity.requestPermissions(new String[]{permission},permissionRequestCode);

                //请求权限
                return true;

            }else{
                //不请求权限
                return false;
            }

        }else{
            //不请求权限
            return false;
        }
    }

    /**
     * 检查权限
     *
     * @param activity                Activity
     * @param permissions              权限名
     * @param permissionRequestCode   权限请求Code
     * @return 是否请求了权限
     */
    public static boolean checkPermission(@NonNull Activity activity, @NonNull String[] permissions, @NonNull int permissionRequestCode){

        if(AndroidVersionUtils.checkSdkVersion(Build.VERSION_CODES.M)){

            // Stops at the first denied permission. An empty array requests nothing and returns
            // false.
            for(String permission:permissions){

                //检查是否有权限
                if(PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(activity,permission)){

                    // Requests the whole array, already-granted entries included, so the result
                    // callback reports on every permission passed in.
                    activity.requestPermissions(permissions,permissionRequestCode);
                    //请求权限
                    return true;

                }
            }

        }
        //不请求权限
        return false;
    }

}
