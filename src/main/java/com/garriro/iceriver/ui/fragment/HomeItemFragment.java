/*
 * Fragment that only supplies the fg_item_home layout to BaseBindFragment, with no setup after
 * creation.
 */
package com.garriro.iceriver.ui.fragment;

import android.os.Bundle;

import com.garriro.iceriver.R;

public class HomeItemFragment extends BaseBindFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_item_home;
    }

    @Override
    protected void afterCreated(Bundle savedInstanceState) {

    }
}
