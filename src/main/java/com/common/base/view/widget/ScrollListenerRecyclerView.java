/*
 * Watches vertical finger movement on a RecyclerView and reports it through ShowHideListener:
 * onScrollUp when the finger drags down while the list is already at its top, and onScrollDown
 * when it drags up in the middle or at the bottom of a list with more than loadThreshold items.
 * The last Y position is kept between move events and cleared on finger up, and the event is
 * always passed on to RecyclerView afterwards.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galbetra.android.lib.util.LogUtil;

public class ScrollListenerRecyclerView extends RecyclerView {

    /** listen ShowHideListener */
    private ShowHideListener listener;

    /** the position lastY when previous move event */
    private int lastY = 0;

    /** adapter的item count大于该值时才回调onScrollDown */
    private int loadThreshold = 2;

    public ScrollListenerRecyclerView(Context context) {
        super(context);
    }

    public ScrollListenerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        int currentY = (int) event.getY();
        // Read on every event, so an adapter must be set before the first touch.
        int listSize = getAdapter().getItemCount();
        LogUtil.log("listSize" + listSize);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                lastY = 0;
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canScrollVertically(-1)) {// 滚到列表顶部
                    // lastY 0 marks the first move after a finger up, when no direction is known
                    // yet.
                    if (lastY != 0 && lastY < currentY) {// 手指向下移动
                        if (listener != null) listener.onScrollUp();
                    }
                } else if (!canScrollVertically(1)) {// 滚到列表底部
                    LogUtil.log("onScrolledToBottom");
                    if (lastY != 0 && lastY > currentY && listSize > loadThreshold) {// 手指向上移动
                        if (listener != null) listener.onScrollDown();
                    }
                } else {// 滚动中
                    // 判断滚动方向
                    if (lastY > currentY && listSize > loadThreshold) {// 手指向上移动
                        if (listener != null) listener.onScrollDown();
                    }
                }
                // Stored after every move, including moves that fire no callback, so direction is
                // always compared with the previous move.
                lastY = currentY;
        }
        // Callbacks never consume the event, so scrolling still happens.
        return super.onTouchEvent(event);
    }

    public void setShowHideListener(ShowHideListener listener) {
        this.listener = listener;
    }

    /**
     * 滚动方向回调
     */
    public interface ShowHideListener {
        void onScrollUp();

        void onScrollDown();
    }
}
