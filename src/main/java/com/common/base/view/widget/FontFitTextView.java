/*
 * TextView that picks a text size between a minimum and a maximum so its text fits on one line
 * within the view's width minus padding. fitTextSize measures the text with a private Paint copy.
 * It uses the maximum when that fits, otherwise bisects between the bounds until they are within
 * half a pixel. Fitting runs on measure, on text change and on width change.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.common.base.R;
import com.galbetra.android.lib.util.DensityUtil;

/**
 * 控制字体大小，展示文字的时候根据控件的大小控制字体大小
 */
public class FontFitTextView extends TextView {
    // 我们自己的画笔
    private Paint paint = new Paint();
    // 最小字体大小
    private float minTextSize;
    // 最大字体大小
    private float maxTextSize;

    public FontFitTextView(Context context) {
        this(context, null);
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Copies the view's paint so measurements use the same typeface and settings without
        // changing the view's own paint.
        paint.set(getPaint());
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontFitTextView);
        // Bounds default to 14 sp and 18 sp converted to pixels; both are used as pixel sizes on
        // the Paint.
        minTextSize = array.getDimensionPixelSize(R.styleable.FontFitTextView_fft_minTextSize, DensityUtil.spToPx(context, 14));
        maxTextSize = array.getDimensionPixelSize(R.styleable.FontFitTextView_fft_maxTextSize, DensityUtil.spToPx(context, 18));
        array.recycle();
    }


    /**
     * 改变字体大小
     *
     * @param text      显示的文字
     * @param textWidth textview(包括该文字textview 的样式)的最大宽度
     *                  算法:根据最大，最小字体，找一个在这中间合适的字体
     */
    private void fitTextSize(String text, int textWidth) {
        if (textWidth <= 0) {
            return;
        }
        int availableWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        float trySize = maxTextSize;
        float outSize = minTextSize;

        // Copied again on each call so typeface or style changes made after construction are
        // included.
        paint.set(this.getPaint());
        // 首先判断 最大字体大小，如果就是合适的直接返回该字体。
        paint.setTextSize(trySize);
        // 测量指定字符串所需要的宽度
        float max = paint.measureText(text);
        if (max <= availableWidth) {
            outSize = trySize;
        } else {
            // If even the minimum size does not fit, outSize stays at minTextSize and the text is
            // shown at that size.
            paint.setTextSize(minTextSize);
            // 判断最小字体是否合适，不合适就显示最小字体
            if (paint.measureText(text) < availableWidth) {
                // 是否满足最大最小的差值
                while ((trySize - outSize) > 0.5f) {
                    // Bisection example: bounds 42 and 56 px, midpoint 49 fits, so the lower bound
                    // rises to 49. The loop stops once the gap is 0.5 px or less, and the lower
                    // bound, which always fits, is kept.
                    float half = (trySize + outSize) / 2;
                    paint.setTextSize(half);
                    float min = paint.measureText(text);
                    if (min < availableWidth) {
                        outSize = half;
                        continue;
                    } else {
                        trySize = half;
                    }
                }
            }
        }
        // Applied in pixels, matching the units of the bounds.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, outSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is used whatever its mode; a size of 0 makes fitTextSize return without
        // changing anything.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = getMeasuredHeight();

        String text = getText().toString();
        fitTextSize(text, width);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // getWidth is 0 before the first layout, so fitting for text set then is left to
        // onMeasure.
        fitTextSize(text.toString(), this.getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Fitting depends only on width, so height-only changes are skipped.
        if (w != oldw) {
            fitTextSize(this.getText().toString(), w);
        }
    }
}
