/*
 * Shows the user service agreement under a header whose back icon closes the screen, with the
 * agreement body taken from the license string resource.
 */
package com.garriro.iceriver.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;

public class LicenseActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.license_text)
    TextView licenseText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_license;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        itemHeadTitle.setText("用户服务协议");
        // The agreement text is stored as an app string resource, so changing it needs no code
        // change here.
        licenseText.setText(R.string.license);
    }
}
