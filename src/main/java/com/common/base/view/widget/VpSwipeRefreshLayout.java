/*
 * SwipeRefreshLayout that stops intercepting a gesture once it moves mostly sideways beyond the
 * touch slop, leaving horizontal swipes to child views such as a pager while vertical drags still
 * reach the refresh logic. The flag set by that check lasts for one gesture and is cleared on
 * down, up and cancel.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.common.base.R;

/**
 * 解决 SwipeRefreshLayout与 viewpager左右滚动不太和谐问题
 *
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {


    /**
     * The point where the gesture started, used to measure how far it has moved.
     */
    private float downX, downY;
    private final int touchSlop;
    /**
     * Set once the current gesture has been judged horizontal.
     */
    private boolean intercepted;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   参数
     */
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the colour of the refresh spinner.
        setColorSchemeResources(R.color.common_27ad9a);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The platform's scaled distance a finger must move before it counts as a drag.
        touchSlop = configuration.getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a gesture is judged horizontal, every later move skips the check and is
                // left to the child.
                if (intercepted) {
                    //由子控件处理拦截结果
                    return false;
                }

                float moveY = event.getY();
                float moveX = event.getX();

                float absMoveX = Math.abs(moveX - downX);
                float absMoveY = Math.abs(moveY - downY);
                // 不拦截Y轴方向滑动事件
                if (absMoveX > touchSlop && absMoveX > absMoveY) {
                    intercepted = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                intercepted = false;
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            default:
                break;
        }
        // Down, up, cancel and moves not judged horizontal all go to the parent's own interception
        // logic.
        return super.onInterceptTouchEvent(event);
    }

}
