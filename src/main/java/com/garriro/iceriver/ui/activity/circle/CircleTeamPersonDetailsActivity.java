/*
 * Shows one team member's profile. It reads a member id from the launching intent, posts it with
 * the token parameters to the member-detail endpoint, and fills the avatar, name, phone, company,
 * position and sex icon from the reply. The same reply supplies the member's mid and accid, which
 * the click handler uses later: mid to request the member's deletion, and accid to open a
 * one-to-one chat through NimUIKit. The send and delete buttons get their listener only inside the
 * success callback, so neither action can run before mid and accid are known. The back arrow is
 * wired at once.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CircleTeamPersonDetailsEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleTeamPersonDetailsActivity extends BaseCyanStatusActivity implements View.OnClickListener {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.circle_team_person_details_img)
    CircleImageView circleTeamPersonDetailsImg;
    @BindView(R.id.circle_team_person_details_text_name)
    TextView circleTeamPersonDetailsTextName;
    @BindView(R.id.circle_team_person_details_text_phone)
    TextView circleTeamPersonDetailsTextPhone;
    @BindView(R.id.circle_team_person_details_text_comp)
    TextView circleTeamPersonDetailsTextComp;
    @BindView(R.id.circle_team_person_details_text_job)
    TextView circleTeamPersonDetailsTextJob;
    @BindView(R.id.circle_team_person_details_bt_send)
    Button circleTeamPersonDetailsBtSend;
    @BindView(R.id.circle_team_person_details_bt_delete)
    Button circleTeamPersonDetailsBtDelete;
    @BindView(R.id.circle_team_person_details_img_sex)
    CircleImageView circleTeamPersonDetailsImgSex;
    /**
     * Chat account id of the shown member, set from the detail reply and passed to
     * NimUIKit.startP2PSession when send is tapped.
     */
    private String accid;
    /**
     * Member record id from the detail reply; it is sent as the "mid" parameter of the delete
     * request.
     */
    private String mid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_team_person_details;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("成员资料");
        itemHeadBack.setOnClickListener(this);
        // The launching activity must supply this under the key "member_id", since it is the only
        // value that selects which member is loaded.
        String memberid = getIntent().getStringExtra("member_id");
        HttpParams params = TokenParams.getParams();
        params.put("member_id", memberid);
        HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=memberDetail", params, CircleTeamPersonDetailsEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object object) {
                CircleTeamPersonDetailsEntity response = (CircleTeamPersonDetailsEntity) object;
                ImageLoader.displayIcon(circleTeamPersonDetailsImg, response.getData().getHeadimg());
                circleTeamPersonDetailsTextName.setText(response.getData().getReal_name());
                circleTeamPersonDetailsTextPhone.setText(response.getData().getMobile_phone());
                circleTeamPersonDetailsTextComp.setText(response.getData().getCompany());
                circleTeamPersonDetailsTextJob.setText(response.getData().getPosition());
                UserInfoUtils.setSex(circleTeamPersonDetailsImgSex, response.getData().getSex());
                // Both ids are stored before the listeners below are attached, so a click handler
                // never runs with them unset.
                mid = response.getData().getMid();
                accid = response.getData().getAccid();
                // The listeners are attached here rather than in afterOnCreate, so a tap on send
                // or delete only becomes possible once this reply has filled mid and accid.
                circleTeamPersonDetailsBtSend.setOnClickListener(CircleTeamPersonDetailsActivity.this);
                circleTeamPersonDetailsBtDelete.setOnClickListener(CircleTeamPersonDetailsActivity.this);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_team_person_details_bt_delete:
                HttpParams params = TokenParams.getParams();
                // Deletion is keyed by mid from the detail reply, not by the member_id extra the
                // screen was opened with.
                params.put("mid", mid);
                HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=memberDelete", params, StatusEntity.class, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object object) {
                        // Only the success callback is overridden, so the toast and the closing of
                        // the screen happen only after the delete request reports success.
                        AToast.show(mContext, "删除成功");
                        finish();

                    }
                });
                break;
            case R.id.circle_team_person_details_bt_send:
                NimUIKit.startP2PSession(this, accid);
                break;
            case R.id.item_head_back:
                // The back arrow shares this handler and just closes the screen without any
                // request.
                finish();
                break;
            default:
                break;
        }
    }
}
