/*
 * Fills each @BindView field of Code2Activity by looking up its id under a root view, and nulls
 * those fields again in unbind. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the content view has been set. The binder holds the activity until
 * unbind clears that reference. A second unbind call throws IllegalStateException.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.SquareImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Code2Activity_ViewBinding implements Unbinder {
  private Code2Activity target;

  @UiThread
  public Code2Activity_ViewBinding(Code2Activity target) {
    // The decor view is the top of the window's view tree, so every id inflated by setContentView
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Code2Activity_ViewBinding(Code2Activity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing or the view is not
    // of the given class, so the layout and field types must agree.
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.mineQrCodeImg = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_img, "field 'mineQrCodeImg'", CircleImageView.class);
    target.mineQrCodeImgSex = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_img_sex, "field 'mineQrCodeImgSex'", CircleImageView.class);
    target.mineQrCodeTextName = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_text_name, "field 'mineQrCodeTextName'", TextView.class);
    target.mineQrCodeTextJob = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_text_job, "field 'mineQrCodeTextJob'", TextView.class);
    target.mineQrCodeTextComp = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_text_comp, "field 'mineQrCodeTextComp'", TextView.class);
    target.mineQrCodeImgCode = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_img_code, "field 'mineQrCodeImgCode'", SquareImageView.class);
    // The WeChat text view is bound like the others even though the activity never sets its text.
    target.mineQrCodeTextWx = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_text_wx, "field 'mineQrCodeTextWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Code2Activity target = this.target;
    // A null target is the marker for a binder that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call fails at the check above
    // instead of nulling fields twice.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.mineQrCodeImg = null;
    target.mineQrCodeImgSex = null;
    target.mineQrCodeTextName = null;
    target.mineQrCodeTextJob = null;
    target.mineQrCodeTextComp = null;
    target.mineQrCodeImgCode = null;
    target.mineQrCodeTextWx = null;
  }
}
