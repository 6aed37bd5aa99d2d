package com.garriro.iceriver.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.garriro.iceriver.utils.FontsStyleUtils;

public class FontsNormalButton extends AppCompatButton {
    public FontsNormalButton(Context context) {
        this(context, null);
    }

    public FontsNormalButton(Context context, AttributeSet attrs) {
        // Uses textViewStyle as the default attribute, not the theme's button style. All
        // constructors reach the next one, which applies the normal font.
        this(context,attrs,android.R.attr.textViewStyle);
    }

    public FontsNormalButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontsStyleUtils.setNormalStyle(this);
        setIncludeFontPadding(false);
    }
}
