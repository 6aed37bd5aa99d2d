/*
 * Shows the details of one after-sale refund record. The record id arrives as the id Intent extra
 * and is sent with the token parameters to the detail endpoint. On success the text fields are
 * filled from the returned data, and up to three image URLs are each shown twice, once in each of
 * two image rows. When the record has no images, both rows are hidden.
 */
package com.garriro.iceriver.mynew;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.bean.AfterSaleDetailBean;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;

import java.util.List;

public class AfterSaleDetailsActivity extends BaseBindActivity {

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;
    @BindView(R.id.tv_time)
    FontsNormalTextView mTvTime;
    @BindView(R.id.tv_doctor_name)
    FontsNormalTextView mTvDoctorName;
    @BindView(R.id.tv_refund_money)
    FontsNormalTextView mTvRefundMoney;
    @BindView(R.id.tv_phone_num)
    FontsNormalTextView mTvPhoneNum;
    @BindView(R.id.tv_problem)
    FontsNormalTextView mTvProblem;
    @BindView(R.id.iv_img1)
    ImageView mIvImg1;
    @BindView(R.id.iv_img2)
    ImageView mIvImg2;
    @BindView(R.id.iv_img3)
    ImageView mIvImg3;
    @BindView(R.id.ll_img1)
    LinearLayout mLlImg1;
    @BindView(R.id.tv_progress)
    FontsNormalTextView mTvProgress;
    @BindView(R.id.tv_remark)
    FontsNormalTextView mTvRemark;
    @BindView(R.id.iv_img4)
    ImageView mIvImg4;
    @BindView(R.id.iv_img5)
    ImageView mIvImg5;
    @BindView(R.id.iv_img6)
    ImageView mIvImg6;
    @BindView(R.id.ll_img2)
    LinearLayout mLlImg2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale_details;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText(R.string.after_sale_details);
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The id extra selects which record the server returns; it is the only parameter added to
        // the token set.
        final String id = getIntent().getStringExtra("id");
        HttpParams params = TokenParams.getParams();
        params.put("id", id);

        HttpLoader.post("https://app.example/index.php?g=users&m=user&a=backDetail", params,
                AfterSaleDetailBean.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                AfterSaleDetailBean detailBean = (AfterSaleDetailBean) o;
                AfterSaleDetailBean.DataBean data = detailBean.getData();
                mTvTime.setText(data.getPay_time());
                mTvDoctorName.setText(data.getReal_name());
                mTvRefundMoney.setText(data.getBack_money());
                mTvPhoneNum.setText(data.getMobile());
                mTvProblem.setText(data.getReason());
                mTvProgress.setText(data.getBack_status());
                // The note gets a fixed label in front; a null note would appear as the text null
                // through Java string concatenation.
                mTvRemark.setText("处理备注：" + data.getNote());
                List<String> list = data.getImgs();
                // A null or empty image list takes the else branch and hides both rows.
                if (list != null && list.size() != 0) {
                    mLlImg1.setVisibility(View.VISIBLE);
                    mLlImg2.setVisibility(View.VISIBLE);
                    // The first image goes into mIvImg1 and mIvImg4, so the two rows mirror each
                    // other; slots 2 and 5, and 3 and 6, follow the same pairing.
                    mIvImg1.setVisibility(View.VISIBLE);
                    mIvImg4.setVisibility(View.VISIBLE);
                    ImageLoader.displayIcon(mIvImg1, list.get(0));
                    ImageLoader.displayIcon(mIvImg4, list.get(0));
                    // Each further slot pair is made visible only when the list is long enough.
                    // For example, a list of two shows pairs 1/4 and 2/5 and leaves 3/6 as the
                    // layout set them. Entries beyond the third are never shown.
                    if (list.size() > 1) {
                        mIvImg2.setVisibility(View.VISIBLE);
                        mIvImg5.setVisibility(View.VISIBLE);

                        ImageLoader.displayIcon(mIvImg2, list.get(1));
                        ImageLoader.displayIcon(mIvImg5, list.get(1));
                    }
                    if (list.size() > 2) {
                        mIvImg3.setVisibility(View.VISIBLE);
                        mIvImg6.setVisibility(View.VISIBLE);

                        ImageLoader.displayIcon(mIvImg3, list.get(2));
                        ImageLoader.displayIcon(mIvImg6, list.get(2));
                    }


                } else {
                    // Only the row containers are hidden here; the individual image views are left
                    // as they are.
                    mLlImg1.setVisibility(View.GONE);
                    mLlImg2.setVisibility(View.GONE);
                }

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout through the generated
        // AfterSaleDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
