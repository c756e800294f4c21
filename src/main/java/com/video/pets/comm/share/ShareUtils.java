/*
 * Answers whether an app with the given package name is installed by asking the package manager
 * for its package info; a missing package raises NameNotFoundException, which becomes false.
 */
package com.video.pets.comm.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 分享工具类
 */

public class ShareUtils {

    /**
     * 检测某个应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

}
