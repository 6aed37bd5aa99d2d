/*
 * Binds SettingActivitiy's nine view fields to views found by id under a root view and clears them
 * again on unbind. Each lookup is required: a missing id or a view of another type throws, and the
 * quoted field name goes into that error's message.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class SettingActivitiy_ViewBinding implements Unbinder {
  private SettingActivitiy target;

  @UiThread
  public SettingActivitiy_ViewBinding(SettingActivitiy target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivitiy_ViewBinding(SettingActivitiy target, View source) {
    // The target is kept so unbind can later clear the same fields.
    this.target = target;

    target.settingChangepswd = Utils.findRequiredViewAsType(source, R.id.setting_changepswd, "field 'settingChangepswd'", LinearLayout.class);
    target.settingBindphone = Utils.findRequiredViewAsType(source, R.id.setting_bindphone, "field 'settingBindphone'", LinearLayout.class);
    target.settingClear = Utils.findRequiredViewAsType(source, R.id.setting_clear, "field 'settingClear'", LinearLayout.class);
    target.settingEditClear = Utils.findRequiredViewAsType(source, R.id.setting_edit_clear, "field 'settingEditClear'", TextView.class);
    target.settingAbout = Utils.findRequiredViewAsType(source, R.id.setting_about, "field 'settingAbout'", LinearLayout.class);
    target.setting_xyi = Utils.findRequiredViewAsType(source, R.id.setting_xyi, "field 'setting_xyi'", LinearLayout.class);
    target.settingTextExit = Utils.findRequiredViewAsType(source, R.id.setting_text_exit, "field 'settingTextExit'", TextView.class);
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivitiy target = this.target;
    // A second unbind throws because the first one nulled target; nulling the fields drops the
    // activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingChangepswd = null;
    target.settingBindphone = null;
    target.settingClear = null;
    target.settingEditClear = null;
    target.settingAbout = null;
    target.setting_xyi = null;
    target.settingTextExit = null;
    target.itemHeadBack = null;
    target.itemHeadTitle = null;
  }
}
