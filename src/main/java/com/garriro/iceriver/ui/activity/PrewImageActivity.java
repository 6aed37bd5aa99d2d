/*
 * Fills the layout's single image view from the launch intent and prefers the url extra over resId
 * whenever url is present.
 */
package com.garriro.iceriver.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.ImageLoader;

/**
 * Full screen picture preview, opened by ImgPrewUtils with a "url" or a drawable "resId" extra.
 * A tap closes it.
 */
public class PrewImageActivity extends BaseBindActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prew_image;
    }

    @Override
    protected void afterOnCreate() {
        ImageView img = (ImageView) findViewById(R.id.prew_image_img);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        if (url != null) {
            ImageLoader.displayImg(img, url);
        } else {
            // Reached only when url is absent; if there is no resId extra either, the id falls
            // back to 0.
            img.setImageResource(intent.getIntExtra("resId", 0));
        }
        // The activity finishes on the first tap, with no confirmation.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
