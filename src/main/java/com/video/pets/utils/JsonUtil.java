/*
 * Turns a JSON array string into a list of objects of the given class with Gson, converting one
 * element at a time.
 */
package com.video.pets.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    public static <T> List<T> getObjectList(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, cls));
            }
        } catch (Exception e) {
            // Any failure, such as input that is not a JSON array or an element Gson can't map, is
            // printed, and the elements converted so far are returned, so the result is never
            // null.
            e.printStackTrace();
        }
        return list;
    }
}
