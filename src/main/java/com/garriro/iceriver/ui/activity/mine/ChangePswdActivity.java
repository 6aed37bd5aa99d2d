/*
 * Runs a two-step password change on one screen reused for both steps, with the int extra "Pswd"
 * choosing the step. In the first step the current password is posted to updatePwd with act
 * "first". On success the same activity is started again with the extra set to
 * FLAG_CHANGE_PSWD_FINISH. In the second step a new password of at least 6 characters is posted
 * with act "second", and on success a confirmation is shown and the screen closes. The single
 * input field serves both steps, with only its hint changing, and a text watcher restyles the
 * commit button on each edit.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.ClearableEditText;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

public class ChangePswdActivity extends BaseMWhiteStatusActivity {

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.changepswd_text_title)
    TextView changepswdTextTitle;
    @BindView(R.id.changepswd_edit_msg)
    ClearableEditText changepswdEditMsg;
    @BindView(R.id.changepswd_text_commit)
    TextView changepswdTextCommit;

    /**
     * These are the values of the "Pswd" extra. Any other value keeps the layout's labels and
     * makes the commit click do nothing, since both switches match only these two.
     */
    public static final int FLAG_CHANGE_PSWD = 101;
    public static final int FLAG_CHANGE_PSWD_FINISH = 102;
    private int flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_changepswd;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("登录密码");
        // 启动该界面之前传入flag位置
        flag = getIntent().getIntExtra("Pswd", FLAG_CHANGE_PSWD);
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            // 返回按钮点击事件 回到启动前界面
            public void onClick(View v) {
                finish();
            }
        });

        // Both steps set the same title and button text; only the hint tells the user which
        // password to type.
        switch (flag) {
            case FLAG_CHANGE_PSWD:
                changepswdTextTitle.setText("修改密码");
                changepswdEditMsg.setHint("请输入原登录密码");
                changepswdTextCommit.setText("下一步");
                break;
            case FLAG_CHANGE_PSWD_FINISH:
                changepswdTextTitle.setText("修改密码");
                changepswdEditMsg.setHint("请输入新登录密码 (6-16位)");
                changepswdTextCommit.setText("下一步");
                break;
        }

        changepswdTextCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (flag) {
                    case FLAG_CHANGE_PSWD:
                        HttpParams params = TokenParams.getParams();
                        // Trimmed, so input made only of spaces counts as empty, and leading or
                        // trailing spaces are never sent.
                        String pswd = changepswdEditMsg.getText().toString().trim();
                        if (TextUtils.isEmpty(pswd)) {
                            AToast.show(mContext, "密码不能为空");
                            return;
                        }
                        params.put("password", pswd);
                        params.put("act", "first");
                        HttpLoader.post("https://app.service.example/index.php?g=Users&m=user&a=updatePwd", params, StatusEntity.class, new HttpLoader.HttpListener() {
                            @Override
                            public void onSuccess(Object t) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("Pswd",FLAG_CHANGE_PSWD_FINISH);
                                // The bundle carries the next step under the same "Pswd" key that
                                // afterOnCreate of the new instance reads.
                                startAct(ChangePswdActivity.class, true, bundle);
                            }
                        });
                        break;
                    case FLAG_CHANGE_PSWD_FINISH:
                        HttpParams newParams = TokenParams.getParams();
                        String newPswd = changepswdEditMsg.getText().toString().trim();
                        if (TextUtils.isEmpty(newPswd)) {
                            AToast.show(mContext, "密码不能为空");
                            return;
                        }
                        // Only the lower bound is checked. For example, "abc12" (5 characters) is
                        // refused here and never sent.
                        if (newPswd.length() < 6) {
                            AToast.show(mContext, "密码至少6位");
                            return;
                        }
                        newParams.put("newpassword", newPswd);
                        newParams.put("act", "second");
                        HttpLoader.post("https://app.service.example/index.php?g=Users&m=user&a=updatePwd", newParams, StatusEntity.class, new HttpLoader.HttpListener() {
                            @Override
                            public void onSuccess(Object t) {
                                // 密码修改成功 直接finish
                                AToast.show(mContext, "密码修改成功");
                                finish();
                            }
                        });
                        break;
                }
            }
        });

        // The watcher changes only the commit button's background and clickability, never the step
        // or the request.
        changepswdEditMsg.addTextChangedListener(new CheckTextWatcher());
    }

    private boolean checkText() {
        return true;
    }

    /**
     * 密码文本编辑监听器
     */
    class CheckTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // checkText chooses between the cyan clickable style and the gray non-clickable style
            // on every change.
            if (checkText()) {
                changepswdTextCommit.setBackgroundResource(R.drawable.bg_bt_cyan);
                changepswdTextCommit.setClickable(true);
            } else {
                changepswdTextCommit.setBackgroundResource(R.drawable.bg_bt_gray2);
                changepswdTextCommit.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
