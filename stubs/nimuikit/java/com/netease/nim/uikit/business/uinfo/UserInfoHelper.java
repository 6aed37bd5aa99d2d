// Stand-in for the NetEase UIKit: names of IM accounts on screen.
package com.netease.nim.uikit.business.uinfo;

import java.util.List;

public final class UserInfoHelper {

    private UserInfoHelper() {
    }

    /**
     * Told that these accounts' profiles changed. The stand-in screens show account ids, which do
     * not change, so there is nothing to redraw.
     */
    public static void notifyChanged(List<String> accounts) {
    }
}
