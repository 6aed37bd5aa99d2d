/*
 * Finds the password-reset screen's close button, phone and code inputs, get-code control, next
 * button and underline views in a root view, and stores them into a PswdResetActivity; unbind
 * clears them again. The single-argument constructor uses the window's decor view as the root, so
 * the layout must already be set. Unbind works once; after it the target is null and a second call
 * throws.
 */
package com.garriro.iceriver.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class PswdResetActivity_ViewBinding implements Unbinder {
  private PswdResetActivity target;

  @UiThread
  public PswdResetActivity_ViewBinding(PswdResetActivity target) {
    // Searches the whole window, so every id below must be present in the current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PswdResetActivity_ViewBinding(PswdResetActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class.
    target.resetClose = Utils.findRequiredViewAsType(source, R.id.reset_close, "field 'resetClose'", ImageView.class);
    target.resetPhone = Utils.findRequiredViewAsType(source, R.id.reset_phone, "field 'resetPhone'", EditText.class);
    target.resetSms = Utils.findRequiredViewAsType(source, R.id.reset_sms, "field 'resetSms'", EditText.class);
    target.resetGetsms = Utils.findRequiredViewAsType(source, R.id.reset_getsms, "field 'resetGetsms'", TextView.class);
    // The two underline views need no type check and are kept as plain View.
    target.resetLine = Utils.findRequiredView(source, R.id.reset_line, "field 'resetLine'");
    target.resetSmsview = Utils.findRequiredViewAsType(source, R.id.reset_smsview, "field 'resetSmsview'", LinearLayout.class);
    target.resetNext = Utils.findRequiredViewAsType(source, R.id.reset_next, "field 'resetNext'", Button.class);
    target.resetLine2 = Utils.findRequiredView(source, R.id.reset_line2, "field 'resetLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PswdResetActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.resetClose = null;
    target.resetPhone = null;
    target.resetSms = null;
    target.resetGetsms = null;
    target.resetLine = null;
    target.resetSmsview = null;
    target.resetNext = null;
    target.resetLine2 = null;
  }
}
