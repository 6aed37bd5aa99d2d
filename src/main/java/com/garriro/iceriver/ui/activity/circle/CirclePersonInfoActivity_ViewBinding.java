/*
 * Binds the five views CirclePersonInfoActivity needs by ID into its fields, and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given source view. findRequiredViewAsType throws if a view is
 * missing or has another type, naming the field in its message. The field names here must match
 * the activity's fields.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class CirclePersonInfoActivity_ViewBinding implements Unbinder {
  private CirclePersonInfoActivity target;

  @UiThread
  public CirclePersonInfoActivity_ViewBinding(CirclePersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePersonInfoActivity_ViewBinding(CirclePersonInfoActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.itemHeadImg = Utils.findRequiredViewAsType(source, R.id.item_head_img, "field 'itemHeadImg'", ImageView.class);
    target.personChatTabs = Utils.findRequiredViewAsType(source, R.id.person_chat_tabs, "field 'personChatTabs'", TabLayout.class);
    target.personChatVp = Utils.findRequiredViewAsType(source, R.id.person_chat_vp, "field 'personChatVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePersonInfoActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's hold on the views after unbind.
    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.itemHeadImg = null;
    target.personChatTabs = null;
    target.personChatVp = null;
  }
}
