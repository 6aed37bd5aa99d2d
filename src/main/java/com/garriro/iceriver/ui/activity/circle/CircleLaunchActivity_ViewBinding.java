/*
 * Binds CircleLaunchActivity's header, search area, recycler and refresh layout fields to its
 * views by resource id, and nulls them on unbind. By default the lookups search the decor view,
 * and every lookup is required.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class CircleLaunchActivity_ViewBinding implements Unbinder {
  private CircleLaunchActivity target;

  @UiThread
  public CircleLaunchActivity_ViewBinding(CircleLaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleLaunchActivity_ViewBinding(CircleLaunchActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.itemHeadSearch = Utils.findRequiredViewAsType(source, R.id.item_head_search, "field 'itemHeadSearch'", RelativeLayout.class);
    // The field names differ from their resource ids, so each field is matched by id, not by name.
    target.circlePlatRecycler = Utils.findRequiredViewAsType(source, R.id.circle_launch_recycler, "field 'circlePlatRecycler'", RecyclerView.class);
    target.circlePlatRefresh = Utils.findRequiredViewAsType(source, R.id.circle_launch_refresh, "field 'circlePlatRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleLaunchActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.itemHeadSearch = null;
    target.circlePlatRecycler = null;
    target.circlePlatRefresh = null;
  }
}
