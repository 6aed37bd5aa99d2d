/*
 * Single-method callback, invoked to signal that a Fragment became visible.
 */
package com.welvatro.devlibrary.impl;

/**
 * Fragment 可见监听的接口
 */
public interface OnFragmentVisibleListener {
    void onFragmentVisible();
}
