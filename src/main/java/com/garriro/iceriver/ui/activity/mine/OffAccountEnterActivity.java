/*
 * Account-cancellation screen: it lists what cancelling removes, shows an agreement line whose
 * bracketed title opens the cancellation terms page, and offers a checkbox and a cancel button.
 * Until the checkbox has been ticked the button only shows a toast; once it is ticked the button
 * opens a confirmation dialog. Only the dialog's confirm action posts the deletion request with
 * the token parameters. After the request the screen finishes, reporting RESULT_OK only when the
 * request succeeds. initData, run from afterOnCreate, fills the list and builds the agreement
 * text.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.BaseAdapter;
import com.garriro.iceriver.entity.response.MineUserInfoEntity;
import com.garriro.iceriver.ui.activity.WebView1Activity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.ClearCollectDialog;
import com.garriro.iceriver.widget.FullRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OffAccountEnterActivity extends BaseMWhiteStatusActivity {
    @BindView(R.id.iv_official_back)
    ImageView ivOfficialBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.me_yl_title)
    RelativeLayout meYlTitle;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindView(R.id.rv_off_account)
    FullRecyclerView rvOffAccount;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.tv_off_yx)
    TextView tvXy;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Tracks the agreement checkbox; it starts false, so the cancel button is blocked until the
     * user taps the checkbox row once.
     */
    private boolean isChecked;

    /**
     * Each row shows its string in dark gray #222222; initData gives it one string holding all
     * three numbered points separated by blank lines, so the list has a single row.
     */
    private BaseAdapter<String> adapter = new BaseAdapter<String>(R.layout.item_move) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);
            helper.setTextColor(R.id.tv_content,Color.parseColor("#222222"));
        }
    };
String url = "";
    protected void initData() {
        rvOffAccount.setLayoutManager(new LinearLayoutManager(mContext));
        rvOffAccount.setAdapter(adapter);
    List<String> list = new ArrayList<>();
    list.add("1、无法登陆、使用敏肤账号，并移除该账号下所有登陆方式。\n\n" +
            "2、移除该账号下的个人认证信息。\n\n" +
            "3、该账号的个人资料、历史信息、患者信息都将无法找回。\n\n");
    adapter.setNewData(list);
    String start = "我已阅读并同意";
    String middle = " 《敏肤E生账号注销须知》 ";
    // The text is start, one space, then middle, which has its own space on each side: 7 + 1 + 14
    // = 22 chars, so index 8 is middle's leading space and index 21 its trailing space.
    SpannableStringBuilder spannableString = new SpannableStringBuilder(start+" "+middle);
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drops the underline so the link is marked only by the red color span.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("title","注销协议");
            startAct(WebView1Activity.class,bundle);
        }
    };
    // Range 8 to 21 with exclusive ends covers middle's leading space through the closing bracket
    // and leaves the trailing space unstyled; changing start or middle shifts these indices, so
    // both setSpan calls must be updated together.
    spannableString.setSpan(clickableSpan, 8, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4C42"));
    spannableString.setSpan(foregroundColorSpan, 8, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // LinkMovementMethod is what routes taps to the ClickableSpan; without it the bracketed title
    // is colored but does nothing, and the transparent highlight hides the tint shown on tap.
    tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    tv_content.setHighlightColor(getResources().getColor(R.color.transparent));
    tv_content.setText(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_off_account_enter;
    }

    @Override
    protected void afterOnCreate() {
        initData();
    }

    @OnClick({R.id.rl_back, R.id.tv_off, R.id.rl_checked, R.id.tv_off_yx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                //左上角返回
                finish();
                break;
            case R.id.rl_checked:
                //选中
                if (isChecked) {
                    ivChecked.setImageResource(R.mipmap.ico_off_nomer);
                } else {
                    ivChecked.setImageResource(R.mipmap.ico_off_select);
                }
                isChecked = !isChecked;
                break;
            case R.id.tv_off:
                //注销账号
                if(isChecked) {
                    ClearCollectDialog.newInstance("确定注销账号？", "点击确定后，将即时注销账号，无法进行恢复操作。请慎重考虑，您确定要注销账号？", "取消", "确定注销")
                            .setListener(new ClearCollectDialog.ClickListener() {
                                @Override
                                public void onConfirmClicked(ClearCollectDialog dialog) {
                                    dialog.dismiss();
                                    // Success sets RESULT_OK and closes this screen.
                                    // Failure and error show a retry toast and close it with
                                    // RESULT_CANCELED, so the caller keeps the account.
                                    HttpLoader.post("https://app.service.example/index.php?g=users&m=user&a=userDel", TokenParams.getParams(), MineUserInfoEntity.class, new HttpLoader.HttpListener3() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onFail(Object o) {
                                            ToastUtils.showShortToast("失败了,请重试");
                                            setResult(RESULT_CANCELED);
                                            finish();
                                        }

                                        @Override
                                        public void onError(Object o) {
                                            ToastUtils.showShortToast("失败了,请重试");
                                            setResult(RESULT_CANCELED);
                                            finish();
                                        }
                                    });
                                }
                            })
                            .show(getFragmentManager(), "ClearReadDialog");
                }else{
                    ToastUtils.showShortToastSafe("请同意服务条款!");
                }
                break;
            // Opens the terms page directly, matching the clickable bracketed title.
            case R.id.tv_off_yx:
                Bundle bundle = new Bundle();
                bundle.putString("title","注销协议");
                startAct(WebView1Activity.class,bundle);
                //用户注销协议
                break;
        }
    }
}
