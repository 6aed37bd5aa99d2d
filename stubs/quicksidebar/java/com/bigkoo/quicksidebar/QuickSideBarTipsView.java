/*
 * Stand-in for QuickSideBar (com.bigkoo.quicksidebar.QuickSideBarTipsView): a round bubble with
 * the touched letter, moved to the height the side bar reports.
 */
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QuickSideBarTipsView extends FrameLayout {

    private final TextView bubble;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(24);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xCC10B5C0);
        bubble.setBackground(bg);
        addView(bubble, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Shows letter with the bubble's centre at y. */
    public void setText(String letter, int position, float y) {
        bubble.setText(letter);
        bubble.setTranslationY(Math.max(0, y - bubble.getLayoutParams().height / 2f));
    }
}
