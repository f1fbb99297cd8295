/*
 * Writes text to the system clipboard; copy is a second name for copyText.
 */
package com.galbetra.android.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * Puts the text on the system clipboard as plain text.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service isn't available nothing is copied and no error is raised.
        if (manager != null) {
            // The clip carries no label.
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void copy(Context context, String text) {
        copyText(context, text);
    }
}
