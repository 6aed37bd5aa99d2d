/*
 * Text view that applies the normal font through FontsStyleUtils and drops the extra font padding.
 * The shorter constructors chain into the three-argument one with the framework text-view style,
 * so every construction path sets the font.
 */
package com.garriro.iceriver.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.garriro.iceriver.utils.FontsStyleUtils;

public class FontsNormalTextView extends AppCompatTextView {
    public FontsNormalTextView(Context context) {
        this(context, null);
    }

    public FontsNormalTextView(Context context, AttributeSet attrs) {
        this(context,attrs,android.R.attr.textViewStyle);
    }

    public FontsNormalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontsStyleUtils.setNormalStyle(this);
        setIncludeFontPadding(false);
    }
}
