/*
 * Wires ChooseMyPersonActivity's four @BindView fields to views in its layout and clears them
 * again. Each field is found by id under the given root and must exist with the declared type.
 * unbind nulls the same four fields and may run only once.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.iceriver.R;

public class ChooseMyPersonActivity_ViewBinding implements Unbinder {
  private ChooseMyPersonActivity target;

  @UiThread
  public ChooseMyPersonActivity_ViewBinding(ChooseMyPersonActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers all the content
    // the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMyPersonActivity_ViewBinding(ChooseMyPersonActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error raised when an id is missing or the view has
    // another type.
    target.rvMyPoerson = Utils.findRequiredViewAsType(source, R.id.rv_my_person, "field 'rvMyPoerson'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.person_swrefresh, "field 'refreshView'", SmartRefreshLayout.class);
    target.circleChooseTextSubmit = Utils.findRequiredViewAsType(source, R.id.circle_choose_text_submit, "field 'circleChooseTextSubmit'", TextView.class);
    target.item_head_back = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'item_head_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMyPersonActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyPoerson = null;
    target.refreshView = null;
    target.circleChooseTextSubmit = null;
    target.item_head_back = null;
  }
}
