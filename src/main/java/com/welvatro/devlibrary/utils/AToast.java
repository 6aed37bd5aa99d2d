/*
 * Shows a short toast with the text, built on the application context of the given context.
 */
package com.welvatro.devlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class AToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
