/*
 * Static helpers used across the app: a tap debounce, clipboard copy, a login gate that shows a
 * login dialog when no token is stored, checks for and launching of other installed packages, and
 * navigation bar detection. openPackage combines getPackageContext and
 * getAppOpenIntentByPackageName and launches only when both succeed. The only shared state is the
 * static last-click time, which isFastDoubleClick reads and writes.
 */
package com.video.pets.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;

import java.util.List;

public class AppUtils {
    /**
     * Time of the last click accepted as not fast, in milliseconds since the epoch. Every caller
     * of isFastDoubleClick shares it, so a tap on one view can mark a tap on another view as fast.
     */
    private static long lastClickTime;

    /**
     * 是否为快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A tap counts as fast only when it is strictly later than the last accepted tap and falls
        // within the system double-tap timeout. A zero or negative gap, for example after the
        // clock moves backwards, is treated as a normal click.
        if (0 < timeD && timeD < ViewConfiguration.getDoubleTapTimeout()) {
            return true;
        }
        // Only accepted clicks update the timestamp, so a burst of rapid taps is measured against
        // the first tap rather than the previous one.
        lastClickTime = time;
        return false;
    }

    public static void copy(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets no label; its text replaces whatever was on the clipboard.
        ClipData clipData = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(clipData);
    }

    public static boolean isLogin(Activity activity){
        // A blank token means logged out. The activity must be an AppCompatActivity, or the cast
        // made for the dialog throws.
        String token = SPUtils.getInstance().getString("token");
        if (StringUtils.isBlank(token)){
            ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) activity);
            return false;
        }

        return true;
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // Succeeds when the package manager knows the package, which through this flag
            // includes packages uninstalled with their data kept. The returned info is discarded.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 根据包名获取应用入口 Intent，用于打开入口 Activity
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        String action = Intent.ACTION_MAIN;
        String category = Intent.CATEGORY_LAUNCHER;
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(action);
        intent.addCategory(category);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Lists every launcher entry point on the device, then scans for the first one that
        // belongs to the requested package.
        List<ResolveInfo> resolveinfoList = packageManager.queryIntentActivities(intent, 1);
        String className = null;
        for (int i = 0; i < resolveinfoList.size(); i++) {
            ResolveInfo resolveInfo = resolveinfoList.get(i);
            if (resolveInfo.activityInfo.packageName.equals(packageName)) {
                className = resolveInfo.activityInfo.name;
                break;
            }
        }
        // If the package is absent or has no launcher activity, null is returned instead of an
        // intent.
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        // Pinning the component makes the ACTION_MAIN intent open exactly that activity rather
        // than offering a chooser.
        intent.setComponent(new ComponentName(packageName, className));
        return intent;
    }

    public static Context getPackageContext(Context context, String packageName) {
        Context pkgContext = null;
        // For the app's own package the given context is reused instead of creating a new one.
        if (context.getPackageName().equals(packageName)) {
            pkgContext = context;
        } else {
            // 创建第三方应用的上下文环境
            try {
                // Loads the other package's context together with its code. An unknown package
                // logs the stack trace and leaves the result null.
                pkgContext = context.createPackageContext(packageName,
                        Context.CONTEXT_IGNORE_SECURITY
                                | Context.CONTEXT_INCLUDE_CODE);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pkgContext;
    }

    public static boolean openPackage(Context context, String packageName) {
        Context pkgContext = getPackageContext(context, packageName);
        Intent intent = getAppOpenIntentByPackageName(context, packageName);
        // Both lookups must succeed. The NEW_TASK flag already set on the intent lets it start
        // from a context that is not an activity.
        if (pkgContext != null && intent != null) {
            pkgContext.startActivity(intent);
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean havemenu = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean havaBark = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // Lacking either a hardware menu key or a hardware back key is taken to mean a navigation
        // bar exists. The result is false only when both keys exist.
        if (!havemenu || !havaBark) {
            hasNavigationBar = true;
        }
        return hasNavigationBar;
    }

    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Compares the full display height with the height available to the app and treats any gap
        // as a visible bar. Only heights are compared, so a difference in width alone gives false.
        return realSize.y != size.y;
    }
}
