/*
 * Connects HospitallActivity's fields to views in its layout and routes clicks on the header back
 * image to the activity's onViewClicked. The constructor looks up each view under a root view and
 * assigns it. unbind reverses that, clearing the fields and the click listener, and it can run
 * only once per binding.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class HospitallActivity_ViewBinding implements Unbinder {
  private HospitallActivity target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View itemHeadBackView;

  @UiThread
  public HospitallActivity_ViewBinding(HospitallActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitallActivity_ViewBinding(final HospitallActivity target, View source) {
    this.target = target;

    View view;
    target.rvHospitall = Utils.findRequiredViewAsType(source, R.id.rv_hospitall, "field 'rvHospitall'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_head_back, "field 'itemHeadBack' and method 'onViewClicked'");
    target.itemHeadBack = Utils.castView(view, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    itemHeadBackView = view;
    // The debouncing listener forwards clicks to onViewClicked and drops clicks that arrive too
    // soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitallActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHospitall = null;
    target.itemHeadBack = null;
    target.itemHeadTitle = null;

    itemHeadBackView.setOnClickListener(null);
    itemHeadBackView = null;
  }
}
