/*
 * Connects NewCircleTeamActivity's header back icon, header title, team list and its
 * pull-to-refresh container to their layout views, and clears them again. The one-argument
 * constructor searches the activity window's decor view. The two-argument one assigns each field
 * through Utils.findRequiredViewAsType, which fails when the id is absent or the view has another
 * type. unbind may run only once per binding.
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

public class NewCircleTeamActivity_ViewBinding implements Unbinder {
  private NewCircleTeamActivity target;

  @UiThread
  public NewCircleTeamActivity_ViewBinding(NewCircleTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCircleTeamActivity_ViewBinding(NewCircleTeamActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.circleTeamRecycler = Utils.findRequiredViewAsType(source, R.id.circle_team_recycler, "field 'circleTeamRecycler'", RecyclerView.class);
    target.circleTeamRefresh = Utils.findRequiredViewAsType(source, R.id.circle_team_refresh, "field 'circleTeamRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCircleTeamActivity target = this.target;
    // target is nulled right after this check, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.circleTeamRecycler = null;
    target.circleTeamRefresh = null;
  }
}
