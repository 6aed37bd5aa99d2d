/*
 * Connects CircleDocInfoActivity's view fields to the views of its layout and releases them again.
 * Each constructor looks up every field by resource id and casts it to the declared type. unbind
 * clears the fields so the activity no longer references its views. The fields set here must match
 * the views annotated in the activity one for one.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleDocInfoActivity_ViewBinding implements Unbinder {
  private CircleDocInfoActivity target;

  @UiThread
  public CircleDocInfoActivity_ViewBinding(CircleDocInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDocInfoActivity_ViewBinding(CircleDocInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that includes the quoted field description if the
    // id is absent from source or the view has another type.
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.itemHeadEdit = Utils.findRequiredViewAsType(source, R.id.item_head_edit, "field 'itemHeadEdit'", TextView.class);
    target.circleDocInfoImg = Utils.findRequiredViewAsType(source, R.id.circle_doc_info_img, "field 'circleDocInfoImg'", CircleImageView.class);
    target.circleDocInfoImgSex = Utils.findRequiredViewAsType(source, R.id.circle_doc_info_img_sex, "field 'circleDocInfoImgSex'", CircleImageView.class);
    target.circleDocInfoTextName = Utils.findRequiredViewAsType(source, R.id.circle_doc_info_text_name, "field 'circleDocInfoTextName'", TextView.class);
    target.circleDocInfoTextPhone = Utils.findRequiredViewAsType(source, R.id.circle_doc_info_text_phone, "field 'circleDocInfoTextPhone'", TextView.class);
    target.circleDocInfoTextComp = Utils.findRequiredViewAsType(source, R.id.circle_doc_info_text_comp, "field 'circleDocInfoTextComp'", TextView.class);
    target.circleDocInfoTextJob = Utils.findRequiredViewAsType(source, R.id.circle_doc_info_text_job, "field 'circleDocInfoTextJob'", TextView.class);
    target.circleDocInfoTextChat = Utils.findRequiredViewAsType(source, R.id.circle_doc_info_text_chat, "field 'circleDocInfoTextChat'", Button.class);
    target.circleDocInfoTextReq = Utils.findRequiredViewAsType(source, R.id.circle_doc_info_text_req, "field 'circleDocInfoTextReq'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDocInfoActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.itemHeadEdit = null;
    target.circleDocInfoImg = null;
    target.circleDocInfoImgSex = null;
    target.circleDocInfoTextName = null;
    target.circleDocInfoTextPhone = null;
    target.circleDocInfoTextComp = null;
    target.circleDocInfoTextJob = null;
    target.circleDocInfoTextChat = null;
    target.circleDocInfoTextReq = null;
  }
}
