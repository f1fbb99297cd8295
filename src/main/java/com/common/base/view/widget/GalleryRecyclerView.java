/*
 * Lays out items in one horizontal row and snaps each fling so that one item settles at the
 * centre. On every scroll frame it shrinks each visible child according to how far it is from the
 * centre. A single scroll listener, installed at construction, does both jobs: onScrolled rescales
 * the children through scaleChild, which also lowers minScale, and the idle branch reports a
 * finished scroll only once the snap view needs no further movement. applyMinScale lets outside
 * code start a view at the smallest scale seen so far, and centerSnapView re-centres the current
 * snap view.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description: 用RecyclerView实现的画廊效果，越靠近中间的子View缩放越大
 */

public class GalleryRecyclerView extends RecyclerView {
    // 最小缩放比例
    private float minScale = 1f;
    // 滑动到中间后的回调
    private OnScrollFinishListener scrollFinishListener;
    private LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // 去掉边缘的过度滚动效果
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper settles each fling on a single child whose centre lines up with this
        // view's centre; the idle check and smoothScrollToCenter both ask it which child that is.
        snapHelper.attachToRecyclerView(this);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (scrollFinishListener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snap view is the child nearest the centre; null means nothing is laid
                    // out, so no callback is sent.
                    View centerView = snapHelper.findSnapView(layoutManager);
                    if (centerView == null) {
                        return;
                    }

                    // snapHelper 捕抓后应该定位在正中间
                    int[] needMove = snapHelper.calculateDistanceToFinalSnap(
                            layoutManager, centerView);

                    // 当不需要再移动时为滑动完毕
                    if (needMove != null && needMove[0] == 0 && needMove[1] == 0) {
                        // A non-zero distance on either axis means the child is not centred yet,
                        // so this idle state sends no callback.
                        scrollFinishListener.onScrollFinish();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int w = getWidth() / 2;
                int x = w;
                int bw;
                int bx;
                int px;
                float k;

                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    bw = child.getWidth() / 2;
                    bx = (int) (child.getX() + bw);
                    px = Math.abs(x - bx);

                    // Example: a width of 1080 gives a centre of 540; a child whose centre is at
                    // 840 has px 300, so k is 300 / 1080 / 2, about 0.139, and scaleChild sets
                    // roughly 0.951.
                    k = 1f * px / getWidth() / 2;

                    scaleChild(child, k);
                }
            }
        });
    }

    /**
     * Before any scroll minScale is still 1, so this call leaves the view at full size.
     */
    public void applyMinScale(View itemView) {
        itemView.setScaleX(minScale);
        itemView.setScaleY(minScale);
    }

    private void scaleChild(View child, float k) {
        // A k of 0 gives a scale of 1, and the scale falls linearly toward 0.65 as k approaches 1.
        float scale = 0.65f + (1f - 0.65f) * (1 - Math.abs(k));
        // minScale only ever decreases, so it holds the smallest scale applied to any child so
        // far.
        if (minScale > scale) {
            minScale = scale;
        }

        child.setScaleX(scale);
        child.setScaleY(scale);
    }

    public void centerSnapView() {
        // Posting defers the lookup to a later message, after pending layout has given the
        // children their positions.
        post(() -> smoothScrollToCenter());
    }

    private void smoothScrollToCenter() {
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView == null) {
            return;
        }

        // snapHelper 捕抓后应该定位在正中间
        int x = getWidth() / 2;
        int bx = (int) (centerView.getX() + centerView.getWidth() / 2);
        // e.g. parent centre 540 and child centre 600 give 60.
        int offset = bx - x;

        // A positive offset scrolls the content left, which moves the snap child's centre onto
        // this view's centre.
        smoothScrollBy(offset, 0);
    }

    /**
     * With a null listener the whole idle check is skipped, because the listener is tested first.
     */
    public void setOnScrollFinishListener(OnScrollFinishListener scrollFinishListener) {
        this.scrollFinishListener = scrollFinishListener;
    }

    public interface OnScrollFinishListener {
        /**
         * 滚动结束回调
         */
        void onScrollFinish();
    }
}
