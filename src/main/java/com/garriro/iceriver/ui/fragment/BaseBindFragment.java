package com.garriro.iceriver.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.welvatro.devlibrary.ui.base.BaseFragment;

import butterknife.ButterKnife;

/**
 * Binds the ButterKnife views of the subclass to the created view before afterCreated runs.
 * It registers nothing with EventBus: the fragments that need it register themselves.
 */
public abstract class BaseBindFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }
}
