/*
 * Connects StudyShareDetailsActivity's header back icon and title to their layout views, and
 * clears them again. The one-argument constructor searches the window's decor view. The
 * two-argument one assigns each field through Utils.findRequiredViewAsType, which fails if the id
 * is missing or the view type differs. Calling unbind a second time throws IllegalStateException
 * because target is already null.
 */
package com.garriro.iceriver.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class StudyShareDetailsActivity_ViewBinding implements Unbinder {
  private StudyShareDetailsActivity target;

  @UiThread
  public StudyShareDetailsActivity_ViewBinding(StudyShareDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyShareDetailsActivity_ViewBinding(StudyShareDetailsActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyShareDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
  }
}
