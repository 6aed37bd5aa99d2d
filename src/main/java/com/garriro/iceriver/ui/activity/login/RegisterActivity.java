/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code, ticks
 * the agreement box and submits a six-character code. Requesting a code posts the trimmed number
 * with act "register" and starts a 60-second countdown on the request label. Submitting posts the
 * saved number, the code and act "checkCode". On success it opens RegisterFinishActivity with the
 * number in the "phone" extra. The phone field is written only when a code is requested, so submit
 * depends on that earlier tap. Back and the close icon both return to LoginActivity, and the two
 * license links open WebViewActivity with a title extra.
 */
package com.garriro.iceriver.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.WebViewActivity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.widget.ClearableEditText;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.DensityUtils;
import com.welvatro.devlibrary.utils.FormatUtils;
import com.welvatro.devlibrary.utils.TimerUtils;

public class RegisterActivity extends BaseMWhiteStatusActivity implements View.OnClickListener {
    @BindView(R.id.register_close)
    ImageView registerClose;
    @BindView(R.id.register_phone)
    ClearableEditText registerPhone;
    @BindView(R.id.register_sms)
    ClearableEditText registerSms;
    @BindView(R.id.register_getsms)
    TextView registerGetsms;
    @BindView(R.id.register_line)
    View registerLine;
    @BindView(R.id.register_smsview)
    LinearLayout registerSmsview;
    @BindView(R.id.register_next)
    Button registerNext;
    @BindView(R.id.register_line2)
    View registerLine2;
    @BindView(R.id.register_text_agree_msg)
    LinearLayout registerAgreeMsg;
    @BindView(R.id.register_text_license)
    TextView registerLicense;
    @BindView(R.id.register_text_license2)
    TextView register_text_license2;
    @BindView(R.id.register_cb_agree)
    CheckBox registerCbAgree;
    @BindView(R.id.register_agree_check)
    LinearLayout registerAgreeCheck;

    /**
     * Captured when a code is requested, then reused as the "mobile" parameter on submit and
     * handed to the next screen, so later edits to the field do not change it.
     */
    private String phone;
    /**
     * Drives the checkbox from taps on the row or its message; checkInfo reads the checkbox
     * itself, so the two agree only because onClick copies this flag into the box.
     */
    boolean isAgree = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void afterOnCreate() {
        registerClose.setOnClickListener(this);
        registerGetsms.setOnClickListener(this);
        registerAgreeCheck.setOnClickListener(this);
        registerAgreeMsg.setOnClickListener(this);
        registerNext.setOnClickListener(this);
        registerLicense.setOnClickListener(this);
        register_text_license2.setOnClickListener(this);
        // Each input has its own underline view that turns cyan while that input holds focus.
        setLineOnFocusChangeListener(registerPhone, registerLine);
        setLineOnFocusChangeListener(registerSms, registerLine2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and redirected to the login screen; returning true keeps the
        // default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startAct(LoginActivity.class, true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_close:
                startAct(LoginActivity.class, true);
                break;
            case R.id.register_agree_check:
            case R.id.register_text_agree_msg:
                // Flips the flag and pushes it to the checkbox, so both the row and the message
                // text act as one toggle.
                isAgree = !isAgree;
                registerCbAgree.setChecked(isAgree);
                break;
            case R.id.register_getsms:
                if (checkPhone()) {
                    // Stored before the request so the submit branch and the next screen use
                    // exactly the number this code was sent to.
                    phone = registerPhone.getText().toString().trim();
                    //获取注册短信
                    HttpParams params = new HttpParams();
                    params.put("mobile", phone);
                    params.put("act", "register");
                    HttpLoader.post("https://app.registration.example/index.php?g=Users&m=register&a=register", params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object response) {
                            AToast.show(mContext, "验证码发送成功");
                        }
                    });
                    // Counts down 60 * 1000 = 60000 ms on the label with an "S" suffix; when it
                    // finishes, the label becomes clickable again and shows the login_getcode
                    // text.
                    TimerUtils.CountDownTimer(registerGetsms, 60 * 1000, "S", new TimerUtils.OnCountDownFinishListener() {
                        @Override
                        public void OnCountDownFinish() {
                            registerGetsms.setClickable(true);
                            registerGetsms.setText(R.string.login_getcode);
                        }
                    });
                    // Disabled right after the countdown starts, so taps during the 60 seconds
                    // send no second request.
                    registerGetsms.setClickable(false);
                } else {
                    AToast.show(mContext, "号码格式有误");
                }
                break;
            case R.id.register_next:
                // Read before the check so the failure branch can test its length without reading
                // the field again.
                String smsCode = registerSms.getText().toString().trim();
                // Passes only with a valid phone, exactly six trimmed characters and the box
                // ticked.
                if (checkInfo()) {
                    HttpParams params = new HttpParams();
                    params.put("mobile", phone);
                    params.put("sms_code", smsCode);
                    params.put("act", "checkCode");
                    HttpLoader.post("https://app.registration.example/index.php?g=Users&m=register&a=register", params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object response) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", phone);
                            startAct(RegisterFinishActivity.class, true, bundle);
                        }
                    });
                } else {
                    // Reports the first failing condition in the same order checkInfo tests them;
                    // e.g. valid phone and code "12345" gives the code-format toast.
                    if (!checkPhone()) {
                        AToast.show(mContext, "请输入手机号码");
                    } else if (smsCode.length() != 6) {
                        AToast.show(mContext, "验证码格式有误");
                    } else if (!registerCbAgree.isChecked()) {
                        AToast.show(mContext, "请勾选用户协议和隐私政策");
                    } else {
                        AToast.show(mContext, "输入有误");
                    }
                }
                break;
            case R.id.register_text_license:
                // The second license case reuses this local because all cases of a switch share
                // one scope.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                startAct(WebViewActivity.class, bundle);
                break;
            case R.id.register_text_license2:
                bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                startAct(WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * 检测手机号码是否合理
     *
     * @return true 合理
     */
    private boolean checkPhone() {
        String phone = registerPhone.getText().toString().trim();
        // False for an empty trimmed string or anything FormatUtils.checkPhone rejects.
        if (TextUtils.isEmpty(phone) || !FormatUtils.checkPhone(phone)) {
            return false;
        }
        return true;
    }

    private boolean checkInfo() {
        String smsCode = registerSms.getText().toString().trim();
        boolean isCheck = registerCbAgree.isChecked();
        // E.g. valid phone, code " 123456 " trimmed to six characters, box ticked gives true;
        // "12345" (five characters) gives false.
        if (checkPhone() && smsCode.length() == 6 && isCheck) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the params on every focus change with 1sp height and 3/5/3/0 margins, so both
     * states share geometry and only the color differs.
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
     * Converts an sp size to pixels for this context; used only for the underline height and
     * margins.
     */
    private int sp(float dip) {
        return DensityUtils.sp2px(mContext, dip);
    }

}
