/*
 * Sums file sizes under a folder recursively and formats the total as KB, MB or GB. It also
 * deletes the contents of the app cache directory depth-first. getCacheSize feeds getFolderSize
 * into getFormatSize.
 */
package com.garriro.iceriver.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and clears the app's internal cache folder.
 */
public class DataCleanManager {

    /**
     * Total size of the folder, e.g. "0.0KB" or "1.25MB".
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * Deletes everything inside context.getCacheDir(), keeping the folder itself.
     */
    public static void cleanInternalCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFile(f);
            }
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing file counts as 0. listFiles returns null for a folder that can't be
        // read, which then adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFile(f);
            }
        }
        // Children are deleted first because File.delete fails on a non-empty directory. For a
        // plain file, listFiles is null and only this line runs.
        file.delete();
    }

    private static String getFormatSize(double size) {
        // Example: 1,572,864 bytes gives kb = 1536, which is not below 1024, so mb = 1.5 and the
        // result is "1.50MB". Zero bytes gives "0.0KB".
        double kb = size / 1024;
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(1, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(mb / 1024).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
