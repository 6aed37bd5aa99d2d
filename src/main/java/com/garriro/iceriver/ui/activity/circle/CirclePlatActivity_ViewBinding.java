/*
 * Binds six views of CirclePlatActivity by ID into its fields, and sets them back to null on
 * unbind. The single-argument constructor uses the window's decor view as the search root, and the
 * two-argument one uses any given view. Each lookup throws if its view is absent or has another
 * type, naming the field in the message. The radio group field keeps its spelling cieclePlatGroup,
 * because these assignments must match the activity's field names exactly.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class CirclePlatActivity_ViewBinding implements Unbinder {
  private CirclePlatActivity target;

  @UiThread
  public CirclePlatActivity_ViewBinding(CirclePlatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePlatActivity_ViewBinding(CirclePlatActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.circlePlatRecycler = Utils.findRequiredViewAsType(source, R.id.circle_plat_recycler, "field 'circlePlatRecycler'", RecyclerView.class);
    target.circlePlatRefresh = Utils.findRequiredViewAsType(source, R.id.circle_plat_refresh, "field 'circlePlatRefresh'", SwipeRefreshLayout.class);
    target.cieclePlatGroup = Utils.findRequiredViewAsType(source, R.id.circle_plat_group, "field 'cieclePlatGroup'", RadioGroup.class);
    target.circlePlatReceive = Utils.findRequiredViewAsType(source, R.id.circle_plat_receive, "field 'circlePlatReceive'", RadioButton.class);
    target.circlePlatPull = Utils.findRequiredViewAsType(source, R.id.circle_plat_pull, "field 'circlePlatPull'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePlatActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views from the activity after unbind.
    target.itemHeadBack = null;
    target.circlePlatRecycler = null;
    target.circlePlatRefresh = null;
    target.cieclePlatGroup = null;
    target.circlePlatReceive = null;
    target.circlePlatPull = null;
  }
}
