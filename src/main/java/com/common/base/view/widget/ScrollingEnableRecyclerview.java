/*
 * Lets callers switch a RecyclerView's scrolling off: while the flag is false it reports a zero
 * vertical scroll range and refuses all touch events, and while true each override defers to
 * RecyclerView. The flag is read on each call, so a change applies from the next event or query.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollingEnableRecyclerview extends RecyclerView {

    private boolean scrollingEnabled = true;

    public ScrollingEnableRecyclerview(Context context) {
        super(context);
    }

    public ScrollingEnableRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingEnableRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public boolean getScrollingEnabled() {
        return scrollingEnabled;
    }

    @Override
    public int computeVerticalScrollRange() {
        if (getScrollingEnabled()) {
            return super.computeVerticalScrollRange();
        }
        // The vertical scrollbar is sized from this range, so it reflects the disabled state.
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getScrollingEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getScrollingEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        // Returning false without calling super means neither the list nor its item views receive
        // the touch, so taps on items are dropped along with drags.
        return false;
    }
}
