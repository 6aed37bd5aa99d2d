/*
 * Downloads an image by URL (the first parameter) through Glide's cache, away from the main
 * thread. The resulting file goes to the OnFinish listener in onPostExecute. After any failure the
 * listener gets null instead, so it must check for null.
 */
package com.garriro.iceriver.widget;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageDownloadTask extends AsyncTask<String, Void, File> {
    private final Context mContext;
    private final OnFinish listener;

    public ImageDownloadTask(Context context, OnFinish listener) {
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... params) {
        String url = params[0];
        File file = null;
        try {
            // get() blocks this background thread until the download completes.
            file = Glide.with(mContext).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        if (listener != null) {
            listener.onFinish(file);
        }
        super.onPostExecute(file);
    }

    public interface OnFinish {
        void onFinish(File file);
    }
}
