/*
 * FrameLayout whose height is derived from its measured width by a fixed aspect ratio. The ratio
 * comes from the XML ratio attribute or from setScale. A value outside 0 to 3 makes the view
 * measure normally.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.common.base.R;

/**
 * 统一宽高比控件
 */

public class UnifiedView extends FrameLayout{

    /**
     * Each constant's value matches a case in onMeasure: 16:9, 4:3, 5:2 and 77:20.
     */
    public enum AspectRatio {
        SIXTEEN_AND_NINE_RATIO(0),
        FOUR_AND_THREE_RATIO(1),
        FIVE_AND_TWO_RATIO(2),
        SEVENTYSEVEN_AND_TWENTY_RATIO(3);

        final int value;

        AspectRatio(int value) {
            this.value = value;
        }
    }

    private int ratio;

    public UnifiedView(Context context) {
        this(context, null);
    }

    public UnifiedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnifiedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UnifiedView);
        // A missing attribute yields -1, which falls through to normal measuring.
        ratio = typedArray.getInt(R.styleable.UnifiedView_ratio, -1);
        typedArray.recycle();
    }

    /**
     * Only stores the value; the new ratio is used at the next measure pass, and this method does
     * not request one.
     */
    public void setScale(AspectRatio ratio) {
        this.ratio = ratio.value;
    }

    public int getScale() {
        return ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec's size is used whatever its mode.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        switch (ratio) {
            case 0:
                // A 1080px width gives 1080 / 16 * 9 = 607.5, truncated to 607.
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (size / 16d * 9), View.MeasureSpec.EXACTLY));
                break;
            case 1:
                // A 1080px width gives 810.
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (size / 4d * 3), View.MeasureSpec.EXACTLY));
                break;
            case 2:
                // Dividing by 2.5 is 5:2, e.g. 1080 gives 432.
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (size / 2.5), View.MeasureSpec.EXACTLY));
                break;
            case 3:
                // Dividing by 3.85 is 77:20, e.g. 1080 gives 280.5, truncated to 280.
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (size / 3.85), View.MeasureSpec.EXACTLY));
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

}
