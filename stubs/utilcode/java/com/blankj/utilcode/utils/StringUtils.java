/*
 * Stand-in for AndroidUtilCode (com.blankj.utilcode.utils.StringUtils): empty-text check.
 */
package com.blankj.utilcode.utils;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
