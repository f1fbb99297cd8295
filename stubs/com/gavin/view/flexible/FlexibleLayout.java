package com.gavin.view.flexible;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.gavin.view.flexible.anim.ViewAnimations;
import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.gavin.view.flexible.callback.OnRefreshListener;

/**
 * Stand-in for FlexibleLayout (com.gavin.view.flexible, not served here; its anim.ViewAnimations is
 * the project's copy and does the animations). When the ready listener says the content is at its
 * top, a downward drag stretches the header and pulls the refresh view down from above the layout.
 * Letting go springs the header back; if refreshing is on and the pull reached the refresh view's
 * size, the refresh view spins and the OnRefreshListener is told, until onRefreshComplete() slides
 * it out again.
 */
public class FlexibleLayout extends FrameLayout {

    private final int touchSlop;
    private View header;
    private int headerHeight;
    private int headerWidth;
    private OnReadyPullListener readyListener;
    private boolean refreshable;
    private int maxPullHeight = 300;
    private View refreshView;
    private OnRefreshListener refreshListener;
    private int refreshSize = 80;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private int pulled;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FlexibleLayout setHeader(View header) {
        this.header = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener listener) {
        this.readyListener = listener;
        return this;
    }

    public FlexibleLayout setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        return this;
    }

    public FlexibleLayout setMaxPullHeight(int height) {
        this.maxPullHeight = height;
        return this;
    }

    public FlexibleLayout setRefreshView(View view, OnRefreshListener listener) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        refreshListener = listener;
        addView(view, new LayoutParams(refreshSize, refreshSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        view.setTranslationY(-refreshSize);
        return this;
    }

    public FlexibleLayout setRefreshSize(int size) {
        this.refreshSize = size;
        if (refreshView != null) {
            refreshView.getLayoutParams().width = size;
            refreshView.getLayoutParams().height = size;
            refreshView.setTranslationY(-size);
            refreshView.requestLayout();
        }
        return this;
    }

    /** Ends a refresh: stops the spin and slides the refresh view back out. */
    public void onRefreshComplete() {
        if (refreshView == null) {
            refreshing = false;
            return;
        }
        ViewAnimations.slideOut(refreshView, refreshSize, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                refreshing = false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && header != null && !refreshing && ev.getY() - downY > touchSlop
                        && readyListener != null && readyListener.isReady()) {
                    dragging = true;
                    headerHeight = header.getHeight();
                    headerWidth = header.getWidth();
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pulled = Math.max(0, (int) (ev.getY() - downY));
                ViewAnimations.resizeView(header, headerHeight, headerWidth, pulled, maxPullHeight);
                if (refreshable && refreshView != null) {
                    ViewAnimations.applyPullOffset(refreshView, pulled, refreshSize, maxPullHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                ViewAnimations.animateSize(header, headerHeight, headerWidth);
                if (refreshable && refreshView != null) {
                    if (Math.pow(pulled, 0.9) >= refreshSize) {
                        refreshing = true;
                        ViewAnimations.startRotation(refreshView);
                        if (refreshListener != null) {
                            refreshListener.onRefreshing();
                        }
                    } else {
                        onRefreshComplete();
                    }
                }
                pulled = 0;
                return true;
            default:
                return true;
        }
    }
}
