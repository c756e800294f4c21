/*
 * Builds absolute paths for a fixed set of JPEG names inside the app's external pictures folder,
 * and writes bitmaps to such paths. When external storage is unavailable, it falls back to a
 * "pictures" folder in internal storage. Each getter always returns the same path, so every save
 * replaces the previous picture of that kind.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Where the app writes its share and QR pictures (its own pictures folder), and the writing.
 */
public class FileUtils {

    private static String picture(String name) {
        Context context = Utils.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback folder
        // may not exist yet, and saveBitmapToSD creates it before writing.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        return new File(dir, name).getAbsolutePath();
    }

    public static String getSavePicDirectory() {
        return picture("share_pic.jpg");
    }

    public static String getSaveInviteCodeDirectory() {
        return picture("invite_code.jpg");
    }

    public static String getWithdrawShareDirectory() {
        return picture("withdraw_share.jpg");
    }

    public static String getSaveQrPath() {
        return picture("customer_qr.jpg");
    }

    public static String getSaveShareCodePath() {
        return picture("share_code.jpg");
    }

    /**
     * Writes the bitmap as a JPEG to the path, replacing any file there.
     */
    public static void saveBitmapToSD(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file, and try-with-resources closes the stream
        // even if compress throws.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            KLog.e("saveBitmapToSD " + e);
        }
    }
}
