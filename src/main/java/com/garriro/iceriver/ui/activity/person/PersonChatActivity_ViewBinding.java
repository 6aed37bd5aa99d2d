/*
 * Binds the back button, header title and image, tab strip and pager of a PersonChatActivity by
 * id, and clears those five fields again in unbind.
 */
package com.garriro.iceriver.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class PersonChatActivity_ViewBinding implements Unbinder {
  private PersonChatActivity target;

  @UiThread
  public PersonChatActivity_ViewBinding(PersonChatActivity target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonChatActivity_ViewBinding(PersonChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the named class. itemHeadTitle
    // must be a FontsNormalTextView.
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
    target.personChatTabs = Utils.findRequiredViewAsType(source, R.id.person_chat_tabs, "field 'personChatTabs'", TabLayout.class);
    target.personChatVp = Utils.findRequiredViewAsType(source, R.id.person_chat_vp, "field 'personChatVp'", ViewPager.class);
    target.itemHeadImg = Utils.findRequiredViewAsType(source, R.id.item_head_img, "field 'itemHeadImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonChatActivity target = this.target;
    // Unbinding twice fails here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list matching the constructor's assignments.
    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.personChatTabs = null;
    target.personChatVp = null;
    target.itemHeadImg = null;
  }
}
