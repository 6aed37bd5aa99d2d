/*
 * Finishes a password reset: the user enters a new password twice, it is checked locally, and it
 * is then posted with the phone number that PswdResetActivity passed in the "phone" extra. On
 * success the screen goes to LoginActivity; the close button and the back key instead go back to
 * PswdResetActivity, which means the SMS code has to be requested again. The request goes to the
 * same resetPass endpoint as the first step, with "uppass" as its act.
 */
package com.garriro.iceriver.ui.activity.login;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.widget.ClearableEditText;
import com.garriro.iceriver.widget.FontsNormalButton;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.DensityUtils;

public class PswdResetFinishActivity extends BaseMWhiteStatusActivity implements View.OnClickListener {

    @BindView(R.id.reset_close)
    ImageView resetClose;
    @BindView(R.id.reset_finish_pswd)
    ClearableEditText resetFinishPswd;
    @BindView(R.id.reset_finish_line)
    View resetFinishLine;
    @BindView(R.id.reset_finish_pswdagain)
    ClearableEditText resetFinishPswdagain;
    @BindView(R.id.reset_finish_line2)
    View resetFinishLine2;
    @BindView(R.id.reset_finish_next)
    FontsNormalButton resetFinishNext;
    /**
     * Read from the launching intent in afterOnCreate; it stays null if no "phone" extra was
     * supplied.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_reset_finish;
    }

    @Override
    protected void afterOnCreate() {
        // The key must match the one PswdResetActivity puts in its bundle.
        phone = getIntent().getStringExtra("phone");
        resetClose.setOnClickListener(this);
        resetFinishNext.setOnClickListener(this);
        setLineOnFocusChangeListener(resetFinishPswd, resetFinishLine);
        setLineOnFocusChangeListener(resetFinishPswdagain, resetFinishLine2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back is consumed (flag stays true) and returns to the code-entry step instead of closing
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startAct(PswdResetActivity.class, true);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_close:
                startAct(PswdResetActivity.class, true);
                break;

            case R.id.reset_finish_next:
                // Both values are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal.
                String pswd = resetFinishPswd.getText().toString().trim();
                String pswdAgain = resetFinishPswdagain.getText().toString().trim();
                // Checks run in order (empty, shorter than 6, mismatch) and each one returns early
                // with a single message; for example, "12345" stops at the length check and sends
                // nothing.
                if (TextUtils.isEmpty(pswd)) {
                    AToast.show(mContext, "请输入密码");
                    return;
                }
                if (pswd.length() < 6) {
                    AToast.show(mContext, "密码至少6个字符");
                    return;
                }
                // The confirmation field has no empty check of its own: an empty confirmation
                // fails here because it differs from a non-empty password.
                if (!pswd.equals(pswdAgain)) {
                    AToast.show(mContext, "两次密码不一致");
                    return;
                }

                HttpParams params = new HttpParams();
                params.put("mobile", phone);
                params.put("newpassword", pswd);
                params.put("act", "uppass");
                // Only the success callback is overridden, so this screen stays where it is and
                // shows nothing when the request fails.
                HttpLoader.post("https://api.example/index.php?g=Users&m=register&a=resetPass", params, StatusEntity.class, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object o) {
                        AToast.show(mContext, "重置密码成功");
                        startAct(LoginActivity.class, true);
                    }
                });
                break;
        }
    }

    // Colors the underline of the field cyan while it has focus, gray otherwise
    private void setLineOnFocusChangeListener(View view, final View lineView) {
        // Both branches rebuild identical params (full width, height sp(1), margins sp(3), sp(5),
        // sp(3), 0); only the background colour changes with focus.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sp(1));
                    params.setMargins(sp(3), sp(5), sp(3), 0);
                    lineView.setLayoutParams(params);
                    lineView.setBackgroundResource(R.color.cyan);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sp(1));
                    params.setMargins(sp(3), sp(5), sp(3), 0);
                    lineView.setLayoutParams(params);
                    lineView.setBackgroundResource(R.color.gray2);
                }
            }
        });
    }

    /**
     * All line heights and margins above pass through this conversion with the activity context.
     */
    private int sp(float dp) {
        return DensityUtils.sp2px(mContext, dp);
    }
}
