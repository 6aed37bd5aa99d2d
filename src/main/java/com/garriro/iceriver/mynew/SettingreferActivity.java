/*
 * Screen for setting the price of a paid consultation. A segmented tab picks between a custom
 * price and free. Four preset rows, and a custom field with a confirm button, send the chosen fee
 * through setMoney; picking the free tab sends the free setting at once. On start, saved
 * preferences restore the last free choice and custom price, and a "patient" extra overrides that
 * restore. A successful request saves the choice, returns it to the caller and closes the screen.
 */
package com.garriro.iceriver.mynew;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.netease.nim.uikit.SPUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.ClearableEditText;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;

public class SettingreferActivity extends BaseBindActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;
    @BindView(R.id.tl_2)
    SegmentTabLayout tl2;
    @BindView(R.id.et_visit)
    LinearLayout etVisit;
    @BindView(R.id.tv_1)
    FontsNormalTextView tv1;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_2)
    FontsNormalTextView tv2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_3)
    FontsNormalTextView tv3;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.im_1)
    ImageView im1;
    @BindView(R.id.im_2)
    ImageView im2;
    @BindView(R.id.im_3)
    ImageView im3;
    @BindView(R.id.et_shuruzidingyi)
    ClearableEditText etShuruzidingyi;
    @BindView(R.id.login_line_phone)
    View loginLinePhone;
    @BindView(R.id.tv_4)
    FontsNormalTextView tv4;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.im_4)
    ImageView im4;
    @BindView(R.id.bt_queding)
    Button btQueding;
    /**
     * Tab 0 is the custom-price tab and tab 1 the free tab; onTabSelect and the start-up restore
     * both depend on this order.
     */
    private String[] mTitles = {"自定义", "免费"};
    /**
     * Optional "patient" extra; when it is non-empty, each request sends it in place of the type.
     */
    private String mPatient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_refer;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("设置按次咨询");
        tl2.setTabData(mTitles);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting the free tab hides the custom field and confirm button and sends type
                // 0 with fee 0 straight away. Selecting the custom tab only shows them again and
                // sends nothing.
                if (position == 1) {
                    etVisit.setVisibility(View.INVISIBLE);
                    btQueding.setVisibility(View.INVISIBLE);
                    setMoney(0, 0);
                } else {
                    etVisit.setVisibility(View.VISIBLE);
                    btQueding.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The "free" key holds "free" after a free setting succeeds and is removed after a paid
        // one, so the free tab comes back on the next opening.
        String free = (String) SPUtils.get(SettingreferActivity.this, "free", "");
        if (free != null && free != "") {
            if (free.equals("free")) {
                tl2.setCurrentTab(1);
                etVisit.setVisibility(View.INVISIBLE);
                btQueding.setVisibility(View.INVISIBLE);
            }
        }
        // A previously saved custom price, such as "12.0", prefills the field.
        String zidingyi = (String) SPUtils.get(SettingreferActivity.this, "zidingyi", "");
        if (zidingyi != null && zidingyi != "") {

            etShuruzidingyi.setText(zidingyi);
        }

        // When a patient is given, the screen opens on the custom tab with an empty field,
        // replacing whatever the preferences restored above.
        mPatient = getIntent().getStringExtra("patient");
        if(!StringUtils.isEmpty(mPatient)){
            tl2.setCurrentTab(0);
            etVisit.setVisibility(View.VISIBLE);
            btQueding.setVisibility(View.VISIBLE);

            etShuruzidingyi.setText("");
        }
    }

    @OnClick({R.id.item_head_back, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.bt_queding})
    public void onViewClicked(View view) {

        // Every click first resets all four preset rows to unselected, so afterwards only the
        // tapped preset is highlighted. The back and confirm buttons leave none highlighted.
        tv1.setTextColor(getResources().getColor(R.color.black4));
        tv2.setTextColor(getResources().getColor(R.color.black4));
        tv3.setTextColor(getResources().getColor(R.color.black4));
        tv4.setTextColor(getResources().getColor(R.color.black4));
        im1.setVisibility(View.INVISIBLE);
        im2.setVisibility(View.INVISIBLE);
        im3.setVisibility(View.INVISIBLE);
        im4.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.item_head_back:
                finish();
                break;
            case R.id.rl_1:
                tv1.setTextColor(getResources().getColor(R.color.cyan));
                im1.setVisibility(View.VISIBLE);
                // Preset rows send a paid setting at once, with fees of 15, 20, 25 and 30.
                setMoney(1, 15);
                break;
            case R.id.rl_2:
                tv2.setTextColor(getResources().getColor(R.color.cyan));
                im2.setVisibility(View.VISIBLE);
                setMoney(1, 20);
                break;
            case R.id.rl_3:
                tv3.setTextColor(getResources().getColor(R.color.cyan));
                im3.setVisibility(View.VISIBLE);
                setMoney(1, 25);
                break;
            case R.id.rl_4:
                tv4.setTextColor(getResources().getColor(R.color.cyan));
                im4.setVisibility(View.VISIBLE);
                setMoney(1, 30);
                break;
            case R.id.bt_queding:
                // Surrounding spaces are trimmed, so "  12 " is read as 12.
                String ettext = etShuruzidingyi.getText().toString().trim();
                if (ettext.isEmpty()) {
                    ToastUtils.showLongToast("请输入自定义价格!");
                } else {
                    // Text that is no number (a lone ".") asks for the price again, and prices
                    // below 8 are refused before any request. For example, "7.5" shows the toast
                    // and returns.
                    double price;
                    try {
                        price = Double.parseDouble(ettext);
                    } catch (NumberFormatException e) {
                        ToastUtils.showLongToast("请输入自定义价格!");
                        return;
                    }
                    if (price < 8) {
                        ToastUtils.showLongToast("最低咨询价格为8元,请重新输入!");
                        return;
                    }
                    setMoney(1, price);
                }

                break;

        }
    }

    /**
     * Posts the charge setting with the token parameters plus the fee and either the patient or
     * the type. type also decides which result is saved and returned on success. Only onSuccess is
     * handled here, so the screen stays open until a request succeeds or the user goes back.
     */
    private void setMoney(final int type, final double fee) {
        HttpParams params = TokenParams.getParams();
        params.put("fee", fee);
        if(!StringUtils.isEmpty(mPatient)){
            params.put("patient", mPatient);
        }else{
            params.put("type", type);
        }
        HttpLoader.post("https://app.consult.example/index.php?g=users&m=user&a=setCharge",
                params, StatusEntity.class, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object o) {
                        Toast.makeText(mActivity, "设置成功!", Toast.LENGTH_SHORT).show();
                        // For a paid setting the free flag is cleared, so the next opening lands
                        // on the custom tab.
                        if (type == 1) {
                            SPUtils.remove(SettingreferActivity.this, "free");
                            // only custom prices are remembered, not the preset ones
                            if (fee != 15 && fee != 20 && fee != 25 && fee != 30) {
                                // Stored as text, for example "12.5". A typed price equal to a
                                // preset, such as 20, matches the check above and is not stored.
                                SPUtils.put(SettingreferActivity.this, "zidingyi", "" + fee);
                            }

                            Intent intent = new Intent(SettingreferActivity.this, MyAccountActivity.class);
                            // The fee becomes text from a double, so a fee of 20 is returned as
                            // "20.0" under "money", the key MyAccountActivity reads.
                            intent.putExtra("money", "" + fee);
                            // The caller's SET_MOENY branch reads only the "money" extra, not this
                            // result code.
                            setResult(101, intent);
                            finish();
                        } else {
                            // For the free setting the flag is saved, and the same free label that
                            // MyAccountActivity shows for charge type 0 is returned.
                            SPUtils.put(SettingreferActivity.this, "free", "free");
                            Intent intent = new Intent(SettingreferActivity.this, MyAccountActivity.class);
                            intent.putExtra("money", "免费");
                            setResult(101, intent);
                            finish();
                        }
                    }
                });
    }
}
