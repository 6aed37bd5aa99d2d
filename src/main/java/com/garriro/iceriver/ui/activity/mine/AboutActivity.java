/*
 * Shows the about screen: a fixed version label and a title from resources, plus four text fields
 * filled asynchronously from a token-parameter post whose response fields go into their views.
 * Taps on the back icon close the screen, the agreement label opens a web view with only a title
 * extra, the homepage label opens its own current text in a browser, and the account-removal entry
 * starts another screen for a result. A successful result from that screen is passed back to this
 * screen's caller, and this screen then closes too.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.MineAboutEntity;
import com.garriro.iceriver.ui.activity.WebViewActivity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;

public class AboutActivity extends BaseMWhiteStatusActivity {
    @BindView(R.id.off_account)
    View off_account;
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.mine_about_text_version)
    TextView mineAboutTextVersion;
    @BindView(R.id.mine_about_text_info)
    TextView mineAboutTextInfo;
    @BindView(R.id.mine_about_text_wx)
    TextView mineAboutTextWx;
    @BindView(R.id.mine_about_text_page)
    TextView mineAboutTextPage;
    @BindView(R.id.mine_about_text_bq)
    TextView mineAboutTextBq;
    @BindView(R.id.fwxy)
    TextView fwxy;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_about;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        itemHeadTitle.setText(getString(R.string.mine_about_title));
        mineAboutTextVersion.setText("v2.4.8");
        fwxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The web view receives only a title string under the key "title"; nothing else is
                // put in the bundle.
                bundle.putString("title", "用户协议");
                startAct(WebViewActivity.class, bundle);
            }
        });

        off_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 10052 is the request code matched in onActivityResult; changing one without the
                // other stops the removal result from being passed upward.
                startActForResult(OffAccountEnterActivity.class, 10052);
            }
        });

        // Only onSuccess is overridden; its argument is cast to the entity class passed as the
        // third argument, so the two must match.
        HttpLoader.post("https://app.example/index.php?g=aboutus&m=aboutus&a=index",TokenParams.getParams(), MineAboutEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                MineAboutEntity response = (MineAboutEntity) o;

                mineAboutTextInfo.setText(response.getData().getContent());
                mineAboutTextWx.setText(response.getData().getWeixin());
                mineAboutTextPage.setText(response.getData().getUrl());

                mineAboutTextBq.setText(response.getData().getBanquan());
            }
        });

        mineAboutTextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back whatever text the post callback placed, so a tap before that callback
                // runs uses the layout's own text.
                String link=mineAboutTextPage.getText().toString().trim();
                // Open the shown homepage in a browser, adding a scheme when it has none
                if (!link.startsWith("http://") && !link.startsWith("https://"))
                {
                    link = "http://" + link;
                }
                Uri uri = Uri.parse(link);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result is acted on; a cancelled removal leaves this screen open.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 10052:
                    // Passing RESULT_OK upward lets the screen that opened this one react to the
                    // removed account before this one closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

        // super is still called for every result, handled or not, so the base class sees it too.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
