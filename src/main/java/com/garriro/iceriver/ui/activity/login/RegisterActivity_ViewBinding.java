/*
 * Connects RegisterActivity's annotated view fields to the inflated layout and later clears them.
 * The one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id under the given root. A missing view or a wrong type fails at once, naming the field in
 * the message. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.garriro.iceriver.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.ClearableEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class; the two underline fields use
    // findRequiredView because they are plain Views.
    target.registerClose = Utils.findRequiredViewAsType(source, R.id.register_close, "field 'registerClose'", ImageView.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", ClearableEditText.class);
    target.registerSms = Utils.findRequiredViewAsType(source, R.id.register_sms, "field 'registerSms'", ClearableEditText.class);
    target.registerGetsms = Utils.findRequiredViewAsType(source, R.id.register_getsms, "field 'registerGetsms'", TextView.class);
    target.registerLine = Utils.findRequiredView(source, R.id.register_line, "field 'registerLine'");
    target.registerSmsview = Utils.findRequiredViewAsType(source, R.id.register_smsview, "field 'registerSmsview'", LinearLayout.class);
    target.registerNext = Utils.findRequiredViewAsType(source, R.id.register_next, "field 'registerNext'", Button.class);
    target.registerLine2 = Utils.findRequiredView(source, R.id.register_line2, "field 'registerLine2'");
    target.registerAgreeMsg = Utils.findRequiredViewAsType(source, R.id.register_text_agree_msg, "field 'registerAgreeMsg'", LinearLayout.class);
    target.registerLicense = Utils.findRequiredViewAsType(source, R.id.register_text_license, "field 'registerLicense'", TextView.class);
    target.register_text_license2 = Utils.findRequiredViewAsType(source, R.id.register_text_license2, "field 'register_text_license2'", TextView.class);
    target.registerCbAgree = Utils.findRequiredViewAsType(source, R.id.register_cb_agree, "field 'registerCbAgree'", CheckBox.class);
    target.registerAgreeCheck = Utils.findRequiredViewAsType(source, R.id.register_agree_check, "field 'registerAgreeCheck'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, since target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views.
    target.registerClose = null;
    target.registerPhone = null;
    target.registerSms = null;
    target.registerGetsms = null;
    target.registerLine = null;
    target.registerSmsview = null;
    target.registerNext = null;
    target.registerLine2 = null;
    target.registerAgreeMsg = null;
    target.registerLicense = null;
    target.register_text_license2 = null;
    target.registerCbAgree = null;
    target.registerAgreeCheck = null;
  }
}
