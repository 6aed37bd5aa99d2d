/*
 * Form for requesting a withdrawal: it shows the withdrawable amount handed over in the starting
 * intent, takes an amount, an account and a holder name, and posts them to the server. The send
 * button stays disabled until the amount field holds text. A send click trims and checks the three
 * fields in order and parses the amount, and only then calls withdraw, which adds the values to
 * the token parameters. A response with code 1 shows the server message, sets result 102 for the
 * caller and closes the screen; this class does nothing for any other code.
 */
package com.garriro.iceriver.mynew;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.ClearableEditText;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;

public class WithdrawActivity extends BaseBindActivity {


    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;
    /**
     * Amount to withdraw; its text alone decides whether the send button is enabled.
     */
    @BindView(R.id.et_income_money)
    ClearableEditText etIncomeMoney;

    @BindView(R.id.bt_send)
    Button btSend;
    /**
     * Shows the withdrawable amount taken from the intent extra "accountYuE".
     */
    @BindView(R.id.tv_accountYuE)
    FontsNormalTextView tvAccountYuE;
    /**
     * Receiving account, sent as alipay_account.
     */
    @BindView(R.id.et_zhanghao)
    ClearableEditText etZhanghao;
    /**
     * Account holder name, sent as alipay_name.
     */
    @BindView(R.id.et_name)
    ClearableEditText etName;
    @BindView(R.id.zhifuba_rb)
    RadioButton zhifubaRb;
    @BindView(R.id.wexin_rb)
    RadioButton wexinRb;
    @BindView(R.id.income_rg)
    RadioGroup incomeRg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void afterOnCreate() {

        // Only displayed; this value plays no part in the send checks below.
        final String accountYuE = getIntent().getStringExtra("accountYuE");

        tvAccountYuE.setText("您可提现金额为：" + accountYuE+" 元");

        itemHeadTitle.setText("提现");

        // Starts disabled because the amount field is empty on entry; the pressed flag is set with
        // it and cleared again once onTextChanged sees text.
        btSend.setClickable(false);
        btSend.setEnabled(false);
        btSend.setPressed(true);
        //输入框有内容时才启用提现按钮
        etIncomeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character counts, spaces included; the trimmed empty check in onViewClicked
                // still stops an amount made only of blanks.
                if (s.length() > 0) {
                    btSend.setClickable(true);
                    btSend.setEnabled(true);
                    btSend.setPressed(false);
                } else {
                    btSend.setClickable(false);
                    btSend.setEnabled(false);
                    btSend.setPressed(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.item_head_back, R.id.bt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_back:
                // Closes the soft keyboard bound to this window's token before the screen
                // finishes.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.bt_send:
                // All three inputs are trimmed, so a field holding only spaces counts as empty.
                String Money = etIncomeMoney.getText().toString().trim();
                String Zhanghao = etZhanghao.getText().toString().trim();
                String Name = etName.getText().toString().trim();

                // Checks run amount, then account, then name; the first empty one shows its toast
                // and break ends the click without sending. Example: amount "50" with an empty
                // account shows the account prompt and posts nothing.
                if (Money.isEmpty()){
                    ToastUtils.showShortToastSafe("请输入提现金额!");
                    break;
                }
                if (Zhanghao.isEmpty()){
                    ToastUtils.showShortToastSafe("请输入账号!");
                    break;
                }
                if (Name.isEmpty()){
                    ToastUtils.showShortToastSafe("请输入姓名 !");
                    break;
                }

                // The amount is parsed only after the empty checks; text that is no number (a lone
                // ".") asks for the amount again.
                Double amount;
                try {
                    amount = Double.valueOf(Money);
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToastSafe("请输入提现金额!");
                    break;
                }
                // Reached only when all three fields are filled and the amount parsed, e.g. "12.5"
                // becomes 12.5.
                withdraw(amount, Zhanghao, Name);
                break;
        }
    }

    /**
     * Moneys is the parsed amount and goes out unchanged as fee, with type fixed at 0.
     */
    private void withdraw(Double Moneys,String Zhanghao,String Name) {

        // Starts from the parameters TokenParams supplies and adds the four withdrawal fields to
        // them.
        HttpParams params= TokenParams.getParams();
        params.put("type",0);
        params.put("fee",Moneys);
        params.put("alipay_account",Zhanghao);
        params.put("alipay_name",Name);

        // Only onSuccess is overridden here; this listener adds no handling of its own for a
        // failed request.
        HttpLoader.post("https://app.example/index.php?g=withdraw&m=withdraw&a=withdraw", params, StatusEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                StatusEntity response= (StatusEntity) o;
                // Code 1 is the only outcome acted on; with any other code the screen stays open
                // and this listener shows nothing.
                if (response.getCode()==1){

                    ToastUtils.showLongToast(response.getMessage());

                    Intent intent=new Intent(WithdrawActivity.this,MyAccountActivity.class);
                    // Result 102 and the "Refresh" extra reach the launching screen's
                    // onActivityResult if it started this one for a result; finish follows so they
                    // are delivered now.
                    intent.putExtra("Refresh","Refresh");
                    setResult(102,intent);
                    finish();
                }
            }
        });

    }

}
