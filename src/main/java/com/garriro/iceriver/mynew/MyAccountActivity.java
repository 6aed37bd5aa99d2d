/*
 * Account screen that shows the balance, total income and advance payment from one request, and
 * the per-consultation charge from another; afterOnCreate starts both. Rows open the charge,
 * withdraw, income, about and withdraw-history screens. The charge and withdraw screens are
 * started for a result, and onActivityResult either updates the charge text directly or reloads
 * the account figures.
 */
package com.garriro.iceriver.mynew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.bean.AccountBean;
import com.garriro.iceriver.mynew.bean.MoenyTypeBean;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class MyAccountActivity extends BaseBindActivity {

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.account_yu_e)
    FontsNormalTextView accountYuE;
    @BindView(R.id.item_mine_text_status1)
    FontsNormalTextView itemMineTextStatus1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.zongshouru)
    FontsNormalTextView zongshouru;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.yufukuan)
    FontsNormalTextView yufukuan;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_Withdraw)
    LinearLayout llWithdraw;
    /**
     * Last known balance, passed on to the withdraw screen.
     */
    private String yuE;
    private AccountBean response;
    /**
     * Request codes that onActivityResult switches on to tell the charge screen's result from the
     * withdraw screen's.
     */
    public static final int SET_MOENY = 101;
    public static final int SET_WITHDRAW = 102;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_myaccount;
    }

    @Override
    protected void afterOnCreate() {
        yuE = "0.00";
        initData();
        initMoney();
    }

    @OnClick({R.id.item_head_back, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_Withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_back:
                finish();
                break;
            case R.id.ll_1:
                startActForResult(SettingreferActivity.class,SET_MOENY);
                break;
            case R.id.ll_2:
                Bundle bundle = new Bundle();
                bundle.putString("accountYuE", yuE);
                // Passes yuE under "accountYuE"; until initData's response arrives, this is the
                // "0.00" set in afterOnCreate.
                startActForResult(WithdrawActivity.class, bundle,SET_WITHDRAW);
                break;
            case R.id.ll_3:
                startAct(IncomeActivity.class);
                break;
            case R.id.ll_4:
                startAct(AboutActivity.class);
                break;
            case R.id.ll_Withdraw:
                startAct(WithdrawDetailsActivity.class);
                break;
        }
    }

    /**
     * Fetches the account figures. It runs once on start and again after a withdraw result that
     * carries "Refresh".
     */
    private void initData() {
        HttpLoader.post("https://app.consult.example/index.php?g=withdraw&m=withdraw&a=info", TokenParams.getParams(), AccountBean.class,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object o) {
                        response = (AccountBean) o;
                        // An empty balance is shown and stored as "0.00". A balance of "0" is
                        // displayed as "0.00", but yuE keeps the raw "0". Any other value, say
                        // "12.5", is shown and stored unchanged.
                        if (!TextUtils.isEmpty(response.getData().getBalance())) {
                            if (response.getData().getBalance().equals("0")) {
                                accountYuE.setText("0.00");
                            } else {
                                accountYuE.setText(response.getData().getBalance());
                            }
                            yuE = response.getData().getBalance();
                        } else {
                            accountYuE.setText("0.00");
                            yuE = "0.00";
                        }
                        // Income and advance payment fall back to "0.00" when empty and are
                        // otherwise shown unchanged.
                        if (!TextUtils.isEmpty(response.getData().getIncome())) {
                            zongshouru.setText(response.getData().getIncome());
                        } else {
                            zongshouru.setText("0.00");
                        }
                        if (!TextUtils.isEmpty(response.getData().getAdvince())) {
                            yufukuan.setText(response.getData().getAdvince());
                        } else {
                            yufukuan.setText("0.00");
                        }
                    }
                });
    }

    private void initMoney() {
        HttpLoader.post("https://app.consult.example/index.php?g=users&m=user&a=getCharge", TokenParams.getParams(), MoenyTypeBean.class,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(final Object o) {
                        final MoenyTypeBean response = (MoenyTypeBean) o;
                        // Type 0 shows the free label, and type 1 shows the fee's text followed by
                        // the per-consultation suffix; any other type leaves the existing text
                        // untouched.
                        switch (response.getData().getType()) {
                            case 0:
                                itemMineTextStatus1.setText("免费");
                                break;
                            case 1:
                                String fee = "" + response.getData().getFee();
                                if (fee != null && fee != "") {
                                    itemMineTextStatus1.setText(fee + "元/次");
                                } else {
                                    itemMineTextStatus1.setText("免费");
                                }
                                break;
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode is checked, not resultCode, so a null data decides that nothing
        // changes; backing out of a child screen returns no data.
        switch (requestCode) {
            case SET_MOENY:
                if (data != null) {
                    // The charge screen sends either the free label or the fee as text. The free
                    // label is shown alone; anything else gets " 元/次" appended, so "20.0" becomes
                    // "20.0 元/次".
                    String money = data.getStringExtra("money");
                    if (money.equals("免费")) {
                        itemMineTextStatus1.setText(money);
                    } else {
                        itemMineTextStatus1.setText(money + " 元/次");
                    }
                }

                break;
            case SET_WITHDRAW:

                if (data != null){

                    // Only the presence of the "Refresh" extra matters; when it is there, the
                    // account figures are fetched again.
                    String money = data.getStringExtra("Refresh");
                    if (money != null)
                    initData();

                }

                break;
            default:
                break;
        }

    }
}
