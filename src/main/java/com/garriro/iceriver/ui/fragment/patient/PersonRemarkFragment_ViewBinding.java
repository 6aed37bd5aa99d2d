/*
 * Binds the remark fragment's text view and image flow layout by id, and sets them back to null on
 * unbind. No click listeners are set, so unbind only has to clear the two fields.
 */
package com.garriro.iceriver.ui.fragment.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonRemarkFragment_ViewBinding implements Unbinder {
  private PersonRemarkFragment target;

  @UiThread
  public PersonRemarkFragment_ViewBinding(PersonRemarkFragment target, View source) {
    this.target = target;

    target.circleRemarkTextInfo = Utils.findRequiredViewAsType(source, R.id.circle_remark_text_info, "field 'circleRemarkTextInfo'", TextView.class);
    target.circleRemarkFlowImgs = Utils.findRequiredViewAsType(source, R.id.circle_remark_flow_imgs, "field 'circleRemarkFlowImgs'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRemarkFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleRemarkTextInfo = null;
    target.circleRemarkFlowImgs = null;
  }
}
