/*
 * Fills the main screen's three view fields from a root view and nulls them on unbind; no
 * listeners are set, so unbind only has fields to clear.
 */
package com.garriro.iceriver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Bound without a type check, as a plain View, while the other two fields are cast and throw
    // if the view type differs.
    target.mainNavagationBar = Utils.findRequiredView(source, R.id.main_navigationbar, "field 'mainNavagationBar'");
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", FragmentTabHost.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainNavagationBar = null;
    target.mainTabs = null;
    target.mainContent = null;
  }
}
