/*
 * Binds this activity's annotated view fields to its layout through ButterKnife whenever the base
 * activity runs its bind step.
 */
package com.garriro.iceriver.ui.activity.base;

import butterknife.ButterKnife;

import com.welvatro.devlibrary.ui.base.BaseActivity;

public abstract class BaseBindActivity extends BaseActivity {

    @Override
    protected void onBind() {
        ButterKnife.bind(this);
    }
}
