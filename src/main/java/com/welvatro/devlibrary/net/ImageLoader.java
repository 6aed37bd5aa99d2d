/*
 * Loads an image from a URL string or a local file into an ImageView through Glide. One shared
 * options builder puts the same drawable up while loading and again after a failure. The single
 * eager instance from getInstance holds no state.
 */
package com.welvatro.devlibrary.net;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载 (Glide), 加载中与失败时显示占位图
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void display(ImageView imageView, String url, int placeholderRes) {
        Glide.with(imageView.getContext()).load(url).apply(options(placeholderRes)).into(imageView);
    }

    public void display(ImageView imageView, File file, int placeholderRes) {
        Glide.with(imageView.getContext()).load(file).apply(options(placeholderRes)).into(imageView);
    }

    private static RequestOptions options(int placeholderRes) {
        return new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
    }
}
