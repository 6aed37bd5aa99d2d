// Stand-in for the NetEase UIKit: string helpers.
package com.netease.nim.uikit.common.util.string;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
