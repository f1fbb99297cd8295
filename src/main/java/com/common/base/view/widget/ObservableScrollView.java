/*
 * Extends NestedScrollView so that each scroll change is forwarded to one optional listener and
 * logged, and the latest vertical offset is kept for getCurrentY.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import com.galbetra.android.lib.util.LogUtil;

public class ObservableScrollView extends NestedScrollView {

    private ScrollViewListener scrollListener = null;

    public ObservableScrollView(Context context, AttributeSet attrs,

    int defStyle) {
        super(context, attrs, defStyle);

    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ObservableScrollView(Context context) {
        super(context);

    }

    /**
     * A later call replaces the earlier listener; null stops the forwarding.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;

    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            // The listener runs before scrollY is updated, so getCurrentY called inside the
            // listener still returns the previous offset.
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        LogUtil.log("x:" + x + ",y:" + y + "oldX:" + oldx + "oldY" + oldy);
        scrollY = y;
    }

    private int scrollY;

    public int getCurrentY() {
        // Returns 0 until the first scroll change, then the last y passed to onScrollChanged.
        return scrollY;
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y,

        int oldx, int oldy);

    }

}
