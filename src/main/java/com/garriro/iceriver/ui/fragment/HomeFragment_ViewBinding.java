/*
 * Fills four view fields of a HomeFragment from the fragment's view and nulls them in unbind.
 * There is only the two-argument constructor, so the caller must pass the fragment's view itself.
 */
package com.garriro.iceriver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.HeaderRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // homeStatusbarView is kept as a plain View, so it gets no type check. The other three are
    // cast to their field's class and fail if the layout holds another type.
    target.homeStatusbarView = Utils.findRequiredView(source, R.id.home_statusbar_view, "field 'homeStatusbarView'");
    target.homeHead = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'homeHead'", LinearLayout.class);
    target.mainRc = Utils.findRequiredViewAsType(source, R.id.home_rc, "field 'mainRc'", HeaderRecyclerView.class);
    target.homeRefrsh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefrsh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeStatusbarView = null;
    target.homeHead = null;
    target.mainRc = null;
    target.homeRefrsh = null;
  }
}
