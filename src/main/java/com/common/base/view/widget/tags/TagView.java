/*
 * A TextView for one tag that centers its text and pads itself once in the constructor;
 * setTextBackground only forwards to setBackground.
 */
package com.common.base.view.widget.tags;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tag of a flow of tags: its text over a background that callers swap to show selection.
 */
public class TagView extends TextView {

    public TagView(Context context) {
        // Passing null attributes sends code-built tags through the same constructor, so they get
        // the same gravity and padding.
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Pixels come from truncating density times dp: at density 2.75, 12dp becomes 33px across
        // and 6dp becomes 16px down.
        int h = (int) (12 * getResources().getDisplayMetrics().density);
        int v = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(h, v, h, v);
    }

    public void setTextBackground(Drawable background) {
        setBackground(background);
    }
}
