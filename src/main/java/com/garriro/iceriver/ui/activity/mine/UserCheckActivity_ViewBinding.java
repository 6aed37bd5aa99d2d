/*
 * Connects the activity's annotated view fields to the views with the matching ids, and later
 * disconnects them. Binding happens in the constructor and `unbind` clears the same fields. Each
 * lookup uses the id declared on the matching `@BindView` field, so the two lists have to change
 * together.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps a reference to the activity from construction until `unbind`, which uses it to reach the
 * same fields again.
 */
public class UserCheckActivity_ViewBinding implements Unbinder {
  private UserCheckActivity target;

  @UiThread
  public UserCheckActivity_ViewBinding(UserCheckActivity target) {
    // The decor view is the default root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCheckActivity_ViewBinding(UserCheckActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if a view is missing or has the wrong type. The field
    // description is used in that error message.
    target.headCancle = Utils.findRequiredViewAsType(source, R.id.item_head_cancle, "field 'headCancle'", TextView.class);
    target.headEnter = Utils.findRequiredViewAsType(source, R.id.item_head_enter, "field 'headEnter'", TextView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'headTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.identity_name, "field 'name'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.identity_idcard, "field 'idcard'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.identity_phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.identity_email, "field 'email'", EditText.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.identity_sex, "field 'sex'", EditText.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.identity_hospital, "field 'hospital'", EditText.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.identity_addr, "field 'addr'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.identity_flow, "field 'flow'", TagFlowLayout.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.identity_camera, "field 'camera'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.identity_commit, "field 'commit'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.identity_img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.identity_img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.identity_img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.identity_img4, "field 'img4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCheckActivity target = this.target;
    // A second call throws. `target` is cleared before the fields so that the state shows the
    // bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference stops the activity from keeping the view tree reachable after
    // unbinding.
    target.headCancle = null;
    target.headEnter = null;
    target.headTitle = null;
    target.name = null;
    target.idcard = null;
    target.phone = null;
    target.email = null;
    target.sex = null;
    target.hospital = null;
    target.addr = null;
    target.flow = null;
    target.camera = null;
    target.commit = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
  }
}
