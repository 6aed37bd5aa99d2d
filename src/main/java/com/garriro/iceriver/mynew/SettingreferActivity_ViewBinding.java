/*
 * Looks up every view the fee setting screen needs under one root view, stores each in the
 * activity's fields and puts a debounced click listener on the six clickable ones. Each listener
 * passes the clicked view to the activity's single onViewClicked, which has to tell them apart by
 * id. The binding keeps the activity and those six views so that unbind can null the fields and
 * detach the listeners, and unbind may run only once. A missing id or a wrong view type stops the
 * constructor with an exception, so binding needs the layout already in place.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.ClearableEditText;
import com.garriro.iceriver.widget.FontsNormalTextView;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binds the fee setting screen; the back arrow, the four presets and the confirm button go to
 * onViewClicked.
 */
public class SettingreferActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * cleared.
   */
  private SettingreferActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs this
   * view to remove its listener; the same holds for the five view fields below.
   */
  private View itemHeadBackView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View btQuedingView;

  @UiThread
  public SettingreferActivity_ViewBinding(SettingreferActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingreferActivity_ViewBinding(final SettingreferActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the field and method names in its text, if no view with
    // this id exists under source; castView then throws the same kind of exception if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.item_head_back, "field 'itemHeadBack' and method 'onViewClicked'");
    target.itemHeadBack = Utils.castView(view, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    itemHeadBackView = view;
    // The debouncing listener ignores a further click on any debounced view until the main thread
    // has finished the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked can branch on p0.getId().
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener need no saved copy here; unbind only nulls their activity
    // field.
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SegmentTabLayout.class);
    target.etVisit = Utils.findRequiredViewAsType(source, R.id.et_visit, "field 'etVisit'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", FontsNormalTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", FontsNormalTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", FontsNormalTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.im1 = Utils.findRequiredViewAsType(source, R.id.im_1, "field 'im1'", ImageView.class);
    target.im2 = Utils.findRequiredViewAsType(source, R.id.im_2, "field 'im2'", ImageView.class);
    target.im3 = Utils.findRequiredViewAsType(source, R.id.im_3, "field 'im3'", ImageView.class);
    target.etShuruzidingyi = Utils.findRequiredViewAsType(source, R.id.et_shuruzidingyi, "field 'etShuruzidingyi'", ClearableEditText.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.loginLinePhone = Utils.findRequiredView(source, R.id.login_line_phone, "field 'loginLinePhone'");
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", FontsNormalTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.im4 = Utils.findRequiredViewAsType(source, R.id.im_4, "field 'im4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_queding, "field 'btQueding' and method 'onViewClicked'");
    target.btQueding = Utils.castView(view, R.id.bt_queding, "field 'btQueding'", Button.class);
    btQuedingView = view;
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
    SettingreferActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.tl2 = null;
    target.etVisit = null;
    target.tv1 = null;
    target.rl1 = null;
    target.tv2 = null;
    target.rl2 = null;
    target.tv3 = null;
    target.rl3 = null;
    target.im1 = null;
    target.im2 = null;
    target.im3 = null;
    target.etShuruzidingyi = null;
    target.loginLinePhone = null;
    target.tv4 = null;
    target.rl4 = null;
    target.im4 = null;
    target.btQueding = null;

    // Removing the listeners drops the anonymous classes' hold on the captured activity, so the
    // view tree no longer keeps it reachable.
    itemHeadBackView.setOnClickListener(null);
    itemHeadBackView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    btQuedingView.setOnClickListener(null);
    btQuedingView = null;
  }
}
