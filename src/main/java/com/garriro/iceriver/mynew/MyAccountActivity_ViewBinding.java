/*
 * Binds MyAccountActivity's views. The constructor finds by id the back arrow, four text views and
 * five row layouts, and stores each in the activity. Clicks on the back arrow and on all five rows
 * go to one onViewClicked(View). Each clickable view is also kept here so unbind can remove its
 * listener; unbind runs once, and a second call throws.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;

/**
 * Binds the account overview; the back arrow and the five rows go to onViewClicked.
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * One field per clickable view; the text views need none, as they get no listener.
   */
  private View itemHeadBackView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  private View llWithdrawView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Looks up views in the decor view, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same steps: find it (throws if absent), cast it, keep
    // it, then set the listener.
    view = Utils.findRequiredView(source, R.id.item_head_back, "field 'itemHeadBack' and method 'onViewClicked'");
    target.itemHeadBack = Utils.castView(view, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    itemHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so it must branch on the
        // view's id. A new row needs its own case there.
        target.onViewClicked(p0);
      }
    });
    // Text views are bound without listeners; the typed lookup throws if the view is not a
    // FontsNormalTextView.
    target.accountYuE = Utils.findRequiredViewAsType(source, R.id.account_yu_e, "field 'accountYuE'", FontsNormalTextView.class);
    target.itemMineTextStatus1 = Utils.findRequiredViewAsType(source, R.id.item_mine_text_status1, "field 'itemMineTextStatus1'", FontsNormalTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zongshouru = Utils.findRequiredViewAsType(source, R.id.zongshouru, "field 'zongshouru'", FontsNormalTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yufukuan = Utils.findRequiredViewAsType(source, R.id.yufukuan, "field 'yufukuan'", FontsNormalTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id keeps its capital W; the lookup is exact, so it must match the layout.
    view = Utils.findRequiredView(source, R.id.ll_Withdraw, "field 'llWithdraw' and method 'onViewClicked'");
    target.llWithdraw = Utils.castView(view, R.id.ll_Withdraw, "field 'llWithdraw'", LinearLayout.class);
    llWithdrawView = view;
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
    MyAccountActivity target = this.target;
    // Throws on a second call instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds the views.
    target.itemHeadBack = null;
    target.accountYuE = null;
    target.itemMineTextStatus1 = null;
    target.ll1 = null;
    target.zongshouru = null;
    target.ll2 = null;
    target.yufukuan = null;
    target.ll3 = null;
    target.ll4 = null;
    target.llWithdraw = null;

    // Each kept view has its listener set to null before the reference is dropped, so the views
    // stop calling into the activity.
    itemHeadBackView.setOnClickListener(null);
    itemHeadBackView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    llWithdrawView.setOnClickListener(null);
    llWithdrawView = null;
  }
}
