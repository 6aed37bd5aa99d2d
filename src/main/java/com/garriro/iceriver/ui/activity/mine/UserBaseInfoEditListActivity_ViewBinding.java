/*
 * Wires the views of UserBaseInfoEditListActivity for Butter Knife. The constructor looks up each
 * required view under the given root, stores it on the activity's fields, and attaches click
 * listeners to three of them, all forwarding to onViewClicked. It keeps its own references to
 * those clicked views so that unbind can detach the listeners and clear every field, and unbind
 * may run only once.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class UserBaseInfoEditListActivity_ViewBinding implements Unbinder {
  private UserBaseInfoEditListActivity target;

  private View itemHeadBackView;
  private View itemHeadEditView;
  private View mineBaseinfoEditListBtAddView;

  @UiThread
  public UserBaseInfoEditListActivity_ViewBinding(UserBaseInfoEditListActivity target) {
    // Without an explicit root the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBaseInfoEditListActivity_ViewBinding(final UserBaseInfoEditListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.item_head_back, "field 'itemHeadBack' and method 'onViewClicked'");
    target.itemHeadBack = Utils.castView(view, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    itemHeadBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on the add button
    // does not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.mineBaseinfoEditListRecycler = Utils.findRequiredViewAsType(source, R.id.mine_baseinfo_edit_list_recycler, "field 'mineBaseinfoEditListRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mine_baseinfo_edit_list_bt_add, "field 'mineBaseinfoEditListBtAdd' and method 'onViewClicked'");
    target.mineBaseinfoEditListBtAdd = Utils.castView(view, R.id.mine_baseinfo_edit_list_bt_add, "field 'mineBaseinfoEditListBtAdd'", Button.class);
    mineBaseinfoEditListBtAddView = view;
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
    UserBaseInfoEditListActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.itemHeadEdit = null;
    target.mineBaseinfoEditListRecycler = null;
    target.mineBaseinfoEditListBtAdd = null;

    // The listeners capture target, so they are removed from the views before the stored
    // references are dropped.
    itemHeadBackView.setOnClickListener(null);
    itemHeadBackView = null;
    itemHeadEditView.setOnClickListener(null);
    itemHeadEditView = null;
    mineBaseinfoEditListBtAddView.setOnClickListener(null);
    mineBaseinfoEditListBtAddView = null;
  }
}
