package com.zallevik.tigerobo.tigerobobaselib.utils.sign;

import android.content.Context;

import com.zallevik.tigerobo.tigerobobaselib.utils.AppInfoUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SystemUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The signed body of every request.
 * <p>
 * getQueryMap adds the common fields: token (SPUtils "token", "" when logged out), deviceId,
 * version (app version name), platform ("android") and time (ms, unless the caller set it).
 * Unless the caller set its own sign, sign = lower-case MD5 hex of the fields sorted by key
 * (sign excluded) joined as "k1=v1&amp;k2=v2...". A caller's own sign is getSign(content, time) =
 * MD5 hex of content + time, e.g. content = countryCode + phoneNo on the phone calls.
 */
public class SignUtils {

    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getSign(String content, String time) {
        return md5(content + time);
    }

    public static Map<String, String> getQueryMap(Map<String, String> map) {
        Context context = Utils.getContext();
        TreeMap<String, String> query = new TreeMap<>(map);
        query.put("token", SPUtils.getInstance().getString("token"));
        query.put("deviceId", SystemUtils.getDeviceId(context));
        query.put("version", AppInfoUtils.getCurrentVersionName(context));
        query.put("platform", "android");
        if (!query.containsKey("time")) {
            query.put("time", getTime());
        }
        if (!query.containsKey("sign")) {
            StringBuilder fields = new StringBuilder();
            for (Map.Entry<String, String> field : query.entrySet()) {
                if (fields.length() > 0) {
                    fields.append('&');
                }
                fields.append(field.getKey()).append('=').append(field.getValue() == null ? "" : field.getValue());
            }
            query.put("sign", md5(fields.toString()));
        }
        return query;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
