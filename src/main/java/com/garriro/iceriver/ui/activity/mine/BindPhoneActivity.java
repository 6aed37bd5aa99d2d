/*
 * Lets the signed-in user replace the bound phone number. The screen shows the current number,
 * sends an SMS code to a new number, and then submits the new number with that code. All three
 * requests go to the same boundMobile endpoint and differ by the "act" parameter: "getmobile"
 * reads, "code" sends the SMS, and an empty value rebinds. The current number is shown from the
 * local user record first, then refreshed from the server, which also saves it locally and into
 * oldPhone. Two MaxTextWatcher instances gate the buttons: the phone field arms the send-code
 * label and the code field arms the commit button.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.UserInfoDao;
import com.garriro.iceriver.entity.response.MineBindPhoneEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.FormatUtils;
import com.welvatro.devlibrary.utils.TimerUtils;

public class BindPhoneActivity extends BaseMWhiteStatusActivity implements View.OnClickListener {

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.bindphone_phone)
    TextView bindphonePhone;
    @BindView(R.id.bindphone_newphone)
    EditText bindphoneNewphone;
    @BindView(R.id.bindphone_sms)
    EditText bindphoneSms;
    @BindView(R.id.bindphone_code)
    TextView bindphoneCode;
    @BindView(R.id.bindphone_commit)
    TextView bindphoneCommit;

    /**
     * Number bound on the server. It stays null until getDataFromNet succeeds, and the send-code
     * click compares the new number against it.
     */
    private String oldPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_bindphone;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("绑定手机");
        itemHeadBack.setOnClickListener(this);
        bindphoneCommit.setOnClickListener(this);
        // The phone watcher drives bindphoneCode and the code watcher drives bindphoneCommit. Each
        // listens only to its own field, although the code watcher also reads the phone field's
        // length.
        bindphoneNewphone.addTextChangedListener(new MaxTextWatcher(bindphoneNewphone, bindphoneCode, MaxTextWatcher.FLAG_PHONE));
        bindphoneSms.addTextChangedListener(new MaxTextWatcher(bindphoneSms, bindphoneCommit, MaxTextWatcher.FLAG_SMS));

        getData();
    }

    /**
     * Shows the locally stored number through the callback, then starts the network fetch. When
     * the fetch returns, its result overwrites what the local record showed.
     */
    private void getData() {
        UserInfoUtils.getUserInfoDao(new UserInfoUtils.DaoNotNull() {
            @Override
            public void notNull(UserInfoDao dao) {
                displayData(dao);
            }
        });
        getDataFromNet();
    }

    private void getDataFromNet() {
        HttpParams params = TokenParams.getParams();
        params.put("act", "getmobile");
        HttpLoader.post("https://app.service.example/index.php?g=Users&m=user&a=boundMobile", params, MineBindPhoneEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object t) {
                MineBindPhoneEntity response = (MineBindPhoneEntity) t;
                // The fetched number is written into the local user record and saved, so a later
                // visit can show it before the network call returns.
                UserInfoDao dao = UserInfoUtils.getUserInfoDao();
                oldPhone = response.getData().getMobile_phone();
                dao.setPhone(oldPhone);
                dao.save();
                displayData(dao);
            }
        });
    }


    private void displayData(UserInfoDao data) {
        bindphonePhone.setText("已绑定手机：  " + data.getPhone());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_head_back:
                finish();
                break;
            case R.id.bindphone_commit:
                // Both inputs are trimmed, so surrounding spaces neither count toward the
                // 6-character code length nor reach the phone check.
                String newPhone = bindphoneNewphone.getText().toString().trim();
                String smsCode = bindphoneSms.getText().toString().trim();
                if (checkInfo(newPhone, smsCode)) // 手机号和验证码正确
                {
                    HttpParams params = TokenParams.getParams();
                    params.put("mobile", newPhone);
                    params.put("sms_code", smsCode);
                    // An empty act selects the final rebinding step, unlike "getmobile" for
                    // reading and "code" for sending the SMS.
                    params.put("act", "");
                    HttpLoader.post("https://app.service.example/index.php?g=Users&m=user&a=boundMobile", params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object t) {
                            AToast.show(mContext, "更换号码成功");
                            finish();
                        }
                    });
                } else {
                    // Picks the message for the first failing check: a missing or malformed phone
                    // is reported before a bad code length. For example, a valid phone with a
                    // 5-digit code gives the code-format message.
                    if (!checkPhone(newPhone))
                        AToast.show(mContext, "请输入手机号码");
                    else if (smsCode.length() != 6)
                        AToast.show(mContext, "验证码格式有误");
                    else
                        AToast.show(mContext, "输入有误");
                }

                break;
        }
    }

    /**
     * Accepts only when the phone passes checkPhone and the code has exactly 6 characters. A
     * 7-character code fails here even though the watcher's >= 6 test turns the commit button
     * cyan.
     */
    private boolean checkInfo(String phone, String code) {
        return checkPhone(phone) && code.length() == 6;
    }

    /**
     * Rejects empty or null input via TextUtils.isEmpty before handing the string to
     * FormatUtils.checkPhone.
     */
    private boolean checkPhone(String phone) {
        return !TextUtils.isEmpty(phone) && FormatUtils.checkPhone(phone);
    }

    /**
     * Keeps a companion view in step with one input's length, and mFlag picks which rule applies.
     * mLoading and isMax carry state between text changes and the code countdown.
     */
    class MaxTextWatcher implements TextWatcher {

        public static final int FLAG_PHONE = 100;
        public static final int FLAG_SMS = 101;
        EditText mEditText;
        TextView mTextView;
        int mFlag;
        /**
         * True from the moment a code request is sent until the countdown finishes. While it is
         * set, edits to the phone field cannot re-arm the send-code label.
         */
        boolean mLoading = false;
        /**
         * Records whether the last phone edit outside a countdown reached 11 characters. It is
         * read when the countdown ends to decide whether the label becomes clickable again.
         */
        boolean isMax = false;

        MaxTextWatcher(EditText editText, TextView textView, int flag) {
            mEditText = editText;
            mTextView = textView;
            mFlag = flag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (mFlag) {
                case FLAG_PHONE:
                    Editable phoneEditable = mEditText.getText();
                    int phoneLen = phoneEditable.length();
                    // For example, typing the eleventh digit with no countdown running takes this
                    // branch, and deleting back to 10 takes the else branch. The click listener is
                    // replaced on every qualifying edit, and setOnClickListener also makes the
                    // view clickable.
                    if (phoneLen >= 11 && !mLoading) {
                        // 出现验证码
                        isMax = true;
                        mTextView.setTextColor(getResources().getColor(R.color.cyan));
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String phone = bindphoneNewphone.getText().toString().trim();
                                // oldPhone is null until the bound number has been fetched, and
                                // equals(null) is false. So this check blocks the current number
                                // only once that fetch has succeeded.
                                if (phone.equals(oldPhone)) {
                                    AToast.show(mContext, "新号码与原号码相同，请更换手机号码");
                                    return;
                                }
                                if (checkPhone(phone)) {
                                    // Set before the request, so phone edits during the countdown
                                    // go to the else branch instead of re-arming the label.
                                    mLoading = true;
                                    HttpParams params = TokenParams.getParams();
                                    params.put("mobile", phone);
                                    params.put("act", "code");
                                    HttpLoader.post("https://app.service.example/index.php?g=Users&m=user&a=boundMobile", params, StatusEntity.class, new HttpLoader.HttpListener() {
                                        @Override
                                        public void onSuccess(Object t) {
                                            AToast.show(mContext, "验证码发送成功");
                                        }
                                    });
                                    // 计时器
                                    TimerUtils.CountDownTimer(mTextView, 60 * 1000, "S", new TimerUtils.OnCountDownFinishListener() {
                                        @Override
                                        public void OnCountDownFinish() {
                                            mTextView.setText("再次获取");
                                            mLoading = false;
                                            // isMax reflects the last phone edit. Any edit made
                                            // while mLoading was true went through the else branch
                                            // and cleared it, so the label then stays disabled
                                            // until the number is edited again.
                                            if (isMax) {
                                                mTextView.setClickable(true);
                                                mTextView.setTextColor(getResources().getColor(R.color.cyan));
                                            } else {
                                                mTextView.setClickable(false);
                                                mTextView.setTextColor(getResources().getColor(R.color.gray23));
                                            }
                                        }
                                    });
                                    // 不做点击操作
                                    mTextView.setClickable(false);
                                    mTextView.setTextColor(getResources().getColor(R.color.gray23));


                                } else {
                                    AToast.show(mContext, "号码格式有误");
                                }
                            }
                        });
                    } else {
                        isMax = false;
                        mTextView.setTextColor(getResources().getColor(R.color.gray23));
                        // 按钮不允许点击，未启用
                        mTextView.setClickable(false);
                    }
                    break;
                case FLAG_SMS:
                    Editable smsEditable = mEditText.getText();
                    // The code needs at least 6 characters but the phone exactly 11, so a
                    // 12-character phone keeps the button gray. Only edits to the code field
                    // re-run this test; changing the phone afterwards leaves the commit button as
                    // it was.
                    if (smsEditable.length() >= 6 && 11 == bindphoneNewphone.getText().length()) {
                        mTextView.setBackgroundResource(R.drawable.bg_bt_cyan);
                        mTextView.setClickable(true);
                    } else {
                        mTextView.setBackgroundResource(R.drawable.bg_bt_gray2);
                        mTextView.setClickable(false);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
