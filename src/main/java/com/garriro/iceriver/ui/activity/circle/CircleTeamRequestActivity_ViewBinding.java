/*
 * Binds the back arrow, title, request list and refresh layout of CircleTeamRequestActivity to
 * their layout views, and clears those fields on unbind. The title is looked up as
 * FontsNormalTextView, so the layout's item_head_title must be that widget or the lookup fails.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class CircleTeamRequestActivity_ViewBinding implements Unbinder {
  private CircleTeamRequestActivity target;

  @UiThread
  public CircleTeamRequestActivity_ViewBinding(CircleTeamRequestActivity target) {
    // Uses the window's decor view as the lookup root, which holds every view the activity's
    // layout placed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleTeamRequestActivity_ViewBinding(CircleTeamRequestActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
    target.circleTeamRequestRecycler = Utils.findRequiredViewAsType(source, R.id.circle_team_request_recycler, "field 'circleTeamRequestRecycler'", RecyclerView.class);
    target.circleTeamRequestRefresh = Utils.findRequiredViewAsType(source, R.id.circle_team_request_refresh, "field 'circleTeamRequestRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTeamRequestActivity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once binding is released.
    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.circleTeamRequestRecycler = null;
    target.circleTeamRequestRefresh = null;
  }
}
