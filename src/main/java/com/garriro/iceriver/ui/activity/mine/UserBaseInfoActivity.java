/*
 * Shows which of four profile sections (intro, practice experience, honors, main field) the user
 * has filled in, and opens an editor for each. afterOnCreate sets the header and fetches one
 * status flag per section from the server, and the success callback turns each flag into a label.
 * A tap on a section row starts an edit screen for result, passing a title and a type extra. When
 * that screen answers RESULT_OK to request REQUSET, the same fetch runs again so the labels show
 * the edit.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.UserBaseInfoEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;

public class UserBaseInfoActivity extends BaseMWhiteStatusActivity {

    /**
     * Request code for every edit screen started here; onActivityResult refetches only for this
     * code.
     */
    public static final int REQUSET = 100;

    /**
     * Sent as the "type" extra; the edit screens switch on these values to choose which field to
     * load and save.
     */
    public static final int TYPE_BASE_INFO = 101;
    public static final int TYPE_BASE_INFO_JOB = 102;
    public static final int TYPE_BASE_INFO_HONOR = 103;
    public static final int TYPE_BASE_INFO_FOCUS = 104;

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_edit)
    TextView itemHeadEdit;
    @BindView(R.id.mine_baseinfo_userinfo_edit)
    TextView mineBaseinfoUserinfoEdit;
    @BindView(R.id.mine_baseinfo_userinfo)
    LinearLayout mineBaseinfoUserinfo;
    @BindView(R.id.mine_baseinfo_jobs_edit)
    TextView mineBaseinfoJobsEdit;
    @BindView(R.id.mine_baseinfo_jobs)
    LinearLayout mineBaseinfoJobs;
    @BindView(R.id.mine_baseinfo_honor_edit)
    TextView mineBaseinfoHonorEdit;
    @BindView(R.id.mine_baseinfo_honor)
    LinearLayout mineBaseinfoHonor;
    @BindView(R.id.mine_baseinfo_focus_edit)
    TextView mineBaseinfoFocusEdit;
    @BindView(R.id.mine_baseinfo_focus)
    LinearLayout mineBaseinfoFocus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_userbaseinfo;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("个人资料");
        // INVISIBLE rather than GONE keeps the header's spacing while the edit action can no
        // longer be tapped.
        itemHeadEdit.setVisibility(View.INVISIBLE);
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Posts only the token parameters; the response holds one int flag per section, read in
        // onSuccess. Only a success callback is given, so on any other outcome the labels keep
        // what they already showed.
        HttpLoader.post("https://app.example/index.php?g=Users&m=user&a=userInfo_ok", TokenParams.getParams(), UserBaseInfoEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object data) {
                UserBaseInfoEntity response = (UserBaseInfoEntity) data;
                int info = response.getData().getAbstract_info();
                setTextStatus(mineBaseinfoUserinfoEdit,info);
                int jobs = response.getData().getExperience_info();
                setTextStatus(mineBaseinfoJobsEdit,jobs);
                int honor = response.getData().getHonor_info();
                setTextStatus(mineBaseinfoHonorEdit,honor);
                int major = response.getData().getMajor_info();
                setTextStatus(mineBaseinfoFocusEdit,major);
            }
        });
    }
    /**
     * Only a status of exactly 1 counts as filled and shows "filled in" in gray; 0 or any other
     * value shows "not set" in cyan. Example: honor_info 1 gives the gray label, major_info 0 the
     * cyan one.
     */
    private void setTextStatus(TextView editText, int status) {
        if (1==status){
            editText.setText("已填写");
            editText.setTextColor(getResources().getColor(R.color.gray21));
        }else {
            editText.setText("未设置");
            editText.setTextColor(getResources().getColor(R.color.cyan));
        }
    }

    @OnClick({R.id.item_head_back, R.id.item_head_edit, R.id.mine_baseinfo_focus, R.id.mine_baseinfo_honor, R.id.mine_baseinfo_jobs, R.id.mine_baseinfo_userinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_back:
                finish();
                break;
            // Main field and honors open the list editor, while intro and experience open the
            // free-text editor and also pass a hint_msg extra.
            case R.id.mine_baseinfo_focus:
                Bundle b4 = new Bundle();
                b4.putString("title", "主攻专业");
                b4.putInt("type", TYPE_BASE_INFO_FOCUS);
                startActForResult(UserBaseInfoEditListActivity.class, b4, REQUSET);
                break;
            case R.id.mine_baseinfo_honor:
                Bundle b3 = new Bundle();
                b3.putString("title", "获得荣誉");
                b3.putInt("type", TYPE_BASE_INFO_HONOR);
                startActForResult(UserBaseInfoEditListActivity.class, b3, REQUSET);
                break;
            case R.id.mine_baseinfo_jobs:
                Bundle b2 = new Bundle();
                b2.putString("title", "执业经历");
                b2.putString("hint_msg", "编写执业经历...");
                b2.putInt("type", TYPE_BASE_INFO_JOB);
                startActForResult(UserBaseInfoEditActivity.class, b2, REQUSET);
                break;
            case R.id.mine_baseinfo_userinfo:
                Bundle b1 = new Bundle();
                b1.putString("title", "个人简介");
                b1.putString("hint_msg", "编写个人简介...");
                b1.putInt("type", TYPE_BASE_INFO);
                startActForResult(UserBaseInfoEditActivity.class, b1, REQUSET);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Backing out of an edit screen without a save returns no RESULT_OK, so no refetch
        // happens.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUSET) {
                getDataFromNet();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
