/*
 * Connects the profile screen's views to its fields and routes taps on the back button, the header
 * edit action and the four section rows to the activity's onViewClicked. The constructor resolves
 * every view at once and fails fast when an id is missing or has the wrong type. The six clickable
 * views are also kept here, so unbind can detach their listeners after it has nulled the
 * activity's references. unbind may run once; a later call throws.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class UserBaseInfoActivity_ViewBinding implements Unbinder {
  private UserBaseInfoActivity target;

  /**
   * Kept separately from the activity's fields because unbind nulls those before it removes the
   * listeners from these views.
   */
  private View itemHeadBackView;

  private View itemHeadEditView;

  private View userinfoView;

  private View jobsView;

  private View honorView;

  private View focusView;

  @UiThread
  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target) {
    // Searches from the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBaseInfoActivity_ViewBinding(final UserBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once as a plain View and then cast to the field's type. The
    // description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.item_head_back, "field 'itemHeadBack' and method 'onViewClicked'");
    target.itemHeadBack = Utils.castView(view, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    itemHeadBackView = view;
    // The debouncing listener drops further taps until it re-enables itself on a later main-thread
    // message, so a quick double tap on a row does not start two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and status labels are bound as fields only and get no listener.
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_head_edit, "field 'itemHeadEdit' and method 'onViewClicked'");
    target.itemHeadEdit = Utils.castView(view, R.id.item_head_edit, "field 'itemHeadEdit'", TextView.class);
    itemHeadEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineBaseinfoUserinfoEdit = Utils.findRequiredViewAsType(source, R.id.mine_baseinfo_userinfo_edit, "field 'mineBaseinfoUserinfoEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_baseinfo_userinfo, "field 'mineBaseinfoUserinfo' and method 'onViewClicked'");
    target.mineBaseinfoUserinfo = Utils.castView(view, R.id.mine_baseinfo_userinfo, "field 'mineBaseinfoUserinfo'", LinearLayout.class);
    userinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineBaseinfoJobsEdit = Utils.findRequiredViewAsType(source, R.id.mine_baseinfo_jobs_edit, "field 'mineBaseinfoJobsEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_baseinfo_jobs, "field 'mineBaseinfoJobs' and method 'onViewClicked'");
    target.mineBaseinfoJobs = Utils.castView(view, R.id.mine_baseinfo_jobs, "field 'mineBaseinfoJobs'", LinearLayout.class);
    jobsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineBaseinfoHonorEdit = Utils.findRequiredViewAsType(source, R.id.mine_baseinfo_honor_edit, "field 'mineBaseinfoHonorEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_baseinfo_honor, "field 'mineBaseinfoHonor' and method 'onViewClicked'");
    target.mineBaseinfoHonor = Utils.castView(view, R.id.mine_baseinfo_honor, "field 'mineBaseinfoHonor'", LinearLayout.class);
    honorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineBaseinfoFocusEdit = Utils.findRequiredViewAsType(source, R.id.mine_baseinfo_focus_edit, "field 'mineBaseinfoFocusEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_baseinfo_focus, "field 'mineBaseinfoFocus' and method 'onViewClicked'");
    target.mineBaseinfoFocus = Utils.castView(view, R.id.mine_baseinfo_focus, "field 'mineBaseinfoFocus'", LinearLayout.class);
    focusView = view;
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
    UserBaseInfoActivity target = this.target;
    // Nulling this.target right after this check makes any later unbind hit it and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.itemHeadEdit = null;
    target.mineBaseinfoUserinfoEdit = null;
    target.mineBaseinfoUserinfo = null;
    target.mineBaseinfoJobsEdit = null;
    target.mineBaseinfoJobs = null;
    target.mineBaseinfoHonorEdit = null;
    target.mineBaseinfoHonor = null;
    target.mineBaseinfoFocusEdit = null;
    target.mineBaseinfoFocus = null;

    // Removing each listener drops the anonymous listener that captures the activity, so these
    // views no longer reach it after unbind.
    itemHeadBackView.setOnClickListener(null);
    itemHeadBackView = null;
    itemHeadEditView.setOnClickListener(null);
    itemHeadEditView = null;
    userinfoView.setOnClickListener(null);
    userinfoView = null;
    jobsView.setOnClickListener(null);
    jobsView = null;
    honorView.setOnClickListener(null);
    honorView = null;
    focusView.setOnClickListener(null);
    focusView = null;
  }
}
