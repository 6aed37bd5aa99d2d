/*
 * Writes a bitmap as a full-quality JPEG under the app's picture folder, named by the current time
 * in milliseconds, and asks the media scanner to index it.
 */
package com.welvatro.devlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 把图片以 JPEG 保存到外部图片目录并通知图库, 返回文件路径; 失败返回 null
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir("Pictures");
        // getExternalFilesDir returns null when external storage is unavailable, so the file then
        // goes under the internal files folder.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ALog.e(e.toString());
            return null;
        }
        // Reached only when writing and closing the stream raised no IOException.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
