package com.video.pets.comm.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存清理：删除应用内部缓存目录和外部缓存目录下的全部文件。
 */
public class DataCleanManager {

    /**
     * Deletes the contents of the internal cache dir and, when external storage is mounted, of
     * the external cache dir. The directories themselves stay. Returns true when nothing was
     * left behind.
     */
    public static Boolean clearAllCache(Context context) {
        boolean ok = deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ok &= deleteChildren(context.getExternalCacheDir());
        }
        return ok;
    }

    private static boolean deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteChildren(child) && child.delete();
            }
        }
        return ok;
    }
}
