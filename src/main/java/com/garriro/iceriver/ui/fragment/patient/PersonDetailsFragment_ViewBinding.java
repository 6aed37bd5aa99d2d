/*
 * Connects PersonDetailsFragment's rvIncome and circleTeamRefresh fields to views rv_income and
 * circle_team_refresh in the inflated layout, and unbind clears both. The target reference is
 * dropped on unbind, so calling unbind a second time throws IllegalStateException instead of
 * clearing again.
 */
package com.garriro.iceriver.ui.fragment.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class PersonDetailsFragment_ViewBinding implements Unbinder {
  private PersonDetailsFragment target;

  @UiThread
  public PersonDetailsFragment_ViewBinding(PersonDetailsFragment target, View source) {
    this.target = target;

    // Throws if either required view is missing from the layout or has another type; the quoted
    // field name appears in the error.
    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
    target.circleTeamRefresh = Utils.findRequiredViewAsType(source, R.id.circle_team_refresh, "field 'circleTeamRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later unbind hits the guard above.
    this.target = null;

    target.rvIncome = null;
    target.circleTeamRefresh = null;
  }
}
