/*
 * Stand-in for CircleDialog (com.mylhyl.circledialog.callback.ConfigInput): lets the caller adjust
 * the input box before the dialog is shown.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

public interface ConfigInput {

    void onConfig(InputParams params);
}
