/*
 * Butter Knife binding for WithdrawDetailsActivity: the constructors look up four views by id and
 * write them into the activity's fields, and unbind sets them back to null. The target reference
 * lasts only until the first unbind.
 */
package com.garriro.iceriver.mynew;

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

public class WithdrawDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawDetailsActivity target;

  @UiThread
  public WithdrawDetailsActivity_ViewBinding(WithdrawDetailsActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailsActivity_ViewBinding(WithdrawDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
    target.circleTeamRefresh = Utils.findRequiredViewAsType(source, R.id.circle_team_refresh, "field 'circleTeamRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the check above.
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.rvIncome = null;
    target.circleTeamRefresh = null;
  }
}
