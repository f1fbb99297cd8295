/*
 * List helpers that treat a null list as empty or as a no-op instead of throwing.
 */
package com.galbetra.android.lib.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Appends the items of from to to; a null list on either side changes nothing.
     */
    public static <T> void addAll(List<T> to, List<T> from) {
        if (to != null && from != null) {
            to.addAll(from);
        }
    }

    /**
     * Replaces the items of to with those of from; a null list on either side changes nothing.
     */
    public static <T> void replaceAll(List<T> to, List<T> from) {
        if (to != null && from != null) {
            to.clear();
            to.addAll(from);
        }
    }

    /**
     * The item at index; null for a null list or an index out of range.
     */
    public static <T> T get(List<T> list, int index) {
        // The bounds are checked before get, so -1 or size() returns null instead of throwing; a
        // null item stored in the list also returns null, so the two cases look the same.
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    /**
     * Returns a modifiable ArrayList of the items; an empty one for null.
     */
    public static List<String> arrayToList(String[] array) {
        // Arrays.asList alone is fixed-size; copying it into an ArrayList lets callers add and
        // remove items.
        return array == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Joins the items with commas; "" for an empty or null list.
     */
    public static String join(List<String> list) {
        // Example: [a, b] gives "a,b"; no spaces are added and commas inside items are not
        // escaped.
        return isEmpty(list) ? "" : TextUtils.join(",", list);
    }
}
