/*
 * Finds the withdrawal screen's views under one root view and fills the activity's fields. Clicks
 * on the two clickable views go through debounced listeners to the activity's onViewClicked. Those
 * two views are also kept here, so that unbind can detach their listeners after it nulls the
 * activity's fields; unbind may run only once.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.ClearableEditText;
import com.garriro.iceriver.widget.FontsNormalTextView;

/**
 * Binds the withdrawal screen; the back arrow and the send button go to onViewClicked.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View itemHeadBackView;

  /**
   * Held, like itemHeadBackView, only so that unbind can remove this button's listener.
   */
  private View btSendView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Binding from the decor view needs the content view already set; a missing id makes
    // findRequiredView throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_head_back, "field 'itemHeadBack' and method 'onViewClicked'");
    target.itemHeadBack = Utils.castView(view, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    itemHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
    target.etIncomeMoney = Utils.findRequiredViewAsType(source, R.id.et_income_money, "field 'etIncomeMoney'", ClearableEditText.class);
    // btSend gets a listener, so its view is found untyped, saved and then cast; fields without
    // listeners use the one-step typed lookup.
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountYuE = Utils.findRequiredViewAsType(source, R.id.tv_accountYuE, "field 'tvAccountYuE'", FontsNormalTextView.class);
    target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", ClearableEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearableEditText.class);
    // The two radio buttons and their group are bound as separate fields, and nothing here reads
    // or sets which one is checked.
    target.zhifubaRb = Utils.findRequiredViewAsType(source, R.id.zhifuba_rb, "field 'zhifubaRb'", RadioButton.class);
    target.wexinRb = Utils.findRequiredViewAsType(source, R.id.wexin_rb, "field 'wexinRb'", RadioButton.class);
    target.incomeRg = Utils.findRequiredViewAsType(source, R.id.income_rg, "field 'incomeRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // Setting target to null on the next line makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.etIncomeMoney = null;
    target.btSend = null;
    target.tvAccountYuE = null;
    target.etZhanghao = null;
    target.etName = null;
    target.zhifubaRb = null;
    target.wexinRb = null;
    target.incomeRg = null;

    // Detaching the listeners ends their reference to the activity, which they captured as the
    // final target parameter.
    itemHeadBackView.setOnClickListener(null);
    itemHeadBackView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
  }
}
