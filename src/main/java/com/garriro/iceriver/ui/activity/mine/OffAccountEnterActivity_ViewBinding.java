/*
 * Fills the view fields of an OffAccountEnterActivity from a source view and sends four clickable
 * views to its onViewClicked. The constructor keeps each clicked view in a private field and gives
 * it a debouncing listener. unbind then nulls the activity's fields, removes those listeners and
 * drops the saved views. Call the constructor first and unbind only once.
 */
package com.garriro.iceriver.ui.activity.mine;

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
import com.garriro.iceriver.widget.FullRecyclerView;

/**
 * Binds the account deletion screen. Back, the agree box, the delete button and the agreement
 * link go to onViewClicked (the four ids of its @OnClick).
 */
public class OffAccountEnterActivity_ViewBinding implements Unbinder {
  private OffAccountEnterActivity target;

  /**
   * These four View fields keep the clickable views so that unbind can still remove their
   * listeners after the activity's own fields are cleared. rl_checked has no activity field, so
   * its field here is the only reference to it.
   */
  private View rlBackView;

  private View rlCheckedView;

  private View tvOffView;

  private View tvXyView;

  @UiThread
  public OffAccountEnterActivity_ViewBinding(OffAccountEnterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffAccountEnterActivity_ViewBinding(final OffAccountEnterActivity target, View source) {
    this.target = target;

    View view;
    target.ivOfficialBack = Utils.findRequiredViewAsType(source, R.id.iv_official_back, "field 'ivOfficialBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back or delete reaches onViewClicked once. p0 is the clicked view,
    // which onViewClicked tells apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.meYlTitle = Utils.findRequiredViewAsType(source, R.id.me_yl_title, "field 'meYlTitle'", RelativeLayout.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
    // Here only the listener is bound: the view must exist, but it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_checked, "method 'onViewClicked'");
    rlCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOffAccount = Utils.findRequiredViewAsType(source, R.id.rv_off_account, "field 'rvOffAccount'", FullRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onViewClicked'");
    target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
    tvOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_yx, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_off_yx, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffAccountEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOfficialBack = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.meYlTitle = null;
    target.ivChecked = null;
    target.rvOffAccount = null;
    target.tvOff = null;
    target.tvXy = null;
    target.tv_content = null;

    // Listeners are removed after the fields are cleared, so views that outlive this binding no
    // longer hold the activity through the anonymous listeners.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCheckedView.setOnClickListener(null);
    rlCheckedView = null;
    tvOffView.setOnClickListener(null);
    tvOffView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
  }
}
