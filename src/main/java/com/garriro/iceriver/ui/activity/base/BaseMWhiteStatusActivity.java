/*
 * Screen base class that picks a status bar style by Android version after the parent setup. When
 * the version check for M does not pass, the bar is painted cyan as in the cyan base. When it
 * passes, the bar is painted white and dark status-bar mode is requested through both
 * StatusBarUtils helpers.
 */
package com.garriro.iceriver.ui.activity.base;

import android.os.Build;

import com.blankj.utilcode.utils.BarUtils;
import com.garriro.iceriver.R;
import com.welvatro.devlibrary.utils.AndroidVersionUtils;
import com.welvatro.devlibrary.utils.StatusBarUtils;

public abstract class BaseMWhiteStatusActivity extends BaseBindActivity {

    @Override
    protected void init() {
        super.init();
        if (!AndroidVersionUtils.checkSdkVersion(Build.VERSION_CODES.M)) {
            BarUtils.setColor(mActivity, getResources().getColor(R.color.cyan), 0);
        } else {
            BarUtils.setColor(mActivity, getResources().getColor(R.color.white), 0);
            // Both helpers get true, asking for dark mode so the bar content can be seen against
            // the white colour set just above.
            StatusBarUtils.setThemeForM(this, true);
            StatusBarUtils.setMiuiStatusBarDarkMode(mActivity, true);
        }
    }
}
