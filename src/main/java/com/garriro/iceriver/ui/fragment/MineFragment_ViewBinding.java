/*
 * Binds MineFragment's view fields to the views in its inflated layout and clears them again. The
 * constructor looks up each ID under the given root and assigns the matching field; unbind sets
 * those fields back to null and may run only once per binding.
 */
package com.garriro.iceriver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the named type, quoting the
    // field name in the message; mainStatusbarView is only looked up, because it is a plain View.
    target.mineList = Utils.findRequiredViewAsType(source, R.id.mine_list, "field 'mineList'", ListView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.mine_img_setting, "field 'setting'", ImageView.class);
    target.mainStatusbarView = Utils.findRequiredView(source, R.id.main_statusbar_view, "field 'mainStatusbarView'");
    target.mineImgImg = Utils.findRequiredViewAsType(source, R.id.mine_img_img, "field 'mineImgImg'", CircleImageView.class);
    target.mineImgSex = Utils.findRequiredViewAsType(source, R.id.mine_img_sex, "field 'mineImgSex'", CircleImageView.class);
    target.mineTextName = Utils.findRequiredViewAsType(source, R.id.mine_text_name, "field 'mineTextName'", TextView.class);
    target.mineTextJob = Utils.findRequiredViewAsType(source, R.id.mine_text_job, "field 'mineTextJob'", TextView.class);
    target.mineTextStatus = Utils.findRequiredViewAsType(source, R.id.mine_text_status, "field 'mineTextStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineList = null;
    target.setting = null;
    target.mainStatusbarView = null;
    target.mineImgImg = null;
    target.mineImgSex = null;
    target.mineTextName = null;
    target.mineTextJob = null;
    target.mineTextStatus = null;
  }
}
