/*
 * Looks up the login screen's widgets by id in a root view and stores them into the matching
 * fields of a LoginActivity, then clears those fields in unbind. The single-argument constructor
 * uses the window's decor view as that root, so it only works once the activity's content view is
 * in place. The binding holds its target only until unbind runs; after that, a second unbind call
 * throws.
 */
package com.garriro.iceriver.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.ClearableEditText;
import com.garriro.iceriver.widget.FontsNormalButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the activity's current
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.loginLogin = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'loginLogin'", Button.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", ClearableEditText.class);
    target.loginRegister = Utils.findRequiredViewAsType(source, R.id.login_register, "field 'loginRegister'", Button.class);
    target.loginPswd = Utils.findRequiredViewAsType(source, R.id.login_pswd, "field 'loginPswd'", ClearableEditText.class);
    // The two underline views are kept as plain View, so no cast check is made for them.
    target.loginLinePhone = Utils.findRequiredView(source, R.id.login_line_phone, "field 'loginLinePhone'");
    target.loginLinePwsd = Utils.findRequiredView(source, R.id.login_line_pwsd, "field 'loginLinePwsd'");
    target.loginPswdView = Utils.findRequiredViewAsType(source, R.id.login_pswd_view, "field 'loginPswdView'", LinearLayout.class);
    target.loginForget = Utils.findRequiredViewAsType(source, R.id.login_forget, "field 'loginForget'", FontsNormalButton.class);
    target.loginLicense = Utils.findRequiredViewAsType(source, R.id.login_license, "field 'loginLicense'", TextView.class);
    target.register_text_license2 = Utils.findRequiredViewAsType(source, R.id.register_text_license2, "field 'register_text_license2'", TextView.class);
    target.registerCbAgree = Utils.findRequiredViewAsType(source, R.id.register_cb_agree, "field 'registerCbAgree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds the target already cleared and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds even for the next call.
    this.target = null;

    // Dropping every view reference lets the activity stop holding its view hierarchy after
    // unbinding.
    target.loginLogin = null;
    target.loginPhone = null;
    target.loginRegister = null;
    target.loginPswd = null;
    target.loginLinePhone = null;
    target.loginLinePwsd = null;
    target.loginPswdView = null;
    target.loginForget = null;
    target.loginLicense = null;
    target.register_text_license2 = null;
    target.registerCbAgree = null;
  }
}
