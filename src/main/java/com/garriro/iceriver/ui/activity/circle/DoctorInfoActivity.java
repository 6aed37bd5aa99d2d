/*
 * Shows a doctor's profile screen with a back arrow and a request button. The doctor id from the
 * launching intent is kept in doc_id and passed on unchanged when the button opens
 * ChoosePersonActivity.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorInfoActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.circle_doctor_info_img_img)
    CircleImageView circleDoctorInfoImgImg;
    @BindView(R.id.circle_doctor_info_text_name)
    TextView circleDoctorInfoTextName;
    @BindView(R.id.circle_doctor_info_text_info)
    TextView circleDoctorInfoTextInfo;
    @BindView(R.id.circle_doctor_info_text_button)
    TextView circleDoctorInfoTextButton;
    /**
     * Read once in afterOnCreate; it is null if the launching intent carries no "doc_id" extra.
     */
    private String doc_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_doctorinfo;
    }

    @Override
    protected void afterOnCreate() {
        doc_id = getIntent().getStringExtra("doc_id");
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        itemHeadTitle.setText("李明医生");
    }

    /**
     * Invoked from the binding class's click listener, so it must stay visible to that class and
     * cannot be made private.
     */
    @OnClick(R.id.circle_doctor_info_text_button)
    void requset() {
        Intent intent = new Intent(mContext, ChoosePersonActivity.class);
        // Forwards the id under the same "doc_id" key it was received with.
        intent.putExtra("doc_id", doc_id);
        mActivity.startActivity(intent);
        // Called right after startActivity so the left-slide animations apply to this transition.
        mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }
}
