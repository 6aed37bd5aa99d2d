package com.garriro.iceriver.mynew.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garriro.iceriver.mynew.IndexBar.friend;

import org.greenrobot.eventbus.EventBus;

/**
 * Letter index drawn down the side of a list (A-Z, then #). While a finger is on it the touched
 * letter is shown in the hint view; when the finger is lifted a {@link friend} event with that
 * letter is posted, and the screen filters its list by it.
 */
public class IndexBar extends View {

    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    /** Letter under the finger, null when not touched. */
    private String mTouched;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The view that shows the touched letter; it is made visible only while touching.
     */
    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /**
     * The letters are always the whole alphabet: the list is filtered by the server, so there is
     * no local data to take only the letters in use from.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        return this;
    }

    /**
     * The list's layout manager; it is scrolled to the top when a letter is picked.
     */
    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float x = getWidth() / 2f;
        float offset = -(mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < INDEX.length; i++) {
            canvas.drawText(INDEX[i], x, getPaddingTop() + h * i + h / 2 + offset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = (int) ((event.getY() - getPaddingTop()) / itemHeight());
        i = Math.max(0, Math.min(INDEX.length - 1, i));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mTouched = INDEX[i];
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(mTouched);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP && mTouched != null) {
                    if (mLayoutManager != null) {
                        mLayoutManager.scrollToPositionWithOffset(0, 0);
                    }
                    EventBus.getDefault().post(new friend(mTouched));
                }
                mTouched = null;
                break;
        }
        return true;
    }
}
