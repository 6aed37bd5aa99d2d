/*
 * Opens the image preview activity for a URL or a drawable resource, with a slide-in transition.
 * The two ImageView versions only attach a click listener that makes the matching open call later,
 * so nothing starts until the image is tapped.
 */
package com.garriro.iceriver.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.PrewImageActivity;

public class ImgPrewUtils {
    /**
     * Sends the URL under the "url" extra. The transition override comes right after
     * startActivity, which is where Android needs it for the new activity's animation.
     */
    public static void openView(Activity activity, String url) {
        Intent intent = new Intent(activity, PrewImageActivity.class);
        intent.putExtra("url",url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }

    /**
     * Replaces any click listener already on the view. The activity and URL are captured, so the
     * view keeps them until its listener is changed.
     */
    public static void openView(final Activity activity,ImageView img, final String url) {
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openView(activity,url);
            }
        });
    }

    public static void openView(Activity activity, @DrawableRes int resId) {
        Intent intent = new Intent(activity, PrewImageActivity.class);
        // Sends the resource id under "resId" and not "url".
        intent.putExtra("resId",resId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }

    /**
     * Resource version of the URL click binding, with the same listener replacement.
     */
    public static void openView(final Activity activity, ImageView img, @DrawableRes final int resId) {
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openView(activity,resId);
            }
        });
    }
}
