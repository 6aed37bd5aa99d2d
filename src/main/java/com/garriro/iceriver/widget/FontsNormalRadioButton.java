package com.garriro.iceriver.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.garriro.iceriver.utils.FontsStyleUtils;

public class FontsNormalRadioButton extends AppCompatRadioButton {
    public FontsNormalRadioButton(Context context) {
        this(context, null);
    }

    public FontsNormalRadioButton(Context context, AttributeSet attrs) {
        // Defaults to the theme's radio-button style, as AppCompatRadioButton does. Every
        // constructor reaches the next one, which applies the normal font.
        this(context,attrs,android.support.v7.appcompat.R.attr.radioButtonStyle);
    }

    public FontsNormalRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontsStyleUtils.setNormalStyle(this);
        setIncludeFontPadding(false);
    }
}
