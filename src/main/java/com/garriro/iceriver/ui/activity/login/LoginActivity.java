/*
 * Signs a user in with phone number and password, then hands off to the messaging login and a
 * profile fetch. afterOnCreate wires the buttons and links to onClick and sets up the underline
 * colour change for the two input fields. onClick routes by view id to the reset, register,
 * agreement and privacy screens, or starts the login. A successful login stores the session token
 * and messaging credentials in preferences and logs into the NIM messaging SDK. It then requests
 * the user profile, which decides between the certification screen and the main screen and
 * refreshes the local UserInfoDao record.
 */
package com.garriro.iceriver.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.netease.nim.uikit.SPUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.UserInfoDao;
import com.garriro.iceriver.entity.response.LoginEntity;
import com.garriro.iceriver.entity.response.MineUserInfoEntity;
import com.garriro.iceriver.ui.activity.MainActivity;
import com.garriro.iceriver.ui.activity.WebViewActivity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.ui.activity.mine.UserCheckActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.garriro.iceriver.widget.ClearableEditText;
import com.garriro.iceriver.widget.FontsNormalButton;
import com.garriro.iceriver.widget.ImageCacheTask;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.DensityUtils;
import com.welvatro.devlibrary.utils.DeviceUtils;
import com.welvatro.devlibrary.utils.FormatUtils;

