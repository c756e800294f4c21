/*
 * Converts between JSON text and beans with one shared Gson instance. Gson's unchecked failures
 * are turned into the checked JSONFormatExcetion.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils.json;

import com.google.gson.Gson;

/**
 * JSON to bean and back, with gson.
 */
public class JSONToBeanHandler {

    private static final Gson GSON = new Gson();

    public static <T> T fromJsonString(String json, Class<T> cls) throws JSONFormatExcetion {
        try {
            // Gson returns null for null or empty input instead of throwing, so callers must check
            // the result.
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            throw new JSONFormatExcetion(e);
        }
    }

    public static String toJsonString(Object bean) throws JSONFormatExcetion {
        try {
            return GSON.toJson(bean);
        } catch (RuntimeException e) {
            throw new JSONFormatExcetion(e);
        }
    }
}
