/*
 * Connects CircleFragment's annotated fields to views found by id under the given root, and
 * detaches them again. The constructor resolves each id through Utils.findRequiredView or
 * findRequiredViewAsType, which throws with the field's description if a view is absent or of the
 * wrong type. The add icon's view is kept so unbind can remove its click listener, which forwards
 * taps to onViewClicked. unbind nulls the target's fields and may run once; a second call throws.
 */
package com.garriro.iceriver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Held apart from target.itemHeadAdd so unbind can still reach the view after that field is
   * nulled.
   */
  private View itemHeadAddView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadStatusbar = Utils.findRequiredView(source, R.id.item_head_statusbar, "field 'itemHeadStatusbar'");
    target.itemHeadSearch = Utils.findRequiredViewAsType(source, R.id.item_head_search, "field 'itemHeadSearch'", RelativeLayout.class);
    target.circleHeaderTextPoint = Utils.findRequiredViewAsType(source, R.id.circle_header_text_point, "field 'circleHeaderTextPoint'", TextView.class);
    target.circleHeaderViewPoint = Utils.findRequiredViewAsType(source, R.id.circle_header_view_point, "field 'circleHeaderViewPoint'", RelativeLayout.class);
    target.tab2TextPoint = Utils.findRequiredViewAsType(source, R.id.tab2_text_point, "field 'tab2TextPoint'", TextView.class);
    target.tab2ViewPoint = Utils.findRequiredViewAsType(source, R.id.tab2_view_point, "field 'tab2ViewPoint'", RelativeLayout.class);
    target.tab3TextPoint = Utils.findRequiredViewAsType(source, R.id.tab3_text_point, "field 'tab3TextPoint'", TextView.class);
    target.tab3ViewPoint = Utils.findRequiredViewAsType(source, R.id.tab3_view_point, "field 'tab3ViewPoint'", RelativeLayout.class);
    // One lookup serves both the field and the click binding, so the description names both for
    // error messages.
    View view = Utils.findRequiredView(source, R.id.item_head_add, "field 'itemHeadAdd' and method 'onViewClicked'");
    target.itemHeadAdd = Utils.castView(view, R.id.item_head_add, "field 'itemHeadAdd'", ImageView.class);
    itemHeadAddView = view;
    // The debouncing listener ignores further bound taps until the next frame, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadTitle = null;
    target.itemHeadBack = null;
    target.itemHeadStatusbar = null;
    target.itemHeadSearch = null;
    target.circleHeaderTextPoint = null;
    target.circleHeaderViewPoint = null;
    target.tab2TextPoint = null;
    target.tab2ViewPoint = null;
    target.tab3TextPoint = null;
    target.tab3ViewPoint = null;
    target.itemHeadAdd = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // fragment.
    itemHeadAddView.setOnClickListener(null);
    itemHeadAddView = null;
  }
}
