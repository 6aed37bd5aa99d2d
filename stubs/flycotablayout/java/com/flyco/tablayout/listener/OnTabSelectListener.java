/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.OnTabSelectListener): told which tab
 * the user tapped (a new one, or the current one again).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
