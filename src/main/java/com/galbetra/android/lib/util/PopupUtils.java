/*
 * Shows a PopupWindow pinned to the bottom of the anchor's window, and skips activities that are
 * finishing.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopupUtils {

    /**
     * Shows the popup at the bottom of the anchor's window, unless the activity is gone.
     */
    public static void show(Context context, View anchor, PopupWindow popup) {
        // A finishing activity's window may already be going away, and showing a popup on it can
        // fail; contexts that are not activities skip this check.
        if (context instanceof android.app.Activity && ((android.app.Activity) context).isFinishing()) {
            return;
        }
        // Gravity.BOTTOM with offsets 0 and 0 places the popup against the bottom edge of the
        // window.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
