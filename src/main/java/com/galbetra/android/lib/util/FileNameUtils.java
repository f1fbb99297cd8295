/*
 * Cuts a URL at its first query or fragment mark and keeps what follows the last slash; two other
 * names forward here.
 */
package com.galbetra.android.lib.util;

import android.text.TextUtils;

/**
 * The file name that a downloaded URL is saved under.
 */
public class FileNameUtils {

    /**
     * The last path segment of the URL, without query or fragment; "" for an empty URL.
     */
    public static String toFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) end = query;
        int fragment = url.indexOf('#');
        // Whichever of ? and # comes first ends the path: /files/report.pdf?v=2#top gives
        // report.pdf.
        if (fragment >= 0 && fragment < end) end = fragment;
        String path = url.substring(0, end);
        // A path ending in a slash gives "", and one without any slash is returned whole.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String fromUrl(String url) {
        return toFileName(url);
    }

    public static String getFileName(String url) {
        return toFileName(url);
    }
}
