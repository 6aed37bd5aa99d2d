/*
 * Thin front for the library image loader that chooses the default drawable for each kind of
 * image. The icon methods use the default icon image, displayIcon2 uses the study share type
 * image, and displayImg uses the default background. Each call loads the string URI or the file
 * into the given view.
 */
package com.garriro.iceriver.utils;

import android.widget.ImageView;

import com.garriro.iceriver.R;

import java.io.File;

public class ImageLoader {
    
    //显示用户图像
    public static void displayIcon(ImageView iamgeView, String uri) {
        com.welvatro.devlibrary.net.ImageLoader.getInstance().display(iamgeView, uri, R.drawable.ic_img_defualt);
    }
    /**
     * Same as displayIcon for a URI, but uses a different default drawable.
     */
    public static void displayIcon2(ImageView iamgeView, String uri) {
        com.welvatro.devlibrary.net.ImageLoader.getInstance().display(iamgeView, uri, R.drawable.ic_studyshare_type);
    }

    /**
     * File version with the same default drawable as the URI icon call.
     */
    public static void displayIcon(ImageView iamgeView, File file) {
        com.welvatro.devlibrary.net.ImageLoader.getInstance().display(iamgeView, file, R.drawable.ic_img_defualt);
    }


    //显示图片
    public static void displayImg(ImageView iamgeView, String uri) {
        com.welvatro.devlibrary.net.ImageLoader.getInstance().display(iamgeView, uri, R.drawable.bg_defualt);
    }

    public static void displayImg(ImageView iamgeView, File file) {
        com.welvatro.devlibrary.net.ImageLoader.getInstance().display(iamgeView, file, R.drawable.bg_defualt);
    }
}
