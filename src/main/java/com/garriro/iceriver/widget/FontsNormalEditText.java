/*
 * Edit text that applies the normal font through FontsStyleUtils and drops the extra font padding.
 * The shorter constructors chain into the three-argument one with the framework edit-text style,
 * so every construction path sets the font.
 */
package com.garriro.iceriver.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.garriro.iceriver.utils.FontsStyleUtils;

public class FontsNormalEditText extends AppCompatEditText {
    public FontsNormalEditText(Context context) {
        this(context, null);
    }

    public FontsNormalEditText(Context context, AttributeSet attrs) {
        this(context,attrs,android.R.attr.editTextStyle);
    }

    public FontsNormalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontsStyleUtils.setNormalStyle(this);
        setIncludeFontPadding(false);
    }
}
