/*
 * LinearLayout whose height is capped at 150dp: after a normal measure, a taller result makes it
 * rewrite its own layout params to the cap.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galbetra.android.lib.util.DensityUtil;

/**
 * 高度不超过150dp的LinearLayout
 */
public class AutoLinearView extends LinearLayout {
    private int maxHeight;

    public AutoLinearView(Context context) {
        super(context);
        maxHeight = DensityUtil.dp2px(getContext(), 150);
    }

    public AutoLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = DensityUtil.dp2px(getContext(), 150);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        if (height > maxHeight) {
            // The measured height of this pass is kept; setLayoutParams requests a new layout, and
            // the fixed height applies on the next measure.
            getLayoutParams().height = maxHeight;
            setLayoutParams(getLayoutParams());
        }
    }
}
