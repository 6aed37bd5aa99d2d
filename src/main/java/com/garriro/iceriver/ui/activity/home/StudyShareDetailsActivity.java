/*
 * Shows a shared study article in an embedded web view under a header whose back icon closes the
 * screen. The page address combines the essay_id extra from the launching intent with the token
 * stored in the inherited sp preferences.
 */
package com.garriro.iceriver.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.welvatro.devlibrary.widget.webview.IWebVIew;
import com.welvatro.devlibrary.widget.webview.WebViewUtils;

public class StudyShareDetailsActivity extends BaseCyanStatusActivity {

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    private TextView text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_studyshare_details;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("分享详情");
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String essay_id = getIntent().getStringExtra("essay_id");
        String utoken = sp.getString("token", "");

        // Both values go in as they are, so a missing essay_id becomes the text null and a missing
        // token leaves the parameter empty.
        String urlav = "https://app.service.example/index.php?g=Users&m=user&a=academicDetail&token=" + utoken + "&id=" + essay_id;

        IWebVIew wv = (IWebVIew) findViewById(R.id.studyshare_detai_wv);
        WebViewUtils wvUtils = new WebViewUtils(this, wv);
        wvUtils.init(urlav);
    }


}
