/*
 * Connects PersonCaseFragment's personCaseRc field to the view with id person_case_rc, and unbind
 * nulls it again. Binding and unbinding pair one-to-one: the target is cleared on unbind, so a
 * second unbind throws IllegalStateException.
 */
package com.garriro.iceriver.ui.fragment.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class PersonCaseFragment_ViewBinding implements Unbinder {
  private PersonCaseFragment target;

  @UiThread
  public PersonCaseFragment_ViewBinding(PersonCaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or it is not a
    // RecyclerView, naming the field in the message.
    target.personCaseRc = Utils.findRequiredViewAsType(source, R.id.person_case_rc, "field 'personCaseRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCaseFragment target = this.target;
    // Guards against unbinding twice; target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personCaseRc = null;
  }
}
