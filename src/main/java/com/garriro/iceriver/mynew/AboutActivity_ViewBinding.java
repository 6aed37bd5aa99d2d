/*
 * Binds AboutActivity's views from its window. The constructor finds each required view by id,
 * casts it and stores it in the activity's field, then hooks the back arrow's click to
 * onViewClicked. unbind undoes this, and may run only once.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;

/**
 * Binds the withdrawal explanation screen; the back arrow goes to onViewClicked.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View itemHeadBackView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view, so the content layout must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.item_head_back, "field 'itemHeadBack' and method 'onViewClicked'");
    target.itemHeadBack = Utils.castView(view, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    itemHeadBackView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvTvShow = Utils.findRequiredViewAsType(source, R.id.rv_tv_show, "field 'rvTvShow'", FontsNormalTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.rvTvShow = null;

    // Clears the listener so the view stops holding the anonymous class, which refers to target.
    itemHeadBackView.setOnClickListener(null);
    itemHeadBackView = null;
  }
}
