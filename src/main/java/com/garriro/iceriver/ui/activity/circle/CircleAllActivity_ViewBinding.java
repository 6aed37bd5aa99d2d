/*
 * Binds CircleAllActivity's back button and title by id and nulls them on unbind. The side bar,
 * tips view and list in that activity are looked up by hand and are not touched here.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class CircleAllActivity_ViewBinding implements Unbinder {
  private CircleAllActivity target;

  @UiThread
  public CircleAllActivity_ViewBinding(CircleAllActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleAllActivity_ViewBinding(CircleAllActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAllActivity target = this.target;
    // Unbinding a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
  }
}
