/*
 * Wraps one View, fixed at construction and exposed only through its getter.
 */
package com.common.base.event;

import android.view.View;

public class ScrollEvent {
    private View view;

    public ScrollEvent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
