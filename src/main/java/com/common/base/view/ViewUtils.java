/*
 * Swaps which of two views is visible; GONE removes the hidden one from layout.
 */
package com.common.base.view;

import android.view.View;

/**
 * Visibility helpers for views that take turns in one place.
 */
public class ViewUtils {

    /**
     * Hides the first view and shows the second; a null view is skipped.
     */
    public static void switchVisible(View hide, View show) {
        // Hiding happens first, so passing one view as both leaves it VISIBLE.
        if (hide != null) {
            hide.setVisibility(View.GONE);
        }
        if (show != null) {
            show.setVisibility(View.VISIBLE);
        }
    }
}
