package com.garriro.iceriver.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the Unix times (seconds, as text) that the server sends.
 */
public class DateUtils {

    /**
     * "1546300800" gives "2019-01-01 08:00" in UTC+8. Text that is not a number is returned as it
     * is.
     */
    public static String timedate2(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            long seconds = Long.parseLong(time.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
