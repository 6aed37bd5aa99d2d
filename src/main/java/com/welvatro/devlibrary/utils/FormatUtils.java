/*
 * Checks a phone number against a precompiled pattern, a 1 followed by exactly ten digits:
 * 12345678901 passes, 1234567890 and null fail.
 */
package com.welvatro.devlibrary.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class FormatUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 是否为 11 位手机号 (1 开头)
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
