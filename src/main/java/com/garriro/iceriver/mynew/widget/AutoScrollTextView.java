package com.garriro.iceriver.mynew.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * One-line notice whose text runs from right to left again and again. Call {@link #init} after
 * each setText, then {@link #startScroll}.
 */
public class AutoScrollTextView extends AppCompatTextView {

    /** Pixels the text moves per frame. */
    private static final float STEP = 2f;

    private String mText = "";
    private float mTextWidth;
    private float mViewWidth;
    /** Distance the text has moved in from the right edge. */
    private float mOffset;
    private boolean mScrolling;

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the current text and measures it; before the view is laid out the screen width from
     * the window manager stands for the view's width.
     */
    public void init(WindowManager windowManager) {
        mText = getText() == null ? "" : getText().toString();
        mTextWidth = getPaint().measureText(mText);
        mViewWidth = getWidth();
        if (mViewWidth == 0 && windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            mViewWidth = metrics.widthPixels;
        }
        mOffset = 0;
    }

    public void startScroll() {
        mScrolling = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        canvas.drawText(mText, mViewWidth - mOffset, y, paint);
        if (!mScrolling) {
            return;
        }
        mOffset += STEP;
        if (mOffset > mViewWidth + mTextWidth) {
            mOffset = 0;
        }
        invalidate();
    }
}
