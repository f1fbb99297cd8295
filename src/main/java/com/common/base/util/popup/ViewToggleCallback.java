/*
 * Listener that receives a view together with a checked flag.
 */
package com.common.base.util.popup;

import android.view.View;

public interface ViewToggleCallback {
    void onToggle(View view, boolean checked);
}
