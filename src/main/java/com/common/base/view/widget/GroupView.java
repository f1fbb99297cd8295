/*
 * Acts as a constraint helper whose click listener and visibility are forwarded to every view in
 * its referenced ids instead of applying to itself. Both setters resolve each id through viewCache
 * and fall back to a search from the root view, so an id is searched for in the hierarchy until it
 * has been found once. After the first attach the referenced views are hidden, unless
 * setVisibility has already run.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.support.constraint.ConstraintHelper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * Description:
 * <p>
 * 可通过{@link GroupView#setOnClickListener(OnClickListener)} 监听和{@link android.view.View#setVisibility(int)}来拦截点击事件和可见性设置
 */
public class GroupView extends ConstraintHelper {

    public GroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GroupView(Context context) {
        this(context, null);
    }

    public GroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Maps a view id to its resolved view. Entries are never removed, so a view found once stays
     * bound to its id; an id that resolved to null is searched for again on the next call.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    private boolean defaultHideApplied;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // hideByDefault goes through setVisibility, which sets the flag, so the views are hidden
        // at most once, and later attaches do nothing.
        if (!defaultHideApplied) {
            hideByDefault();
        }
    }

    /**
     * 创建 GroupView 后默认隐藏
     */
    private void hideByDefault() {
        setVisibility(GONE);
    }

    /**
     * 设置点击监听，会拦截所有关联 View 的点击事件
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        for (int i = 0; i < mCount; i++) {
            int viewId = mIds[i];
            View child = viewCache.get(viewId);
            if (child == null) {
                child = getRootView().findViewById(viewId);
                viewCache.put(viewId, child);
            }
            if (child != null) {
                // Each referenced view gets its own listener; with a null l the views still get
                // one, and a click then does nothing.
                child.setOnClickListener((v) -> dispatchClick(l, v));
            }
        }
    }

    private void dispatchClick(OnClickListener l, View v) {
        // 以 GroupView 自身作为点击源回调
        if (l != null) {
            // The listener receives this GroupView, not the view that was tapped, so it cannot
            // tell the referenced views apart.
            l.onClick(this);
        }
    }

    /**
     * 关联View会同步该设置
     */
    @Override
    public void setVisibility(int visibility) {
        // Never calls super, so GroupView's own visibility never changes and only the referenced
        // views change. This includes the GONE set on first attach, which a visibility set
        // before then replaces.
        defaultHideApplied = true;
        for (int i = 0; i < mCount; i++) {
            int viewId = mIds[i];
            View child = viewCache.get(viewId);
            if (child == null) {
                child = getRootView().findViewById(viewId);
                viewCache.put(viewId, child);
            }
            if (child != null) {
                child.setVisibility(visibility);
            }

        }
    }

}
