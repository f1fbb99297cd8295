/*
 * RelativeLayout that, once it has been inflated from XML, adds a full-width ShadowTopView 10dp
 * tall pinned to its top edge. The shadow is added after the inflated children, so it is drawn
 * over them. onFinishInflate runs only after inflation, so an instance built in code gets no
 * shadow and getShadowView returns null.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galbetra.android.lib.util.DensityUtil;

/**
 * 顶部带阴影的RelativeLayout
 */

public class ShadowRelativeLayout extends RelativeLayout {

    private ShadowTopView shadowView;

    public ShadowRelativeLayout(Context context) {
        super(context);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void addShadowView() {
        shadowView = new ShadowTopView(getContext());
        // -1 is MATCH_PARENT; the height is 10dp converted to pixels.
        LayoutParams params = new LayoutParams(-1, DensityUtil.dip2px(getContext(), 10));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        shadowView.setLayoutParams(params);
        addView(shadowView);
    }

    public ShadowTopView getShadowView() {
        return shadowView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, which places the shadow last in drawing order.
        addShadowView();
    }
}
