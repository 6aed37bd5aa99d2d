/*
 * Text view that applies the medium font through FontsStyleUtils and drops the extra font padding.
 * The shorter constructors chain into the three-argument one with the framework text-view style,
 * so every construction path sets the font.
 */
package com.garriro.iceriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garriro.iceriver.utils.FontsStyleUtils;

public class FontsMediumTextView extends TextView {
    public FontsMediumTextView(Context context) {
        this(context, null);
    }

    public FontsMediumTextView(Context context, AttributeSet attrs) {
        this(context,attrs,android.R.attr.textViewStyle);
    }

    public FontsMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontsStyleUtils.setMediumStyle(this);
        setIncludeFontPadding(false);
    }
}
