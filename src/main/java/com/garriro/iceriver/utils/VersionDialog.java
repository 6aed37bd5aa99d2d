package com.garriro.iceriver.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * The update dialog handed to the version checker: a Dialog in the given style showing the given
 * layout. The layout is set at once, so its views can be looked up right after construction.
 */
public class VersionDialog extends Dialog {

    public VersionDialog(Context context, int style, int layout) {
        super(context, style);
        setContentView(layout);
    }
}
