/*
 * Changes the opacity of a whole activity window by editing its layout attributes and applying
 * them again.
 */
package com.galbetra.android.lib.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * Dims the activity's window to the alpha (1 restores it), e.g. behind a popup.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Changing the fetched params alone does nothing; setAttributes applies them to the
        // window.
        activity.getWindow().setAttributes(params);
    }
}
