/*
 * Sizes an ImageView from one side and a ratio, setting either the width from the measured height
 * or the height from the measured width. The ratio comes from XML, or from the current drawable's
 * intrinsic size when a fix flag is set; the constructor and the two overridden image setters
 * record that size in drawableRatio. onMeasure turns whichever ratio is positive into two exact
 * measure specs and hands them to the ImageView measure.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.base.R;

/**
 * Description: 自带比例适配的ImageView
 */
public class RatioImageView extends ImageView {

    // 图片比例
    private float drawableRatio = -1;
    // 高度固定时，宽度相对高度的比例
    private float widthToHeightRatio = -1;
    // 宽度固定时，高度相对宽度的比例
    private float heightToWidthRatio = -1;
    // 是否按图片比例调整宽度
    private boolean fixWidthToRatio;
    // 是否按图片比例调整高度
    private boolean fixHeightToRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);

        // 获取宽高比
        if (getDrawable() != null) {
            // Field initializers run only after the superclass constructor, so the ratio is
            // computed here, after the attributes are read, from whatever drawable that
            // constructor set.
            drawableRatio = getDrawable().getIntrinsicWidth() * 1f / getDrawable().getIntrinsicHeight();
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);

        fixWidthToRatio = a.getBoolean(
                R.styleable.RatioImageView_is_width_fix_drawable_size_ratio, fixWidthToRatio);
        fixHeightToRatio = a
                .getBoolean(R.styleable.RatioImageView_is_height_fix_drawable_size_ratio, fixHeightToRatio);
        heightToWidthRatio = a.getFloat(R.styleable.RatioImageView_height_to_width_ratio,
                heightToWidthRatio);
        widthToHeightRatio = a.getFloat(R.styleable.RatioImageView_width_to_height_ratio,
                widthToHeightRatio);

        a.recycle();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        // 获取宽高比，根据比例设置大小
        if (getDrawable() != null) {
            drawableRatio = getDrawable().getIntrinsicWidth() * 1f / getDrawable().getIntrinsicHeight();
            // A layout is requested only when the new ratio can change the measured size.
            if (drawableRatio > 0 && (fixWidthToRatio || fixHeightToRatio)) {
                requestLayout();
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        // 获取宽高比，根据比例设置大小
        if (getDrawable() != null) {
            drawableRatio = getDrawable().getIntrinsicWidth() * 1f / getDrawable().getIntrinsicHeight();
            if (drawableRatio > 0 && (fixWidthToRatio || fixHeightToRatio)) {
                requestLayout();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (drawableRatio > 0) {
            // fixWidthToRatio wins over fixHeightToRatio. The derived ratio is written into the
            // field, so it stays after the drawable is removed.
            if (fixWidthToRatio) {
                widthToHeightRatio = drawableRatio;
            } else if (fixHeightToRatio) {
                heightToWidthRatio = 1 / drawableRatio;
            }
        }

        // A fix flag combined with the opposite ratio in XML also lands here: fixWidthToRatio
        // together with height_to_width_ratio makes both ratios positive and throws.
        if (heightToWidthRatio > 0 && widthToHeightRatio > 0) {
            throw new RuntimeException("\u9ad8\u5ea6\u548c\u5bbd\u5ea6\u4e0d\u80fd\u540c\u65f6\u8bbe\u7f6e\u767e\u5206\u6bd4\uff01\uff01");
        }

        // Example: a height of 300 and a ratio of 1.5 give exact specs of 450 by 300. The size is
        // used whatever the spec mode, so an unspecified height of 0 gives 0 by 0.
        if (widthToHeightRatio > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec((int) (height * widthToHeightRatio), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else if (heightToWidthRatio > 0) {
            // Example: with fixHeightToRatio and an 800 by 400 drawable, heightToWidthRatio is
            // 0.5, so a width of 600 measures 600 by 300.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (width * heightToWidthRatio), MeasureSpec.EXACTLY));
        } else {
            // With neither ratio positive, the view measures as a plain ImageView.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
