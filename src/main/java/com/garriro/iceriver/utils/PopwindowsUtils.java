package com.garriro.iceriver.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Pop-up helpers for the patient list dialogs (category edit, move to category).
 */
public class PopwindowsUtils {

    /**
     * Shows view in a dialog in the middle of the screen. The caller wires the view's buttons and
     * dismisses the returned dialog.
     */
    public static AlertDialog defultCenter1(Activity activity, View view) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.show();
        return dialog;
    }
}
