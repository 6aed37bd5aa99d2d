/*
 * Wires DoctorInfoActivity's views and its button click. Each field is found by id under the root
 * view and cast, and the button view also gets a listener that calls requset on the target. The
 * button is kept in buttonView so unbind can detach that listener after clearing the view fields.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorInfoActivity_ViewBinding implements Unbinder {
  private DoctorInfoActivity target;

  /**
   * Held only so unbind can remove the click listener; the target's own field for the same view is
   * cleared separately.
   */
  private View buttonView;

  @UiThread
  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorInfoActivity_ViewBinding(final DoctorInfoActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.circleDoctorInfoImgImg = Utils.findRequiredViewAsType(source, R.id.circle_doctor_info_img_img, "field 'circleDoctorInfoImgImg'", CircleImageView.class);
    target.circleDoctorInfoTextName = Utils.findRequiredViewAsType(source, R.id.circle_doctor_info_text_name, "field 'circleDoctorInfoTextName'", TextView.class);
    target.circleDoctorInfoTextInfo = Utils.findRequiredViewAsType(source, R.id.circle_doctor_info_text_info, "field 'circleDoctorInfoTextInfo'", TextView.class);
    // Looked up once and reused both for the field and for the listener. The message names the
    // method as well, so a missing view reports both uses.
    View view = Utils.findRequiredView(source, R.id.circle_doctor_info_text_button, "field 'circleDoctorInfoTextButton' and method 'requset'");
    target.circleDoctorInfoTextButton = Utils.castView(view, R.id.circle_doctor_info_text_button, "field 'circleDoctorInfoTextButton'", TextView.class);
    buttonView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before the previous click has
    // been processed, so rapid repeated taps do not each start another ChoosePersonActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.circleDoctorInfoImgImg = null;
    target.circleDoctorInfoTextName = null;
    target.circleDoctorInfoTextInfo = null;
    target.circleDoctorInfoTextButton = null;

    // The anonymous listener captures the target, so removing it breaks the link from the view
    // back to the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
