/*
 * Shows a screen whose main text is fetched from the server as HTML. afterOnCreate posts a request
 * carrying the token parameters. On success the returned data string is converted from HTML and
 * placed in the text view, and on failure the failure object's text is shown as a long toast. The
 * header's back button closes the screen.
 */
package com.garriro.iceriver.mynew;

import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.bean.AboutBean;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class AboutActivity extends BaseBindActivity {


    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.rv_tv_show)
    FontsNormalTextView rvTvShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void afterOnCreate() {
        initData();
    }

    private void initData() {
        HttpLoader.post("https://app.example/index.php?g=withdraw&m=withdraw&a=getSxsm", TokenParams.getParams(),
                AboutBean.class, new HttpLoader.HttpListener2() {
            @Override
            public void onSuccess(Object o) {
                AboutBean response = (AboutBean) o;
                // Html.fromHtml turns the markup into styled spans, so tags in the data render as
                // formatting rather than as literal text.
                Spanned htmlStr = Html.fromHtml(response.getData());
                rvTvShow.setText(htmlStr);
            }

            @Override
            public void onFail(Object o) {
                // The failure object's toString is shown unchanged, so the message shown depends
                // on what the loader passes in.
                ToastUtils.showLongToast(o.toString());
            }
        });
    }

    @OnClick(R.id.item_head_back)
    public void onViewClicked() {
        finish();
    }
}
