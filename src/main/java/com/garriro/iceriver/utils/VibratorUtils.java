/*
 * Makes one short vibration through the system vibrator service and does nothing if the service is
 * unavailable.
 */
package com.garriro.iceriver.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * 震动提示
 */
public class VibratorUtils {

    /**
     * Vibrates once for 300 ms (new message alert).
     */
    public static void Vibrate(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }
}