public class LoginActivity extends BaseMWhiteStatusActivity implements View.OnClickListener {
    @BindView(R.id.login_phone)
    ClearableEditText loginPhone;
    @BindView(R.id.login_line_phone)
    View loginLinePhone;
    @BindView(R.id.login_pswd)
    ClearableEditText loginPswd;
    @BindView(R.id.login_line_pwsd)
    View loginLinePwsd;
    @BindView(R.id.login_pswd_view)
    LinearLayout loginPswdView;
    @BindView(R.id.login_forget)
    FontsNormalButton loginForget;
    @BindView(R.id.login_login)
    Button loginLogin;
    @BindView(R.id.login_register)
    Button loginRegister;
    boolean usePswd;
    @BindView(R.id.login_license)
    TextView loginLicense;
    @BindView(R.id.register_text_license2)
    TextView register_text_license2;
    /**
     * Agreement checkbox; login is refused until it is ticked.
     */
    @BindView(R.id.register_cb_agree)
    CheckBox registerCbAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_login;
    }

    @Override
    protected void afterOnCreate() {
        loginLogin.setOnClickListener(this);
        loginRegister.setOnClickListener(this);
        loginForget.setOnClickListener(this);
        loginLicense.setOnClickListener(this);
        register_text_license2.setOnClickListener(this);
        // Fixes the register button width to two fifths of the screen width; for example, a screen
        // 1080 px wide gives 432 px.
        loginRegister.setLayoutParams(new LinearLayout.LayoutParams(DeviceUtils.widthPixels(mContext) * 2 / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        //添加输入框的获取焦点监听
        setLineOnFocusChangeListener(loginPhone, loginLinePhone);
        setLineOnFocusChangeListener(loginPswd, loginLinePwsd);

        Intent intent = getIntent();
        // Prefills the phone field from the launching intent's phone extra when one is present.
        if (intent.getStringExtra("phone") != "" && intent.getStringExtra("phone") != null) {
            loginPhone.setText(intent.getStringExtra("phone"));
        }
    }

    /**
     * Converts a size in sp to pixels for the underline layout below.
     */
    private int sp(float value) {
        return DensityUtils.sp2px(mContext, value);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.login_forget:
                startAct(PswdResetActivity.class, true);
                break;
            // The agreement and the privacy policy both open WebViewActivity and differ only in
            // the title passed in the bundle.
            case R.id.login_license:
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                startAct(WebViewActivity.class, bundle);
                break;
            case R.id.login_login:
                // The progress dialog is shown before validation, so each failed check below must
                // dismiss it before leaving the switch. Checks run in order: empty phone, phone
                // format, empty password, unticked agreement; only the first failing one is
                // reported.
                showProgressDialog();
                // Declared final because the success callback later saves this exact value as the
                // stored phone.
                final String phone = loginPhone.getText().toString().trim();
                String pswd = loginPswd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    AToast.show(mContext, "请输入手机号码");
                    dismissProgressDialog();
                    break;
                }
                if (!FormatUtils.checkPhone(phone)) {
                    AToast.show(mContext, "请输入正确格式手机号码");
                    dismissProgressDialog();
                    break;
                }
                if (TextUtils.isEmpty(pswd)) {
                    AToast.show(mContext, "请输入密码");
                    dismissProgressDialog();
                    break;
                }
                if (!registerCbAgree.isChecked()) {
                    AToast.show(mContext, "请勾选用户协议和隐私政策");
                    dismissProgressDialog();
                    break;
                }
                // The request carries the trimmed phone and password, with type set to pwd.
                HttpParams params = new HttpParams();
                params.put("mobile", phone);
                params.put("password", pswd);
                params.put("type", "pwd");
                // All three listener paths dismiss the progress dialog; on success this happens
                // before the profile request, which then runs with no dialog showing.
                HttpLoader.post("https://app.service.example/index.php?g=Users&m=register&a=login", params, LoginEntity.class, new HttpLoader.HttpListener3() {
                    @Override
                    public void onSuccess(Object result) {
                        LoginEntity response = (LoginEntity) result;
                        AToast.show(mContext, "登录成功");
                        // Stores the session token, phone, uid and messaging account and token;
                        // the real name goes through the NIM kit's SPUtils instead of this editor.
                        SPUtils.put(LoginActivity.this, "real_name", response.getData().getSession().getReal_name());
                        editor.putString("token", response.getData().getSession().getTokenInfo().getToken())
                                .putString("phone", phone)
                                .putString("uid", response.getData().getSession().getUid())
                                .putString("im_username", response.getData().getYx_accid())
                                .putString("im_pswd", response.getData().getYx_token())
                                .apply();

                        // Kept final so the NIM login callback can write the same account and
                        // token again once that login succeeds.
                        final String account = response.getData().getYx_accid();
                        final String token = response.getData().getYx_token();

                        // 登录云信帐号
                        LoginInfo info = new LoginInfo(account, token);

                        RequestCallback<LoginInfo> callback =
                                new RequestCallback<LoginInfo>() {
                                    @Override
                                    public void onSuccess(LoginInfo param) {
                                        // Writes the same messaging credentials that the outer
                                        // success handler already stored.
                                        editor.putString("im_username", account)
                                                .putString("im_pswd", token)
                                                .apply();
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        // A NIM login failure shows only the numeric error code;
                                        // the app login itself has already succeeded at this
                                        // point.
                                        Toast.makeText(LoginActivity.this, "Error：" + code, Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void onException(Throwable exception) {

                                        // An exception during NIM login is only printed; no
                                        // message reaches the user.
                                        exception.printStackTrace();

                                    }
                                };
                        NimUIKit.login(info, callback);

                        // Dismissed right after starting the NIM login, without waiting for its
                        // callback.
                        dismissProgressDialog();

                        // The profile request is sent after the token was written above, and its
                        // outcome alone decides where the user goes next.
                        HttpLoader.post("https://app.service.example/index.php?g=users&m=user&a=userInfo", TokenParams.getParams(), MineUserInfoEntity.class,
                                new HttpLoader.HttpListener() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        MineUserInfoEntity response = (MineUserInfoEntity) result;
                                        // Only an is_certification of exactly "1" counts as
                                        // certified; comparing from the literal side also treats a
                                        // null value as uncertified.
                                        if (!"1".equals(response.getData().getIs_certification())) {
                                            startAct(UserCheckActivity.class, true);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("login", true);
                                            startAct(MainActivity.class, true, bundle);
                                        }

                                        // The avatar is downloaded, and the record switched to the
                                        // network image, only when the URL is non-empty and
                                        // differs from the stored one; for example, the same URL
                                        // as last time skips the download.
                                        String imgUrl;
                                        UserInfoDao dao = UserInfoUtils.getUserInfoDao();
                                        imgUrl = response.getData().getHeadimg();
                                        int is_doctor = response.getData().getIs_doctor();
                                        // is_doctor and team_id go through SPUtils, the same store
                                        // as real_name, rather than this activity's editor.
                                        SPUtils.put(mContext, "is_doctor", is_doctor);
                                        SPUtils.put(mContext, "team_id", response.getData().getTeam_id());
                                        if (imgUrl != null && !TextUtils.isEmpty(imgUrl) && !imgUrl.equals(dao.getImgUrl())) {
                                            new ImageCacheTask(mContext).execute(imgUrl);
                                            dao.setImgUrl(imgUrl);
                                            dao.setUseNetImg(true);
                                        }
                                        dao.setName(response.getData().getReal_name());
                                        dao.setSex(response.getData().getSex());
                                        dao.setComp(response.getData().getCompany());
                                        dao.setJob(response.getData().getPosition());
                                        dao.setCheckStatus(response.getData().getIs_certification());
                                        dao.setInfoStatus(response.getData().getAll_info_ok());
                                        dao.setBaseStatus(response.getData().getInfo_ok());
                                        dao.save();
                                        // The certification status is also kept in preferences
                                        // next to the token.
                                        editor.putString("is_certification", response.getData().getIs_certification())
                                                .apply();
                                    }
                                });
                    }

                    @Override
                    public void onFail(Object result) {
                        // A failed or erroring login request only closes the progress dialog; no
                        // message is shown here.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Object result) {
                        dismissProgressDialog();
                    }
                });
                break;
            case R.id.login_register:
                startAct(RegisterActivity.class, true);
                break;
            case R.id.register_text_license2:
                bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                startAct(WebViewActivity.class, bundle);
                break;
        }
    }

    //获取输入框焦点监听事件
    private void setLineOnFocusChangeListener(View editText, final View view) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Both focus states use the same 1 sp high underline with 3 sp side margins
                    // and a 5 sp top margin; only the colour differs, cyan while focused and gray2
                    // otherwise.
                    LinearLayout.LayoutParams paramsl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sp(1));
                    paramsl.setMargins(sp(3), sp(5), sp(3f), 0);
                    view.setLayoutParams(paramsl);
                    view.setBackgroundResource(R.color.cyan);
                } else {
                    LinearLayout.LayoutParams paramsl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sp(1));
                    paramsl.setMargins(sp(3), sp(5), sp(3f), 0);
                    view.setLayoutParams(paramsl);
                    view.setBackgroundResource(R.color.gray2);
                }
            }
        });
    }
}
