/*
 * Stores a SearchActivity's cancel text and search field in its fields when constructed and nulls
 * them in unbind. No click listeners are set, so the activity wires its own. The one-argument form
 * searches the activity's decor view.
 */
package com.garriro.iceriver.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

/**
 * Binds the cancel button and the search field of SearchActivity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchTextCancle = Utils.findRequiredViewAsType(source, R.id.search_text_cancle, "field 'searchTextCancle'", TextView.class);
    target.searchEditSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_search, "field 'searchEditSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Throws on a second unbind, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextCancle = null;
    target.searchEditSearch = null;
  }
}
