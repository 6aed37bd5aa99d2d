/*
 * Downloads an image by URL through Glide's cache, away from the main thread. On success, it
 * records the cached file's path as the user's image and turns off the network image. The first
 * parameter is the URL. Failures are printed and yield null, which leaves the user info unchanged.
 */
package com.garriro.iceriver.widget;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.garriro.iceriver.db.dao.UserInfoDao;
import com.garriro.iceriver.utils.UserInfoUtils;

import java.io.File;

public class ImageCacheTask extends AsyncTask<String, Void, File> {
    private final Context mContext;

    public ImageCacheTask(Context context) {
        mContext = context;
    }

    @Override
    protected File doInBackground(String... params) {
        String url = params[0];
        File file = null;
        try {
            // get() blocks until the download completes, which is why this runs in doInBackground.
            // Original size keeps the file unscaled.
            file = Glide.with(mContext).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            UserInfoDao userInfoDao = UserInfoUtils.getUserInfoDao();
            userInfoDao.setImgPath(file.getAbsolutePath());
            userInfoDao.setUseNetImg(false);
            userInfoDao.save();
        }
        super.onPostExecute(file);
    }
}
