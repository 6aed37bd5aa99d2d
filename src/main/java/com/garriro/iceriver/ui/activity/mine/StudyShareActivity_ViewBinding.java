/*
 * Looks up the share screen's pull-to-refresh layout, list and header back and title views by
 * resource id and stores them in the activity's fields, then nulls them again in unbind. The
 * activity may use these fields only between binding and unbind.
 */
package com.garriro.iceriver.ui.activity.mine;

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

public class StudyShareActivity_ViewBinding implements Unbinder {
  private StudyShareActivity target;

  @UiThread
  public StudyShareActivity_ViewBinding(StudyShareActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyShareActivity_ViewBinding(StudyShareActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.studyshare_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.studyshare_rc, "field 'rc'", RecyclerView.class);
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyShareActivity target = this.target;
    // unbind nulls target on its first run, so a second call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rc = null;
    target.itemHeadBack = null;
    target.itemHeadTitle = null;
  }
}
