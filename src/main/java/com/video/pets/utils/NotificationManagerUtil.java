/*
 * Checks whether the app may post notifications and opens system settings screens, either the
 * general settings page or this app's details page, so the user can change that permission. Each
 * method uses the Context it is given to start the activity.
 */
package com.video.pets.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.video.pets.app.TigerApplication;

public class NotificationManagerUtil {

    /** 应用详情设置页的 Action */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    /** 判断通知权限是否打开 */
    public static boolean isNotificationEnabled(Context context) {
        // NotificationManagerCompat reports the app-level switch; the value is logged before it is
        // returned.
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        KLog.e("isEnabled " + isEnabled);
        return isEnabled;
    }

    /** 跳转到系统设置页面 */
    public static void goToSet(Context context) {
        // Both branches start the same general settings screen, so the SDK level does not change
        // the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /** 跳转到本应用的详情设置页面 */
    public static void openSetting(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            // The package URI makes the details action open this app's own page; the package name
            // comes from the application object, not from the passed context.
            context.startActivity(new Intent()
                    .setAction(SETTINGS_ACTION)
                    .setData(Uri.fromParts("package", TigerApplication.getTigerApplication().getPackageName(), null))
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(new Intent()
                    .setAction(SETTINGS_ACTION)
                    .setData(Uri.fromParts("package", TigerApplication.getTigerApplication().getPackageName(), null))
            );
        }
    }

}
