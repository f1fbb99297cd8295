/*
 * Sets the intent's data to the FileProvider URI of a file with the given MIME type, and adds URI
 * permission flags so the receiving app can open it.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Points an intent at a file through the FileProvider, granting the receiving app access.
 */
public class FileProviderUtil {

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the paths
        // the provider is configured to share.
        intent.setDataAndType(FileUriUtils.getUriForFile(context, file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Read access is always granted; write only on request.
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
