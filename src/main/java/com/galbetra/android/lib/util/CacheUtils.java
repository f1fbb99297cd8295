/*
 * Empties the internal and external cache folders recursively while keeping the folders
 * themselves, then hands the rest of the clearing to LogoutUtil.
 */
package com.galbetra.android.lib.util;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's local caches.
 */
public class CacheUtils {

    /**
     * Deletes the contents of the internal and external cache folders and the web session data.
     */
    public static void clearAll(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        LogoutUtil.clear(context);
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a path that isn't a readable directory, and getExternalCacheDir
        // can be null, so both end the walk.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete removes a directory only when it is empty;
                // failed deletes are ignored.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
