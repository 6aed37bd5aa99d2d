/*
 * Runs the second registration step: the user sets a password twice for the number received in the
 * "phone" extra. Local checks come first: the password must be non-empty, at least six characters,
 * and the same both times. Only then does it show a progress dialog and post mobile, password and
 * password1. Each of the three outcome callbacks dismisses the dialog. On success it stores the
 * session token, phone, uid and IM account and token through editor and opens UserCheckActivity.
 * Back and close return to RegisterActivity.
 */
package com.garriro.iceriver.ui.activity.login;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.RegisterEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.ui.activity.mine.UserCheckActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.widget.ClearableEditText;
import com.garriro.iceriver.widget.FontsNormalButton;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.DensityUtils;

public class RegisterFinishActivity extends BaseMWhiteStatusActivity implements View.OnClickListener {

    @BindView(R.id.register_close)
    ImageView registerClose;
    @BindView(R.id.register_finish_pswd)
    ClearableEditText registerFinishPswd;
    @BindView(R.id.register_finish_line)
    View registerFinishLine;
    @BindView(R.id.register_finish_pswdagain)
    ClearableEditText registerFinishPswdagain;
    @BindView(R.id.register_finish_line2)
    View registerFinishLine2;
    @BindView(R.id.register_finish_next)
    FontsNormalButton registerFinishNext;

    /**
     * Read once from the "phone" extra in afterOnCreate; getStringExtra yields null if the extra
     * is absent.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register_finish;
    }

    @Override
    protected void afterOnCreate() {
        phone = getIntent().getStringExtra("phone");
        registerClose.setOnClickListener(this);
        registerFinishNext.setOnClickListener(this);
        setLineOnFocusChangeListener(registerFinishPswd, registerFinishLine);
        setLineOnFocusChangeListener(registerFinishPswdagain, registerFinishLine2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back returns to the first registration step instead of finishing, and returning true
            // consumes the key.
            startAct(RegisterActivity.class, true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_close:
                //返回注册页面
                startAct(RegisterActivity.class, true);
                break;
            case R.id.register_finish_next:
                // Both values are trimmed, so spaces around a password neither count toward the
                // length nor block the equality check.
                String pswd = registerFinishPswd.getText().toString().trim();
                String pswd2 = registerFinishPswdagain.getText().toString().trim();
                // Checks run in order and the first failure wins; e.g. "abc12" (five characters)
                // shows the length toast even if the second entry differs.
                if (TextUtils.isEmpty(pswd)) {
                    AToast.show(mContext, "请输入密码");
                } else if (pswd.length() < 6) {
                    AToast.show(mContext, "密码至少6个字符");
                } else if (!pswd.equals(pswd2)) {
                    AToast.show(mContext, "两次密码不一致");
                } else {
                    // Shown before the request; onSuccess, onFail and onError each dismiss it.
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("mobile", phone);
                    params.put("password", pswd);
                    // Both entries are sent even though they were already compared equal above.
                    params.put("password1", pswd2);
                    HttpLoader.post("https://app.registration.example/index.php?g=Users&m=register&a=register", params, RegisterEntity.class, new HttpLoader.HttpListener3() {
                        @Override
                        public void onSuccess(Object response) {
                            dismissProgressDialog();

                            RegisterEntity registerEntity = (RegisterEntity) response;
                            AToast.show(mContext, "注册成功");
                            // Writes five preference keys in one apply; the token and uid come
                            // from data.session, and the IM name and password from getYx_accid and
                            // getYx_token.
                            editor.putString("token", registerEntity.getData().getSession().getTokenInfo().getToken())
                                    .putString("phone", phone)
                                    .putString("uid", registerEntity.getData().getSession().getUid())
                                    .putString("im_username", registerEntity.getData().getYx_accid())
                                    .putString("im_pswd", registerEntity.getData().getYx_token())
                                    .apply();
                            startAct(UserCheckActivity.class, true);
                            String account = registerEntity.getData().getYx_accid();
                            String token = registerEntity.getData().getYx_token();
                            // Pairs the returned IM account and token into a LoginInfo; the
                            // callback below would store them under the same two keys and open
                            // UserCheckActivity on success.
                            LoginInfo info = new LoginInfo(account, token);

                            RequestCallback<LoginInfo> callback =
                                    new RequestCallback<LoginInfo>() {
                                        @Override
                                        public void onSuccess(LoginInfo param) {
                                            editor.putString("im_username", account)
                                                    .putString("im_pswd", token).apply();
                                            startAct(UserCheckActivity.class, true);
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            // Shows the numeric failure code in a short toast.
                                            Toast.makeText(RegisterFinishActivity.this, "Error：" + code, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            exception.printStackTrace();
                                        }
                                    };

                        }

                        @Override
                        public void onFail(Object response) {
                            // The failure paths only dismiss the dialog, leaving the user on this
                            // screen with the fields still filled.
                            dismissProgressDialog();

                        }

                        @Override
                        public void onError(Object response) {
                            dismissProgressDialog();

                        }
                    });

                }
                break;
        }
    }

    /**
     * Same underline behaviour as in RegisterActivity: 1sp tall, margins 3/5/3/0, cyan while
     * focused, gray2 otherwise.
     */
    private void setLineOnFocusChangeListener(View view, final View lineView) {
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
     * Converts an sp size to pixels for the underline layout.
     */
    private int sp(float dip) {
        return DensityUtils.sp2px(mContext, dip);
    }
}
