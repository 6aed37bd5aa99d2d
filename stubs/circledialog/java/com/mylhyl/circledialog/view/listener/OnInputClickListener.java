/*
 * Stand-in for CircleDialog (com.mylhyl.circledialog.view.listener.OnInputClickListener): gets the
 * text typed in when the positive button is pressed.
 */
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {

    void onClick(String text, View v);
}
