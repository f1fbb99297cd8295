/*
 * Horizontal LinearLayout that, given an exact width, shrinks its single ellipsizing TextView so
 * all children fit. It first measures each visible child with that TextView unbounded and sums
 * their widths plus horizontal margins. The TextView's max width is lowered by the overflow only
 * when exactly one child ellipsizes, no child has a weight, and the sum exceeds the content width.
 * The normal LinearLayout measure then runs with that cap.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EllipsizeLayout extends LinearLayout {
    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() == LinearLayout.HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int childCount = getChildCount();

            boolean hasUnlimitedChild = false;
            TextView ellipsizeTextView = null;
            int childWidthSum = 0;
            for (int i = 0; i < childCount && !hasUnlimitedChild; i++) {
                View child = getChildAt(i);
                if (child == null || child.getVisibility() == GONE) {
                    continue;
                }
                if (child instanceof TextView && ((TextView) child).getEllipsize() != null) {
                    if (ellipsizeTextView == null) {
                        ellipsizeTextView = ((TextView) child);
                        // Reset to unbounded first so a cap from an earlier pass does not shrink
                        // this measurement.
                        ellipsizeTextView.setMaxWidth(Integer.MAX_VALUE);
                    } else {
                        // A second ellipsizing TextView leaves no single view to shrink, so the
                        // loop stops and no cap is applied.
                        hasUnlimitedChild = true;
                    }
                }
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                hasUnlimitedChild = hasUnlimitedChild | params.weight > 0;
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                childWidthSum += (child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
            }
            // No cap either when no ellipsizing TextView was found or the measured widths sum to
            // 0.
            hasUnlimitedChild = hasUnlimitedChild | (ellipsizeTextView == null || childWidthSum == 0);

            int parentWidthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (!hasUnlimitedChild && childWidthSum > parentWidthSize) {
                // Example: content width 300, children total 360, TextView measured at 200 gives a
                // max width of 200 - 60 = 140. A negative result is clamped to 0.
                int maxTextViewWidth = ellipsizeTextView.getMeasuredWidth() - (childWidthSum - parentWidthSize);
                ellipsizeTextView.setMaxWidth(maxTextViewWidth < 0 ? 0 : maxTextViewWidth);
            }
        }
        // Other orientations and non-exact widths go straight here, keeping whatever max width an
        // earlier pass left.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
