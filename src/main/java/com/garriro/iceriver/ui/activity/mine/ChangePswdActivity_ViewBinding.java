/*
 * Binds the five annotated view fields of ChangePswdActivity, including the ClearableEditText
 * input, and clears them on unbind.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.ClearableEditText;

public class ChangePswdActivity_ViewBinding implements Unbinder {
  private ChangePswdActivity target;

  /**
   * Searches from the activity window's decor view, so the ids must be present in the activity's
   * content.
   */
  @UiThread
  public ChangePswdActivity_ViewBinding(ChangePswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswdActivity_ViewBinding(ChangePswdActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.changepswdTextTitle = Utils.findRequiredViewAsType(source, R.id.changepswd_text_title, "field 'changepswdTextTitle'", TextView.class);
    // The input is looked up as ClearableEditText, so a view with this id that is not of that
    // class fails the type check.
    target.changepswdEditMsg = Utils.findRequiredViewAsType(source, R.id.changepswd_edit_msg, "field 'changepswdEditMsg'", ClearableEditText.class);
    target.changepswdTextCommit = Utils.findRequiredViewAsType(source, R.id.changepswd_text_commit, "field 'changepswdTextCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePswdActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, and the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.changepswdTextTitle = null;
    target.changepswdEditMsg = null;
    target.changepswdTextCommit = null;
  }
}
