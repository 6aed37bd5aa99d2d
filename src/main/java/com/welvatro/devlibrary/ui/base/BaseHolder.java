/*
 * Base for view holders: construction builds a subclass-supplied root view and tags it with the
 * holder.
 */
package com.welvatro.devlibrary.ui.base;

import android.view.View;

public abstract class BaseHolder<T> {

    public final View rootView;

    public BaseHolder() {
        // Runs before subclass field initializers, so initView must not rely on them.
        rootView = initView();
        rootView.setTag(this);
    }

    /**
     * 初始化 View
     *
     * @return view
     */
    protected abstract View initView();
}
