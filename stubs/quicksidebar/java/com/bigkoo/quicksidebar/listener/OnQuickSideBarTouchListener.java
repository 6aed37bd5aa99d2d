/*
 * Stand-in for QuickSideBar (com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener): told
 * which letter is under the finger, and when touching starts and ends.
 */
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {

    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
