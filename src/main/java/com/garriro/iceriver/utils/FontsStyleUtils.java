/*
 * Applies the normal or medium Source Han Sans typeface to a text view. Each font is loaded from
 * assets on first use and reused after that.
 */
package com.garriro.iceriver.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.garriro.iceriver.App;

public class FontsStyleUtils {
    /**
     * Created lazily and kept for the life of the process, so each font file is read from assets
     * once.
     */
    private static Typeface mNormal;
    private static Typeface mMedium;
    public static void setNormalStyle(TextView textView) {
        if (mNormal == null)
            mNormal = Typeface.createFromAsset(App.getContext().getAssets(),
                    "fonts/SourceHanSansCN-Normal.otf");
        textView.setTypeface(mNormal);
    }

    public static void setMediumStyle(TextView textView) {
        if (mMedium == null)
            mMedium = Typeface.createFromAsset(App.getContext().getAssets(),
                    "fonts/SourceHanSansCN-Medium.otf");
        textView.setTypeface(mMedium);
    }
}
