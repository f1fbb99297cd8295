/*
 * Derives the provider authority from the package name and asks FileProvider for a content URI.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * content:// URIs for the app's files, through the FileProvider that the manifest declares.
 */
public class FileUriUtils {

    public static String authority(Context context) {
        // Must match the authority of the provider declared in the manifest, or FileProvider
        // cannot find it.
        return context.getPackageName() + ".fileprovider";
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, authority(context), file);
    }
}
