/*
 * Binds the edit screen's header views and text box to its fields and sends back and save taps to
 * onViewClicked through debouncing listeners, so a quick double tap on save leads to one post. The
 * back and save views are kept here so unbind can detach their listeners after it clears the
 * activity's fields. unbind throws if it is called twice.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class UserBaseInfoEditActivity_ViewBinding implements Unbinder {
  private UserBaseInfoEditActivity target;

  private View itemHeadBackView;

  private View itemHeadEditView;

  @UiThread
  public UserBaseInfoEditActivity_ViewBinding(UserBaseInfoEditActivity target) {
    // Uses the decor view as the root, so call it after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBaseInfoEditActivity_ViewBinding(final UserBaseInfoEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_head_back, "field 'itemHeadBack' and method 'onViewClicked'");
    target.itemHeadBack = Utils.castView(view, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    itemHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    // Only the two header actions get click listeners; the text box is bound as a field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.item_head_edit, "field 'itemHeadEdit' and method 'onViewClicked'");
    target.itemHeadEdit = Utils.castView(view, R.id.item_head_edit, "field 'itemHeadEdit'", TextView.class);
    itemHeadEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineBaseinfoEditMsg = Utils.findRequiredViewAsType(source, R.id.mine_baseinfo_edit_msg, "field 'mineBaseinfoEditMsg'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBaseInfoEditActivity target = this.target;
    // The guard makes a second unbind fail at once instead of working on views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.itemHeadEdit = null;
    target.mineBaseinfoEditMsg = null;

    // Detaching the listeners drops their captured reference to the activity.
    itemHeadBackView.setOnClickListener(null);
    itemHeadBackView = null;
    itemHeadEditView.setOnClickListener(null);
    itemHeadEditView = null;
  }
}
