/*
 * Builds a context whose resources resolve in a saved language by copying the current
 * configuration and setting a locale parsed from the tag.
 */
package com.video.pets.utils.languageutil;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 多语言：按保存的语言（如 "zh"、"en"、"zh-CN"）生成带该语言的 Context。
 */
public class LanguageUtil {

    /** Blank language: the context is returned unchanged (system language). */
    public static Context attachBaseContext(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return context;
        }
        // forLanguageTag splits only on hyphens, so "zh_CN" is first rewritten to "zh-CN".
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        // A copy is edited, so the original context's configuration is left as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
