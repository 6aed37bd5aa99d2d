/*
 * Binds the about screen's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view. Each required lookup throws with
 * the quoted field name when the id is missing, and the typed ones also throw when the view has
 * another type. unbind runs once: it nulls the stored target first, so a second call throws, then
 * sets every bound field to null.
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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.mineAboutTextVersion = Utils.findRequiredViewAsType(source, R.id.mine_about_text_version, "field 'mineAboutTextVersion'", TextView.class);
    target.mineAboutTextInfo = Utils.findRequiredViewAsType(source, R.id.mine_about_text_info, "field 'mineAboutTextInfo'", TextView.class);
    target.mineAboutTextWx = Utils.findRequiredViewAsType(source, R.id.mine_about_text_wx, "field 'mineAboutTextWx'", TextView.class);
    target.mineAboutTextPage = Utils.findRequiredViewAsType(source, R.id.mine_about_text_page, "field 'mineAboutTextPage'", TextView.class);
    target.mineAboutTextBq = Utils.findRequiredViewAsType(source, R.id.mine_about_text_bq, "field 'mineAboutTextBq'", TextView.class);
    target.fwxy = Utils.findRequiredViewAsType(source, R.id.fwxy, "field 'fwxy'", TextView.class);
    // off_account is bound as a plain View, so any widget type in the layout is accepted.
    target.off_account = Utils.findRequiredView(source, R.id.off_account, "field 'off_account'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field lets the nulling below still reach the
    // activity.
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.mineAboutTextVersion = null;
    target.mineAboutTextInfo = null;
    target.mineAboutTextWx = null;
    target.mineAboutTextPage = null;
    target.mineAboutTextBq = null;
    target.fwxy = null;
    target.off_account = null;
  }
}
