package com.iningke.baseproject.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON to bean and back, with Gson.
 */
public class JSONUtils {
    private static final Gson GSON = new Gson();

    /**
     * Null, empty or malformed text, or text of another shape, gives null.
     */
    public static <T> T readValue(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException | IllegalStateException e) {
            LogUtils.e("not a " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static String getJson(Object obj) {
        return GSON.toJson(obj);
    }
}
