/*
 * Finds the final reset screen's close button, two password inputs, their underline views and the
 * submit button in a root view, and stores them into a PswdResetFinishActivity; unbind clears
 * them. The single-argument constructor searches the window's decor view, so the layout must
 * already be set. Unbind can run only once, because the target is nulled first and a repeated call
 * throws.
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

public class PswdResetFinishActivity_ViewBinding implements Unbinder {
  private PswdResetFinishActivity target;

  @UiThread
  public PswdResetFinishActivity_ViewBinding(PswdResetFinishActivity target) {
    // Searches the whole window, so every id below must exist in the current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PswdResetFinishActivity_ViewBinding(PswdResetFinishActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the requested class.
    target.resetClose = Utils.findRequiredViewAsType(source, R.id.reset_close, "field 'resetClose'", ImageView.class);
    target.resetFinishPswd = Utils.findRequiredViewAsType(source, R.id.reset_finish_pswd, "field 'resetFinishPswd'", ClearableEditText.class);
    // The underline views are kept as plain View and need no cast check.
    target.resetFinishLine = Utils.findRequiredView(source, R.id.reset_finish_line, "field 'resetFinishLine'");
    target.resetFinishPswdagain = Utils.findRequiredViewAsType(source, R.id.reset_finish_pswdagain, "field 'resetFinishPswdagain'", ClearableEditText.class);
    target.resetFinishLine2 = Utils.findRequiredView(source, R.id.reset_finish_line2, "field 'resetFinishLine2'");
    target.resetFinishNext = Utils.findRequiredViewAsType(source, R.id.reset_finish_next, "field 'resetFinishNext'", FontsNormalButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PswdResetFinishActivity target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views after unbinding.
    target.resetClose = null;
    target.resetFinishPswd = null;
    target.resetFinishLine = null;
    target.resetFinishPswdagain = null;
    target.resetFinishLine2 = null;
    target.resetFinishNext = null;
  }
}
