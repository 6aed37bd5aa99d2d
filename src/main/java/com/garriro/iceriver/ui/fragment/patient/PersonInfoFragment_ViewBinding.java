/*
 * Connects the patient info fragment's fields to views in its layout and sends clicks on two of
 * those views to the fragment. The constructor finds each view in the root by id, checks its type
 * and stores it on the fragment. Two text views also get debouncing click listeners that call
 * onViewClicked with the clicked view, so the fragment must tell them apart by the view. Those two
 * views are kept in fields so unbind can remove their listeners. unbind clears every fragment
 * field and listener, and may run only once for each binding.
 */
package com.garriro.iceriver.ui.fragment.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoFragment_ViewBinding implements Unbinder {
  private PersonInfoFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewTextInfo;

  private View viewTextInfoName;

  /**
   * Runs on the UI thread after the layout is inflated. A missing id or a wrong view type throws
   * here at once, and the message names the field, so a layout change that drops or retypes one of
   * these views shows up here and not later as a null.
   */
  @UiThread
  public PersonInfoFragment_ViewBinding(final PersonInfoFragment target, View source) {
    this.target = target;

    View view;
    target.personInfoImg = Utils.findRequiredViewAsType(source, R.id.person_info_img, "field 'personInfoImg'", CircleImageView.class);
    target.personInfoTextName = Utils.findRequiredViewAsType(source, R.id.person_info_text_name, "field 'personInfoTextName'", TextView.class);
    target.personInfoTextPhone = Utils.findRequiredViewAsType(source, R.id.person_info_text_phone, "field 'personInfoTextPhone'", TextView.class);
    target.personInfoTextSex = Utils.findRequiredViewAsType(source, R.id.person_info_text_sex, "field 'personInfoTextSex'", TextView.class);
    target.personInfoTextAge = Utils.findRequiredViewAsType(source, R.id.person_info_text_age, "field 'personInfoTextAge'", TextView.class);
    target.personInfoTextDate = Utils.findRequiredViewAsType(source, R.id.person_info_text_date, "field 'personInfoTextDate'", TextView.class);
    target.personInfoTextAim = Utils.findRequiredViewAsType(source, R.id.person_info_text_aim, "field 'personInfoTextAim'", TextView.class);
    target.personInfoTextAllergy = Utils.findRequiredViewAsType(source, R.id.person_info_text_allergy, "field 'personInfoTextAllergy'", TextView.class);
    // Found as a plain View first, so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.person_info_text_info, "field 'personInfoTextInfo' and method 'onViewClicked'");
    target.personInfoTextInfo = Utils.castView(view, R.id.person_info_text_info, "field 'personInfoTextInfo'", TextView.class);
    viewTextInfo = view;
    // A click that comes before the previous click's reset has run on the main thread is ignored,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personInfoTextInfoAddr = Utils.findRequiredViewAsType(source, R.id.person_info_text_addr, "field 'personInfoTextInfoAddr'", TextView.class);
    target.personInfoFlowImgs = Utils.findRequiredViewAsType(source, R.id.person_info_flow_imgs, "field 'personInfoFlowImgs'", TagFlowLayout.class);
    // This second view also calls onViewClicked, so the fragment must branch on the view's id to
    // tell it from the info text.
    view = Utils.findRequiredView(source, R.id.person_info_text_info_name, "field 'personInfoTextInfoName' and method 'onViewClicked'");
    target.personInfoTextInfoName = Utils.castView(view, R.id.person_info_text_info_name, "field 'personInfoTextInfoName'", FontsNormalTextView.class);
    viewTextInfoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.personInfoImg = null;
    target.personInfoTextName = null;
    target.personInfoTextPhone = null;
    target.personInfoTextSex = null;
    target.personInfoTextAge = null;
    target.personInfoTextDate = null;
    target.personInfoTextAim = null;
    target.personInfoTextAllergy = null;
    target.personInfoTextInfo = null;
    target.personInfoTextInfoAddr = null;
    target.personInfoFlowImgs = null;
    target.personInfoTextInfoName = null;

    // The listeners are removed because each anonymous listener captured the fragment as target
    // and would keep it reachable through the view.
    viewTextInfo.setOnClickListener(null);
    viewTextInfo = null;
    viewTextInfoName.setOnClickListener(null);
    viewTextInfoName = null;
  }
}
