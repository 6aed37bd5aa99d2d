/*
 * Shows a fixed layout and makes the status bar transparent after creation; it loads no data and
 * handles no input.
 */
package com.garriro.iceriver.ui.activity.mine;

import com.blankj.utilcode.utils.BarUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;

public class CheckFailActivity extends BaseBindActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_checkfail;
    }

    @Override
    protected void afterOnCreate() {
        BarUtils.setTransparentStatusBar(this);
    }
}
