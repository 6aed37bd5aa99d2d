/*
 * Binds NewCode2Activity's ten view fields by id and nulls them all in unbind. It looks them up
 * under a root view, which by default is the window's decor view, so the content view must be set
 * first. The layout must contain every id with a compatible view class, tv1 included, or
 * construction throws. Unbind clears the target reference before the fields, so a second call
 * throws IllegalStateException.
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

public class NewCode2Activity_ViewBinding implements Unbinder {
  private NewCode2Activity target;

  @UiThread
  public NewCode2Activity_ViewBinding(NewCode2Activity target) {
    // Uses the whole window as the search root for all ten lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCode2Activity_ViewBinding(NewCode2Activity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.mineQrCodeImg = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_img, "field 'mineQrCodeImg'", CircleImageView.class);
    // The sex badge is bound even though the activity only hides it.
    target.mineQrCodeImgSex = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_img_sex, "field 'mineQrCodeImgSex'", CircleImageView.class);
    target.mineQrCodeTextName = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_text_name, "field 'mineQrCodeTextName'", TextView.class);
    target.mineQrCodeTextJob = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_text_job, "field 'mineQrCodeTextJob'", TextView.class);
    target.mineQrCodeTextComp = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_text_comp, "field 'mineQrCodeTextComp'", TextView.class);
    target.mineQrCodeImgCode = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_img_code, "field 'mineQrCodeImgCode'", SquareImageView.class);
    target.mineQrCodeTextWx = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_text_wx, "field 'mineQrCodeTextWx'", TextView.class);
    // tv1 is the one binding here that Code2Activity_ViewBinding does not have. The shared layout
    // must therefore define the tv1 id as a TextView.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCode2Activity target = this.target;
    // A null target marks an already-unbound binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.mineQrCodeImg = null;
    target.mineQrCodeImgSex = null;
    target.mineQrCodeTextName = null;
    target.mineQrCodeTextJob = null;
    target.mineQrCodeTextComp = null;
    target.mineQrCodeImgCode = null;
    target.mineQrCodeTextWx = null;
    // Every one of the ten fields bound in the constructor is nulled, tv1 included.
    target.tv1 = null;
  }
}
