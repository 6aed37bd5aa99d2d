/*
 * Binds four views of CirclePlatRequestActivity by ID into its fields, and sets them back to null
 * on unbind. The title field is bound as FontsNormalTextView, so the layout's item_head_title must
 * be that type or the lookup throws. The one-argument constructor searches the window's decor
 * view, and the other searches a given view. Missing views also throw, and the message names the
 * field.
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

public class CirclePlatRequestActivity_ViewBinding implements Unbinder {
  private CirclePlatRequestActivity target;

  @UiThread
  public CirclePlatRequestActivity_ViewBinding(CirclePlatRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePlatRequestActivity_ViewBinding(CirclePlatRequestActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
    target.circlePlatRequestRecycler = Utils.findRequiredViewAsType(source, R.id.circle_plat_req_recycler, "field 'circlePlatRequestRecycler'", RecyclerView.class);
    target.circlePlatRequestRefresh = Utils.findRequiredViewAsType(source, R.id.circle_plat_req_refresh, "field 'circlePlatRequestRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePlatRequestActivity target = this.target;
    // A repeated unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset so the activity holds no views after unbind.
    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.circlePlatRequestRecycler = null;
    target.circlePlatRequestRefresh = null;
  }
}
