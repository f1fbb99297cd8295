/*
 * AppBarLayout behavior that drops nested scrolling when a touch arrives during a fling. A
 * non-touch pre-scroll sets touching, and the next intercepted touch event then sets
 * consumeScroll. While consumeScroll holds, both nested scroll callbacks skip the parent's
 * handling. onStopNestedScroll clears both flags, so the next gesture starts fresh.
 */
package com.common.base.util;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * AppbarLayout的Behavior
 * 解决松手回弹后重复响应的问题
 */

public class SolveSpringBackBehavior extends AppBarLayout.Behavior {
    // 非触摸（惯性）滚动的类型值
    private static final int TYPE_NON_TOUCH = 1;
    /**
     * When true, onNestedPreScroll and onNestedScroll pass nothing on to AppBarLayout.Behavior.
     */
    private boolean consumeScroll;
    /**
     * Set by any non-touch pre-scroll, so it marks a fling in progress, not a finger on the
     * screen.
     */
    private boolean touching;

    public SolveSpringBackBehavior() {
    }

    public SolveSpringBackBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent event) {
        //拦截Touch事件
        return interceptTouch(parent, child, event);
    }

    /**
     * 是否拦截touch
     * 惯性滚动过程中再次触摸时，屏蔽后续的滚动
     */
    public boolean interceptTouch(CoordinatorLayout parent, AppBarLayout child,
                                  MotionEvent event) {
        // Reset first, so a touch with no fling in progress scrolls normally; super still decides
        // whether to intercept.
        consumeScroll = false;
        if (touching) {
            consumeScroll = true;
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // Set before the check below, so the fling step that sets it still reaches super.
        if (type == TYPE_NON_TOUCH) {
            touching = true;
        }
        //在touchScroll的时候改变正常滑动
        if (!consumeScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        //在touchScroll的时候改变正常滑动
        if (!consumeScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        // Both flags clear here after super, for touch stops and fling stops alike.
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        //这个是必执行的，所以在此还原
        touching = false;
        consumeScroll = false;
    }
}
