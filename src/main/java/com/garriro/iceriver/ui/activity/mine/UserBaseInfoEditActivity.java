/*
 * Edits one profile text field, chosen by the int "type" extra, and saves it to the server.
 * afterOnCreate reads the title, hint and type, and for intro and experience it pre-fills the text
 * box from locally saved values. The header save action posts the trimmed text to the endpoint for
 * that type. This activity is itself the request listener, and its onSuccess reports RESULT_OK and
 * closes the screen.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

public class UserBaseInfoEditActivity extends BaseMWhiteStatusActivity implements HttpLoader.HttpListener {

    /**
     * Set once in afterOnCreate and read by the save click; it is 0 when the extra is absent.
     */
    private int type;
    private boolean isAdd;
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_edit)
    TextView itemHeadEdit;
    @BindView(R.id.mine_baseinfo_edit_msg)
    EditText mineBaseinfoEditMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_userbaseinfo_edit;
    }

    @Override
    protected void afterOnCreate() {
        String title = getIntent().getStringExtra("title");
        String msg = getIntent().getStringExtra("hint_msg");
        // A missing extra gives 0, which matches no case: the box starts empty and a save sends no
        // request.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case UserBaseInfoActivity.TYPE_BASE_INFO:
                // Honors and main field have no local copy, so they start empty apart from the
                // hint.
                mineBaseinfoEditMsg.setText(sp.getString("userinfo_base", ""));
                break;
            case UserBaseInfoActivity.TYPE_BASE_INFO_JOB:
                mineBaseinfoEditMsg.setText(sp.getString("userinfo_base_job", ""));
                break;
        }
        itemHeadTitle.setText(title);
        mineBaseinfoEditMsg.setHint(msg);
    }

    @OnClick({R.id.item_head_back, R.id.item_head_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_back:
                finish();
                break;
            case R.id.item_head_edit:
                HttpParams params = TokenParams.getParams();
                String msg = mineBaseinfoEditMsg.getText().toString().trim();
                switch (type) {
                    case UserBaseInfoActivity.TYPE_BASE_INFO:
                        // The local value is written before the post, so the pre-filled text
                        // changes even if the request never succeeds.
                        editor.putString("userinfo_base", msg).apply();
                        params.put("doctor_abstract", msg);
                        HttpLoader.post("https://app.example/index.php?g=Users&m=user&a=doctorAbstract", params, StatusEntity.class, this);
                        break;
                    case UserBaseInfoActivity.TYPE_BASE_INFO_JOB:
                        editor.putString("userinfo_base_job", msg).apply();
                        params.put("practice_experience", msg);
                        HttpLoader.post("https://app.example/index.php?g=Users&m=user&a=practiceExperience", params, StatusEntity.class, this);
                        break;
                    case UserBaseInfoActivity.TYPE_BASE_INFO_HONOR:
                        params.put("honor", msg);
                        HttpLoader.post("https://app.example/index.php?g=Users&m=user&a=honor", params, StatusEntity.class, this);
                        // onSuccess replaces this result code with RESULT_OK before finishing. It
                        // stays only if the screen is closed another way, and then the caller does
                        // not refetch.
                        setResult(UserBaseInfoActivity.TYPE_BASE_INFO_HONOR, new Intent());
                        break;
                    case UserBaseInfoActivity.TYPE_BASE_INFO_FOCUS:
                        params.put("major", msg);
                        HttpLoader.post("https://app.example/index.php?g=Users&m=user&a=major", params, StatusEntity.class, this);
                        setResult(UserBaseInfoActivity.TYPE_BASE_INFO_FOCUS, new Intent());
                        break;
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        // RESULT_OK tells the caller to refetch its statuses; the screen stays open until a post
        // succeeds.
        AToast.show(mContext, "保存成功");
        setResult(RESULT_OK);
        finish();
    }

}
