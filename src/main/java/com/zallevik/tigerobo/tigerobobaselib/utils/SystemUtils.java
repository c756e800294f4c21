/*
 * Supplies a device id that is worked out once and then read back from SPUtils on every later
 * call.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device facts.
 */
public class SystemUtils {

    /**
     * The ANDROID_ID, or a random id made once and kept in SPUtils ("device_id").
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = SPUtils.getInstance().getString("device_id");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID may be null or empty; a random UUID without dashes (32 hex characters) takes
        // its place. Either value is stored, so later calls return the same id.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        SPUtils.getInstance().put("device_id", id);
        return id;
    }
}
