/*
 * Runs the first step of a password reset: the user enters a phone number, requests an SMS code,
 * and submits that code for checking. Clicks are dispatched by view id in onClick; each request is
 * a POST to the same resetPass endpoint, and its "act" parameter selects the operation. The phone
 * field is written when a code is requested and read in the verify callback, where it is passed in
 * a bundle to PswdResetFinishActivity. The close button and the back key both return to
 * LoginActivity.
 */
package com.garriro.iceriver.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.DensityUtils;
import com.welvatro.devlibrary.utils.FormatUtils;
import com.welvatro.devlibrary.utils.TimerUtils;

public class PswdResetActivity extends BaseMWhiteStatusActivity implements View.OnClickListener {

    /**
     * The trimmed number captured when a code was requested; this value, not the current text of
     * the input, is sent on to the next screen.
     */
    private String phone;
    @BindView(R.id.reset_close)
    ImageView resetClose;
    @BindView(R.id.reset_phone)
    EditText resetPhone;
    @BindView(R.id.reset_getsms)
    TextView resetGetsms;
    @BindView(R.id.reset_line)
    View resetLine;
    @BindView(R.id.reset_sms)
    EditText resetSms;
    @BindView(R.id.reset_smsview)
    LinearLayout resetSmsview;
    @BindView(R.id.reset_next)
    Button resetNext;
    @BindView(R.id.reset_line2)
    View resetLine2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_reset;
    }

    @Override
    protected void afterOnCreate() {
        // One listener serves all three clickable views; onClick tells them apart by id.
        resetClose.setOnClickListener(this);
        resetGetsms.setOnClickListener(this);
        resetNext.setOnClickListener(this);
        // Each input is paired with the line view under it, which changes colour on focus.
        setLineOnFocusChangeListener(resetPhone, resetLine);
        setLineOnFocusChangeListener(resetSms, resetLine2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back is consumed here (flag stays true) and goes to the login screen; every other key
        // keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startAct(LoginActivity.class, true);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        String sms;
        switch (v.getId()) {
            case R.id.reset_close:
                startAct(LoginActivity.class, true);
                break;

            case R.id.reset_getsms:
                // No request is sent and the countdown is not started unless the number passes
                // checkPhone.
                if (checkPhone()) {
                    phone = resetPhone.getText().toString().trim();

                    HttpParams params = new HttpParams();
                    params.put("mobile", phone);
                    // Same endpoint as the verify and final steps; "getCode" selects sending a
                    // code to "mobile".
                    params.put("act", "getCode");
                    HttpLoader.post("https://api.example/index.php?g=Users&m=register&a=resetPass", params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object o) {
                            // Only the success callback is overridden, so this screen shows
                            // nothing of its own when sending fails.
                            AToast.show(mContext, "验证码发送成功");
                        }
                    });

                    // The 60 * 1000 = 60000 ms countdown starts right after the request is posted,
                    // whatever its outcome; when it ends, the button becomes clickable again and
                    // gets its original label back.
                    TimerUtils.CountDownTimer(resetGetsms, 60 * 1000, "S", new TimerUtils.OnCountDownFinishListener() {
                        @Override
                        public void OnCountDownFinish() {
                            resetGetsms.setClickable(true);
                            resetGetsms.setText(R.string.login_getcode);
                        }
                    });
                    // Blocks repeated code requests while the countdown runs.
                    resetGetsms.setClickable(false);
                } else {
                    AToast.show(mContext, "号码格式有误");
                }

                break;

            case R.id.reset_next:
                // Read before the check so that the error branches below can test its length.
                sms = resetSms.getText().toString().trim();
                if (checkInfo()) {
                    HttpParams httpParams = new HttpParams();
                    // The verify request carries only the code and "checkcode", not the phone
                    // number.
                    httpParams.put("sms_code", sms);
                    httpParams.put("act", "checkcode");
                    HttpLoader.post("https://api.example/index.php?g=Users&m=register&a=resetPass", httpParams, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object o) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", phone);
                            // Passes the number captured at code-request time under key "phone",
                            // which PswdResetFinishActivity reads back.
                            startAct(PswdResetFinishActivity.class, true, bundle);
                        }
                    });
                } else if (!checkPhone()) {
                    AToast.show(mContext, "请输入手机号码");
                } else if (sms.length() != 6) {
                    AToast.show(mContext, "验证码格式有误");
                } else {
                    AToast.show(mContext, "输入有误");
                }
                break;
        }
    }

    private boolean checkPhone() {
        String phone = resetPhone.getText().toString().trim();
        // An empty string is rejected before the format check in FormatUtils.checkPhone is
        // reached.
        if (TextUtils.isEmpty(phone) || !FormatUtils.checkPhone(phone)) {
            return false;
        }
        return true;
    }

    private boolean checkInfo() {
        String sms = resetSms.getText().toString().trim();
        // The code must be exactly 6 characters after trimming, so " 123456 " passes and "1234567"
        // does not.
        return checkPhone() && sms.length() == 6;
    }

    // Colors the underline of the field cyan while it has focus, gray otherwise
    private void setLineOnFocusChangeListener(View view, final View lineView) {
        // Both branches rebuild the same layout params (full width, height sp(1), margins sp(3),
        // sp(5), sp(3), 0), so only the colour differs between focused and unfocused.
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
     * Every line size and margin above goes through this conversion with the activity context, so
     * all of them scale together.
     */
    private int sp(float dp) {
        return DensityUtils.sp2px(mContext, dp);
    }
}
