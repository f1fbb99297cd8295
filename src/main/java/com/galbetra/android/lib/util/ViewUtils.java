/*
 * Visibility helpers over varargs; the word-named methods forward to setVisible and setGone.
 */
package com.galbetra.android.lib.util;

import android.view.View;

/**
 * Sets the visibility of several views at once; null views are skipped.
 */
public class ViewUtils {

    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void setViewsVisible(View... views) {
        setVisible(views);
    }

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void hide(View... views) {
        setGone(views);
    }

    /**
     * Shows the first view and hides the others.
     */
    public static void switchVisibility(View... views) {
        if (views.length == 0) {
            return;
        }
        // Every view is hidden, the first included, and then the first is shown again; for (a, b,
        // c) this leaves a visible and b and c gone, and a null first view leaves all of them
        // gone.
        setGone(views);
        setVisible(views[0]);
    }
}
