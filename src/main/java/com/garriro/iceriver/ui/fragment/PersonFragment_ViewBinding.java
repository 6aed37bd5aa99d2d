/*
 * Binds PersonFragment's view fields to its inflated layout and routes clicks on the add button to
 * the fragment's onClick; unbind undoes both. The add button is also kept in this binding's own
 * field, so unbind can remove its listener after the fragment's fields are cleared. The binding is
 * built after the layout exists and unbound once, before its views are dropped.
 */
package com.garriro.iceriver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  /**
   * Held only so that unbind can detach the click listener from the add button.
   */
  private View viewItemHeadAdd;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    // Required lookups throw when an ID is absent or the view has another type, naming the field
    // in the message.
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.person_count, "field 'count'", TextView.class);
    target.blank = Utils.findRequiredViewAsType(source, R.id.bg_blank, "field 'blank'", FrameLayout.class);
    target.ll_is_ys = Utils.findRequiredViewAsType(source, R.id.ll_is_ys, "field 'll_is_ys'", LinearLayout.class);
    target.ll_back_ss = Utils.findRequiredViewAsType(source, R.id.ll_back_ss, "field 'll_back_ss'", LinearLayout.class);
    target.itemHeadStatusbar = Utils.findRequiredView(source, R.id.item_head_statusbar, "field 'itemHeadStatusbar'");
    target.personHead = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'personHead'", LinearLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.person_fl, "field 'frame'", FrameLayout.class);
    // The add view is fetched once as a plain View and then cast for the field, so the same object
    // receives the listener. The message names both the field and onClick because either one needs
    // this view.
    View view = Utils.findRequiredView(source, R.id.item_head_add, "field 'mItemHeadAdd' and method 'onClick'");
    target.mItemHeadAdd = Utils.castView(view, R.id.item_head_add, "field 'mItemHeadAdd'", FontsNormalTextView.class);
    viewItemHeadAdd = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the first, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mPersonSetPrice = Utils.findRequiredViewAsType(source, R.id.person_set_price, "field 'mPersonSetPrice'", FontsNormalTextView.class);
    target.mRefreshPerson = Utils.findRequiredViewAsType(source, R.id.refresh_person, "field 'mRefreshPerson'", SmartRefreshLayout.class);
    target.headerRc = Utils.findRequiredViewAsType(source, R.id.person_rc, "field 'headerRc'", RecyclerView.class);
    target.headerRcFenlei = Utils.findRequiredViewAsType(source, R.id.person_rc_fenlei, "field 'headerRcFenlei'", RecyclerView.class);
    target.headerRcZhuli = Utils.findRequiredViewAsType(source, R.id.rv_is_zli, "field 'headerRcZhuli'", RecyclerView.class);
    target.fl_is_zli = Utils.findRequiredViewAsType(source, R.id.fl_is_zli, "field 'fl_is_zli'", FrameLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_titles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rl_titles'", RelativeLayout.class);
    target.item_head_adds = Utils.findRequiredViewAsType(source, R.id.item_head_adds, "field 'item_head_adds'", FontsNormalTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // Unbinding twice throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadTitle = null;
    target.itemHeadBack = null;
    target.count = null;
    target.blank = null;
    target.ll_is_ys = null;
    target.ll_back_ss = null;
    target.itemHeadStatusbar = null;
    target.personHead = null;
    target.frame = null;
    target.mItemHeadAdd = null;
    target.mPersonSetPrice = null;
    target.mRefreshPerson = null;
    target.headerRc = null;
    target.headerRcFenlei = null;
    target.headerRcZhuli = null;
    target.fl_is_zli = null;
    target.rl_title = null;
    target.rl_titles = null;
    target.item_head_adds = null;
    // Removing the listener drops the view's reference to the fragment that the anonymous listener
    // holds, before the view field itself is cleared.
    viewItemHeadAdd.setOnClickListener(null);
    viewItemHeadAdd = null;
  }
}
