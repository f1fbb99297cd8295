/*
 * Converts JSON to objects and to lists with one shared Gson instance.
 */
package com.galbetra.android.lib.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonUtil {
    /**
     * Gson instances are thread-safe, so one is shared.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        // Malformed JSON makes Gson throw JsonSyntaxException.
        return GSON.fromJson(json, type);
    }

    /**
     * Reads a JSON array through the array type; an empty list for null or empty JSON.
     */
    public static <T> List<T> jsonToList(String json, Class<T[]> arrayType) {
        T[] items = GSON.fromJson(json, arrayType);
        // Copied into an ArrayList because Arrays.asList is fixed-size, so callers can add to or
        // remove from the result.
        return items == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(items));
    }
}
