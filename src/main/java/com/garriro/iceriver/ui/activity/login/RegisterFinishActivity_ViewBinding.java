/*
 * Connects RegisterFinishActivity's six annotated view fields to its layout and clears them on
 * unbind. Each lookup is required, so a missing id or a wrong type fails as soon as the binding is
 * built. unbind nulls the target, so a second call throws IllegalStateException.
 */
package com.garriro.iceriver.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.ClearableEditText;
import com.garriro.iceriver.widget.FontsNormalButton;

public class RegisterFinishActivity_ViewBinding implements Unbinder {
  private RegisterFinishActivity target;

  @UiThread
  public RegisterFinishActivity_ViewBinding(RegisterFinishActivity target) {
    // Defaults the lookup root to the window decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFinishActivity_ViewBinding(RegisterFinishActivity target, View source) {
    this.target = target;

    target.registerClose = Utils.findRequiredViewAsType(source, R.id.register_close, "field 'registerClose'", ImageView.class);
    target.registerFinishPswd = Utils.findRequiredViewAsType(source, R.id.register_finish_pswd, "field 'registerFinishPswd'", ClearableEditText.class);
    // The underline views need no cast and are bound as plain Views.
    target.registerFinishLine = Utils.findRequiredView(source, R.id.register_finish_line, "field 'registerFinishLine'");
    target.registerFinishPswdagain = Utils.findRequiredViewAsType(source, R.id.register_finish_pswdagain, "field 'registerFinishPswdagain'", ClearableEditText.class);
    target.registerFinishLine2 = Utils.findRequiredView(source, R.id.register_finish_line2, "field 'registerFinishLine2'");
    target.registerFinishNext = Utils.findRequiredViewAsType(source, R.id.register_finish_next, "field 'registerFinishNext'", FontsNormalButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFinishActivity target = this.target;
    // The first unbind nulls target below, so any repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerClose = null;
    target.registerFinishPswd = null;
    target.registerFinishLine = null;
    target.registerFinishPswdagain = null;
    target.registerFinishLine2 = null;
    target.registerFinishNext = null;
  }
}
