/*
 * Stand-in for CircleDialog (com.mylhyl.circledialog.params.InputParams): gravity and input type
 * of the dialog's input box.
 */
package com.mylhyl.circledialog.params;

import android.text.InputType;
import android.view.Gravity;

public class InputParams {

    public int gravity = Gravity.CENTER_VERTICAL | Gravity.START;
    public int inputType = InputType.TYPE_CLASS_TEXT;
}
