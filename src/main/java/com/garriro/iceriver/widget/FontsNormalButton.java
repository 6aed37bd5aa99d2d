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
        // Uses the theme's button style as the default attribute, as AppCompatButton does. All
        // constructors reach the next one, which applies the normal font.
        this(context,attrs,android.support.v7.appcompat.R.attr.buttonStyle);
    }

    public FontsNormalButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontsStyleUtils.setNormalStyle(this);
        setIncludeFontPadding(false);
    }
}
