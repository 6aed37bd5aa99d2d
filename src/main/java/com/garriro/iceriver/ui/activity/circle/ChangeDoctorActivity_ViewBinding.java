/*
 * Links ChangeDoctorActivity's view fields to their layout views and clears them again. The
 * one-argument constructor uses the window's decor view as the root and hands it to the
 * two-argument one. The two-argument constructor looks up each id under that root and casts the
 * view to its field type. unbind nulls the fields and the stored target.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class ChangeDoctorActivity_ViewBinding implements Unbinder {
  private ChangeDoctorActivity target;

  @UiThread
  public ChangeDoctorActivity_ViewBinding(ChangeDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDoctorActivity_ViewBinding(ChangeDoctorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.circleChangeRecycler = Utils.findRequiredViewAsType(source, R.id.circle_change_recycler, "field 'circleChangeRecycler'", RecyclerView.class);
    target.circleChangeRefresh = Utils.findRequiredViewAsType(source, R.id.circle_change_refresh, "field 'circleChangeRefresh'", SwipeRefreshLayout.class);
    target.circleChangeButton = Utils.findRequiredViewAsType(source, R.id.circle_change_button, "field 'circleChangeButton'", TextView.class);
    target.circleChangeNull = Utils.findRequiredViewAsType(source, R.id.circle_change_null, "field 'circleChangeNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDoctorActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.circleChangeRecycler = null;
    target.circleChangeRefresh = null;
    target.circleChangeButton = null;
    target.circleChangeNull = null;
  }
}
