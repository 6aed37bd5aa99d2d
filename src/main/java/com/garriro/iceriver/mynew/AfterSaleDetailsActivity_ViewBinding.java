/*
 * Connects the annotated view fields of AfterSaleDetailsActivity to views in its layout, and
 * disconnects them later. The constructor looks up each view by id under the source view, checks
 * its type and writes it into the activity's field. unbind clears every one of those fields and
 * drops the activity reference. A binding must be created before the fields are used, and unbind
 * may run only once per binding.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class AfterSaleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private AfterSaleDetailsActivity target;

    @UiThread
    public AfterSaleDetailsActivity_ViewBinding(AfterSaleDetailsActivity target) {
        // Without an explicit source, lookups start at the window's decor view, which holds the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleDetailsActivity_ViewBinding(AfterSaleDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails instead of returning null when the id is absent or the view
        // has another type; the quoted field name goes into that error message.
        target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
        target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", FontsNormalTextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", FontsNormalTextView.class);
        target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", FontsNormalTextView.class);
        target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", FontsNormalTextView.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", FontsNormalTextView.class);
        target.mTvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'mTvProblem'", FontsNormalTextView.class);
        target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mIvImg1'", ImageView.class);
        target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvImg2'", ImageView.class);
        target.mIvImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'mIvImg3'", ImageView.class);
        target.mLlImg1 = Utils.findRequiredViewAsType(source, R.id.ll_img1, "field 'mLlImg1'", LinearLayout.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", FontsNormalTextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", FontsNormalTextView.class);
        target.mIvImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'mIvImg4'", ImageView.class);
        target.mIvImg5 = Utils.findRequiredViewAsType(source, R.id.iv_img5, "field 'mIvImg5'", ImageView.class);
        target.mIvImg6 = Utils.findRequiredViewAsType(source, R.id.iv_img6, "field 'mIvImg6'", ImageView.class);
        target.mLlImg2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'mLlImg2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleDetailsActivity target = this.target;
        // A second unbind throws here instead of clearing fields of an activity the binding no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first so the binding stops holding the activity even while the
        // fields are being cleared.
        this.target = null;

        // Nulling each field lets the views be released along with the layout, and any later use
        // of a field fails with a NullPointerException instead of reaching a stale view.
        target.itemHeadBack = null;
        target.itemHeadTitle = null;
        target.mTvTime = null;
        target.mTvDoctorName = null;
        target.mTvRefundMoney = null;
        target.mTvPhoneNum = null;
        target.mTvProblem = null;
        target.mIvImg1 = null;
        target.mIvImg2 = null;
        target.mIvImg3 = null;
        target.mLlImg1 = null;
        target.mTvProgress = null;
        target.mTvRemark = null;
        target.mIvImg4 = null;
        target.mIvImg5 = null;
        target.mIvImg6 = null;
        target.mLlImg2 = null;
    }
}
