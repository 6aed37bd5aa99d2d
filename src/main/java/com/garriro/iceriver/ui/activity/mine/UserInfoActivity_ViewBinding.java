/*
 * Binds the views of the user info screen into fields of a UserInfoActivity and clears them again.
 * The constructor looks up each view by resource id under one root view, checks it against the
 * field's type and assigns it. unbind drops every one of those references and the link to the
 * activity. A binding is used once: create it after the layout is set, then call unbind a single
 * time when the views are no longer needed.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    // The content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is not found under source, or when the view is not
    // of the given class. The error names the field from the description string. Fields bound
    // before the failing one stay assigned.
    target.itemHeadCancle = Utils.findRequiredViewAsType(source, R.id.item_head_cancle, "field 'itemHeadCancle'", TextView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.itemHeadEdit = Utils.findRequiredViewAsType(source, R.id.item_head_edit, "field 'itemHeadEdit'", TextView.class);
    // Apart from body, the image and the code row, the remaining views pair a LinearLayout row
    // with an EditText for its value (birth, name, sex, phone, email, ems, addr, comp, job).
    // userinfoTab1 to userinfoTab3 are TextView labels among them.
    target.body = Utils.findRequiredViewAsType(source, R.id.userinfo_body, "field 'body'", LinearLayout.class);
    target.userinfoBirth = Utils.findRequiredViewAsType(source, R.id.userinfo_birth, "field 'userinfoBirth'", LinearLayout.class);
    target.userinfoBirthEdit = Utils.findRequiredViewAsType(source, R.id.userinfo_birth_edit, "field 'userinfoBirthEdit'", EditText.class);
    // Bound as CircleImageView, so the view at this id in the layout must be that widget or a
    // subclass of it.
    target.userinfoImg = Utils.findRequiredViewAsType(source, R.id.userinfo_img, "field 'userinfoImg'", CircleImageView.class);
    target.userinfoName = Utils.findRequiredViewAsType(source, R.id.userinfo_name, "field 'userinfoName'", LinearLayout.class);
    target.userinfoTab1 = Utils.findRequiredViewAsType(source, R.id.userinfo_tab1, "field 'userinfoTab1'", TextView.class);
    target.userinfoNameEdit = Utils.findRequiredViewAsType(source, R.id.userinfo_name_edit, "field 'userinfoNameEdit'", EditText.class);
    // The code row pairs with an ImageView rather than an EditText.
    target.userinfoCodeImg = Utils.findRequiredViewAsType(source, R.id.userinfo_code_img, "field 'userinfoCodeImg'", ImageView.class);
    target.userinfoCode = Utils.findRequiredViewAsType(source, R.id.userinfo_code, "field 'userinfoCode'", LinearLayout.class);
    target.userinfoSexEdit = Utils.findRequiredViewAsType(source, R.id.userinfo_sex_edit, "field 'userinfoSexEdit'", EditText.class);
    target.userinfoSex = Utils.findRequiredViewAsType(source, R.id.userinfo_sex, "field 'userinfoSex'", LinearLayout.class);
    target.userinfoTab2 = Utils.findRequiredViewAsType(source, R.id.userinfo_tab2, "field 'userinfoTab2'", TextView.class);
    target.userinfoPhoneEdit = Utils.findRequiredViewAsType(source, R.id.userinfo_phone_edit, "field 'userinfoPhoneEdit'", EditText.class);
    target.userinfoPhone = Utils.findRequiredViewAsType(source, R.id.userinfo_phone, "field 'userinfoPhone'", LinearLayout.class);
    target.userinfoEmailEdit = Utils.findRequiredViewAsType(source, R.id.userinfo_email_edit, "field 'userinfoEmailEdit'", EditText.class);
    target.userinfoEmail = Utils.findRequiredViewAsType(source, R.id.userinfo_email, "field 'userinfoEmail'", LinearLayout.class);
    target.userinfoEmsEdit = Utils.findRequiredViewAsType(source, R.id.userinfo_ems_edit, "field 'userinfoEmsEdit'", EditText.class);
    target.userinfoEms = Utils.findRequiredViewAsType(source, R.id.userinfo_ems, "field 'userinfoEms'", LinearLayout.class);
    target.userinfoAddrEdit = Utils.findRequiredViewAsType(source, R.id.userinfo_addr_edit, "field 'userinfoAddrEdit'", EditText.class);
    target.userinfoAddr = Utils.findRequiredViewAsType(source, R.id.userinfo_addr, "field 'userinfoAddr'", LinearLayout.class);
    target.userinfoTab3 = Utils.findRequiredViewAsType(source, R.id.userinfo_tab3, "field 'userinfoTab3'", TextView.class);
    target.userinfoCompEdit = Utils.findRequiredViewAsType(source, R.id.userinfo_comp_edit, "field 'userinfoCompEdit'", EditText.class);
    target.userinfoJobEdit = Utils.findRequiredViewAsType(source, R.id.userinfo_job_edit, "field 'userinfoJobEdit'", EditText.class);
    target.userinfoJob = Utils.findRequiredViewAsType(source, R.id.userinfo_job, "field 'userinfoJob'", LinearLayout.class);
    target.userinfoComp = Utils.findRequiredViewAsType(source, R.id.userinfo_comp, "field 'userinfoComp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    UserInfoActivity target = this.target;
    // A second unbind finds the field already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbind. This list must stay in step with the constructor when a view is added or removed.
    target.itemHeadCancle = null;
    target.itemHeadTitle = null;
    target.itemHeadEdit = null;
    target.body = null;
    target.userinfoBirth = null;
    target.userinfoBirthEdit = null;
    target.userinfoImg = null;
    target.userinfoName = null;
    target.userinfoTab1 = null;
    target.userinfoNameEdit = null;
    target.userinfoCodeImg = null;
    target.userinfoCode = null;
    target.userinfoSexEdit = null;
    target.userinfoSex = null;
    target.userinfoTab2 = null;
    target.userinfoPhoneEdit = null;
    target.userinfoPhone = null;
    target.userinfoEmailEdit = null;
    target.userinfoEmail = null;
    target.userinfoEmsEdit = null;
    target.userinfoEms = null;
    target.userinfoAddrEdit = null;
    target.userinfoAddr = null;
    target.userinfoTab3 = null;
    target.userinfoCompEdit = null;
    target.userinfoJobEdit = null;
    target.userinfoJob = null;
    target.userinfoComp = null;
  }
}
