/*
 * Links ChangeRemarkActivity's five view fields to their layout views and clears them on unbind.
 * The one-argument constructor looks up views under the window's decor view, and the two-argument
 * one takes any root view. unbind nulls the target and then each field, and a second call throws.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class ChangeRemarkActivity_ViewBinding implements Unbinder {
  private ChangeRemarkActivity target;

  @UiThread
  public ChangeRemarkActivity_ViewBinding(ChangeRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRemarkActivity_ViewBinding(ChangeRemarkActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws at once with the field name in the
    // message, rather than leaving the field null.
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.circleRemarkButton = Utils.findRequiredViewAsType(source, R.id.circle_remark_button, "field 'circleRemarkButton'", Button.class);
    target.circleRemarkEditInfo = Utils.findRequiredViewAsType(source, R.id.circle_remark_edit_info, "field 'circleRemarkEditInfo'", EditText.class);
    target.circleRemarkIvAdd = Utils.findRequiredViewAsType(source, R.id.circle_remark_iv_add, "field 'circleRemarkIvAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRemarkActivity target = this.target;
    // This guard makes unbind a one-time call; repeating it raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.circleRemarkButton = null;
    target.circleRemarkEditInfo = null;
    target.circleRemarkIvAdd = null;
  }
}
