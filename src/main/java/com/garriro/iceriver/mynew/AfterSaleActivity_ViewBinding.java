/*
 * Binds AfterSaleActivity's views. The constructor looks up the back arrow, title, tag flow
 * layout, camera tile and send button by id and stores each in the activity. Clicks on the camera
 * tile and the send button go to one onViewClicked(View). unbind nulls the fields and clears both
 * listeners, and may run only once.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the refund application screen; the send button and the camera tile go to
 * onViewClicked.
 */
public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  private View cameraView;

  private View btSendView;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Takes views from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is only stored as a field; this binding sets no click listener on it.
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
    // The field is named flow but the id is identity_flow, so a layout rename must change the id
    // here, not the field.
    target.flow = Utils.findRequiredViewAsType(source, R.id.identity_flow, "field 'flow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.identity_camera, "field 'camera' and method 'onViewClicked'");
    target.camera = Utils.castView(view, R.id.identity_camera, "field 'camera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onViewClicked must tell the camera tile from
        // the send button by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    btSendView = view;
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
    AfterSaleActivity target = this.target;
    // A second call throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.flow = null;
    target.camera = null;
    target.btSend = null;

    // Only the two views with listeners are kept, so only they need their listeners cleared.
    cameraView.setOnClickListener(null);
    cameraView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
  }
}
