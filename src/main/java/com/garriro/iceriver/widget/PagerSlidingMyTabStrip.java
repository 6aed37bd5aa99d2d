package com.garriro.iceriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs (the child views given in the layout) with an indicator line under the selected
 * one. Tapping a tab selects it and reports it through the listener's onPageSelected.
 */
public class PagerSlidingMyTabStrip extends LinearLayout {

    private final Paint indicatorPaint = new Paint();
    private float indicatorHeight;
    private boolean indicatorFollowsText;
    private int textColor = Color.BLACK;
    private int selectedTextColor = Color.BLACK;
    private int textSize;
    private int tabBackground;
    private boolean shouldExpand;
    private int selected;
    private ViewPager.OnPageChangeListener listener;

    public PagerSlidingMyTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = position;
                    updateTabs();
                    if (listener != null) {
                        listener.onPageSelected(position);
                    }
                }
            });
        }
        updateTabs();
    }

    /** Applies the colours, size, background and width rule to every tab. */
    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            if (tabBackground != 0) {
                tab.setBackgroundResource(tabBackground);
            }
            if (shouldExpand) {
                tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == selected ? selectedTextColor : textColor);
                if (textSize > 0) {
                    ((TextView) tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected >= getChildCount() || indicatorHeight <= 0) {
            return;
        }
        View tab = getChildAt(selected);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorFollowsText && tab instanceof TextView) {
            TextView tv = (TextView) tab;
            float textWidth = tv.getPaint().measureText(tv.getText().toString());
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorPaint.setColor(getResources().getColor(resId));
        invalidate();
    }

    /** With true the indicator is as wide as the tab's text instead of the whole tab. */
    public void setIndicatorinFollowerTv(boolean follow) {
        indicatorFollowsText = follow;
        invalidate();
    }

    /** Same as setIndicatorinFollowerTv. */
    public void setIndicatorinFollowerTv1(boolean follow) {
        setIndicatorinFollowerTv(follow);
    }

    /** Kept for the callers: this strip shows no message marks on its tabs. */
    public void setMsgToastPager(boolean msgToastPager) {
    }

    public void setTextColorResource(int resId) {
        textColor = getResources().getColor(resId);
        updateTabs();
    }

    /** Text size in pixels. */
    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabs();
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = getResources().getColor(resId);
        updateTabs();
    }

    /** Background drawable of each tab; 0 keeps the tabs' own. */
    public void setTabBackground(int resId) {
        tabBackground = resId;
        updateTabs();
    }

    /** With true the tabs share the strip's width equally. */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }
}
