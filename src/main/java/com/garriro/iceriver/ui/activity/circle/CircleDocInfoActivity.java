/*
 * Shows one doctor's profile from a circle. afterOnCreate reads user_id, nim_account, fid and tag
 * from the launching intent, then getDataFromNet posts user_id and fills the photo, sex icon,
 * name, phone, company and position from the response. A single onClick serves every clickable
 * view and branches on view id: close the screen, open a chat with accid, open
 * ChooseMyPersonActivity with the doctor id, or confirm and delete the friend. accid starts as the
 * intent value and is replaced by the account in the detail response.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.DoctorListDao;
import com.garriro.iceriver.entity.response.CircleDocInfoEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.DialogUtils;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

import de.hdodenhof.circleimageview.CircleImageView;

import org.litepal.crud.DataSupport;

public class CircleDocInfoActivity extends BaseCyanStatusActivity implements View.OnClickListener {

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_edit)
    TextView itemHeadEdit;
    @BindView(R.id.circle_doc_info_img)
    CircleImageView circleDocInfoImg;
    @BindView(R.id.circle_doc_info_img_sex)
    CircleImageView circleDocInfoImgSex;
    @BindView(R.id.circle_doc_info_text_name)
    TextView circleDocInfoTextName;
    @BindView(R.id.circle_doc_info_text_phone)
    TextView circleDocInfoTextPhone;
    @BindView(R.id.circle_doc_info_text_comp)
    TextView circleDocInfoTextComp;
    @BindView(R.id.circle_doc_info_text_job)
    TextView circleDocInfoTextJob;
    @BindView(R.id.circle_doc_info_text_chat)
    Button circleDocInfoTextChat;
    @BindView(R.id.circle_doc_info_text_req)
    Button circleDocInfoTextReq;
    /**
     * Doctor id from the intent; it is sent to the detail request, passed on as doc_id, and used
     * to delete matching local rows.
     */
    private String userId;
    /**
     * Read only by the delete request; the detail response never changes it.
     */
    private String fid;
    /**
     * Chat account opened by the chat button; the intent value is used until the detail response
     * overwrites it.
     */
    private String accid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_doc_info;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadBack.setOnClickListener(this);
        itemHeadTitle.setText(getText(R.string.circle_doctor_info_title));
        userId = getIntent().getStringExtra("user_id");
        accid = getIntent().getStringExtra("nim_account");
        fid = getIntent().getStringExtra("fid");
        String tag = getIntent().getStringExtra("tag");
        // With tag equal to top, the delete action is made INVISIBLE so the header keeps its
        // layout space, while the two buttons are GONE and leave no gap. Writing the literal first
        // makes a missing tag compare false instead of throwing.
        if ("top".equals(tag)) {
            itemHeadEdit.setVisibility(View.INVISIBLE);
            circleDocInfoTextReq.setVisibility(View.GONE);
            circleDocInfoTextChat.setVisibility(View.GONE);
        }
        circleDocInfoTextReq.setOnClickListener(this);
        itemHeadEdit.setOnClickListener(this);
        getDataFromNet();
    }

    private void getDataFromNet() {
        HttpParams httpParams = TokenParams.getParams();
        httpParams.put("user_id", userId);
        // Only success is handled here; if the request does not succeed, the views keep whatever
        // the layout shows by default.
        HttpLoader.post("https://api.doctorcircle.example/index.php?g=Team&m=team&a=doctorDetail", httpParams, CircleDocInfoEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object entity) {
                CircleDocInfoEntity response = (CircleDocInfoEntity) entity;
                CircleDocInfoEntity.DataBean data = response.getData();
                ImageLoader.displayIcon(circleDocInfoImg, data.getHeadimg());
                UserInfoUtils.setSex(circleDocInfoImgSex, data.getSex());
                circleDocInfoTextName.setText(data.getReal_name());
                circleDocInfoTextPhone.setText(data.getMobile_phone());
                circleDocInfoTextComp.setText(data.getCompany());
                circleDocInfoTextJob.setText(data.getPosition());
                accid = data.getAccid();
                circleDocInfoTextChat.setOnClickListener(CircleDocInfoActivity.this);
            }
        });
        // These listeners are attached as soon as the request is issued, so the chat button works
        // before the response arrives and uses the intent's account until then. The success
        // callback attaches the same listener again once accid is updated.
        circleDocInfoTextChat.setOnClickListener(this);
        circleDocInfoTextReq.setOnClickListener(this);
    }


    /**
     * Every click goes through this switch on view id, so a new clickable view needs both a
     * setOnClickListener call and a case here.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.item_head_back:
                finish();
                break;
            case R.id.circle_doc_info_text_chat:
                NimUIKit.startP2PSession(this, accid);
                break;
            case R.id.circle_doc_info_text_req:
                intent = new Intent(mContext, ChooseMyPersonActivity.class);
                intent.putExtra("doc_id", userId);
                mActivity.startActivity(intent);
                // The slide animation applies to the transition just started, so it must come
                // after startActivity.
                mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
                break;
            case R.id.item_head_edit:
                // The server call runs only after the user confirms. On success the cached doctor
                // rows with this user_id are removed from the local LitePal table and the dialog
                // is dismissed, while this screen stays open.
                DialogUtils.showHintDialog(mActivity, "删除医生好友", "确认删除该好友？", "确定", new DialogUtils.OnSubmitListener() {
                    @Override
                    public void onClick(final Dialog dialog) {
                        HttpParams params = TokenParams.getParams();
                        params.put("fid", fid);
                        HttpLoader.post("https://api.doctorcircle.example/index.php?g=circle&m=circle&a=deletedoctor", params, StatusEntity.class, new HttpLoader.HttpListener() {
                            @Override
                            public void onSuccess(Object entity) {
                                AToast.show(mContext, "删除成功");
                                DataSupport.deleteAll(DoctorListDao.class, "user_id = ?", userId);
                                dialog.dismiss();
                            }
                        });
                    }
                }, true);
                break;
            default:
                break;
        }
    }
}
