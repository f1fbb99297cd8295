/*
 * A TextView preset to centred grey text across its parent's width, whose setHeight also writes
 * the height into its layout params.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.R;

/**
 * Centred grey message shown in place of an empty list, for example as an adapter's empty view.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.common_text_black_999));
        // These params are only a default. A parent that adds the view with its own params
        // replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Height in pixels; layout params already set follow, so the height holds in any parent.
     */
    @Override
    public void setHeight(int pixels) {
        super.setHeight(pixels);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before any params are set, only the TextView's own height is changed.
        if (params != null) {
            params.height = pixels;
            setLayoutParams(params);
        }
    }
}
