/*
 * Sets the header title from the extra, wires the back arrow to finish, and picks one of three
 * string resources for the body by an exact match on the title.
 */
package com.garriro.iceriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;

/**
 * Shows an agreement chosen by the "title" extra (用户协议, 隐私政策, 注销协议). The texts are
 * string resources; no URL is loaded.
 */
public class WebViewActivity extends BaseCyanStatusActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void afterOnCreate() {
        String title = getIntent().getStringExtra("title");
        findViewById(R.id.item_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.item_head_title)).setText(title);
        int text;
        // The literal is on the left, so a missing (null) title gives false instead of throwing,
        // and any unmatched or missing title falls through to R.string.license.
        if ("隐私政策".equals(title)) {
            text = R.string.privacy_policy;
        } else if ("注销协议".equals(title)) {
            text = R.string.off_account_license;
        } else {
            text = R.string.license;
        }
        ((TextView) findViewById(R.id.webview_text)).setText(text);
    }
}
