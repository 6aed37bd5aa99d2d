/*
 * Binds the seven annotated view fields of BindPhoneActivity to views found by id, and clears them
 * again on unbind.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every id must be present
   * somewhere in the activity's content.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.bindphonePhone = Utils.findRequiredViewAsType(source, R.id.bindphone_phone, "field 'bindphonePhone'", TextView.class);
    target.bindphoneNewphone = Utils.findRequiredViewAsType(source, R.id.bindphone_newphone, "field 'bindphoneNewphone'", EditText.class);
    target.bindphoneSms = Utils.findRequiredViewAsType(source, R.id.bindphone_sms, "field 'bindphoneSms'", EditText.class);
    target.bindphoneCode = Utils.findRequiredViewAsType(source, R.id.bindphone_code, "field 'bindphoneCode'", TextView.class);
    target.bindphoneCommit = Utils.findRequiredViewAsType(source, R.id.bindphone_commit, "field 'bindphoneCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind fails here, because the first call cleared target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.bindphonePhone = null;
    target.bindphoneNewphone = null;
    target.bindphoneSms = null;
    target.bindphoneCode = null;
    target.bindphoneCommit = null;
  }
}
