/*
 * Screen base class that keeps the ButterKnife binding and, after the parent setup, paints the
 * status bar cyan.
 */
package com.garriro.iceriver.ui.activity.base;

import com.blankj.utilcode.utils.BarUtils;
import com.garriro.iceriver.R;

public abstract class BaseCyanStatusActivity extends BaseBindActivity {

    @Override
    protected void init() {
        super.init();
        // The trailing 0 is the alpha passed to BarUtils, so the colour is drawn without an added
        // dim layer.
        BarUtils.setColor(mActivity, getResources().getColor(R.color.cyan), 0);
    }
}
