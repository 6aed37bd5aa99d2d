/*
 * Binds InfoEditActivity's four view fields by id, using the window's decor view or a given root,
 * and nulls them on unbind. The target is cleared first, so a second unbind throws
 * IllegalStateException.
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

public class InfoEditActivity_ViewBinding implements Unbinder {
  private InfoEditActivity target;

  @UiThread
  public InfoEditActivity_ViewBinding(InfoEditActivity target) {
    // The decor view root only finds these ids after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoEditActivity_ViewBinding(InfoEditActivity target, View source) {
    this.target = target;

    target.headBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'headBack'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'headTitle'", TextView.class);
    // The layout's infoedit_edit view must be a ClearableEditText, or this lookup throws with the
    // "field 'edit'" text.
    target.edit = Utils.findRequiredViewAsType(source, R.id.infoedit_edit, "field 'edit'", ClearableEditText.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.infoedit_msg, "field 'msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoEditActivity target = this.target;
    // A null target marks a binder that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views.
    target.headBack = null;
    target.headTitle = null;
    target.edit = null;
    target.msg = null;
  }
}
