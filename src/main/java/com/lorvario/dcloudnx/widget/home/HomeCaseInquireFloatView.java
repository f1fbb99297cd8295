/*
 * Floating case-inquiry button that is placed in a host's bottom-right corner and folds its label
 * away once. attachTo adds it to a FrameLayout host with fixed margins. slideIn then animates the
 * fold icon's right margin to zero while fading the text. hasAnimated is shared by slideIn and
 * isAnimated, so callers can learn that the fold was started and it is never repeated.
 */
package com.lorvario.dcloudnx.widget.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.DensityUtil;

/**
 * @description 病例问询浮窗
 */
public class HomeCaseInquireFloatView extends FrameLayout {
    private View background;
    private ImageView foldIcon;
    private TextView inquireText;
    private boolean hasAnimated;

    public HomeCaseInquireFloatView(Context context) {
        this(context, null);
    }

    public HomeCaseInquireFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_case_inquire_float, this, true);

        background = findViewById(R.id.fl_background);
        foldIcon = findViewById(R.id.iv_case_inquire_fold);
        inquireText = findViewById(R.id.tv_case_inquire);
    }

    /**
     * 添加到容器中
     */
    public void attachTo(ViewGroup target) {
        // Only FrameLayout hosts are handled, since the gravity placement uses
        // FrameLayout.LayoutParams; for any other ViewGroup the view is not added.
        if (target instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.bottomMargin = DensityUtil.dip2px(getContext(), 30f);
            params.rightMargin = DensityUtil.dip2px(getContext(), 30f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setElevation(5f);
            }
            target.addView(this, params);
        }
    }

    /**
     * 自动收起，仅执行一次
     */
    public void slideIn() {
        // The flag is set before the animation is posted, so a second call returns here even if
        // the first animation has not started yet.
        if (hasAnimated) return;
        hasAnimated = true;
        post(new Runnable() {
            @Override
            public void run() {
                // The margin runs from 78dp, converted to pixels, down to 0 over 500 ms. The text
                // alpha is the margin divided by that same start value, so at half the start
                // margin the text is at alpha 0.5, and it reaches 0 when the icon reaches the
                // edge.
                ValueAnimator va = ValueAnimator.ofInt(DensityUtil.dip2px(getContext(), 78f), 0);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int margin = (int) animation.getAnimatedValue();
                        ViewGroup.MarginLayoutParams param = (MarginLayoutParams) foldIcon.getLayoutParams();
                        param.rightMargin = margin;
                        inquireText.setAlpha((margin * 1.0f / DensityUtil.dip2px(getContext(), 78f)));
                        foldIcon.setLayoutParams(param);
                    }
                });
                va.setDuration(500);
                va.start();
            }
        });
    }

    /**
     * 是否执行过动画
     */
    public boolean isAnimated() {
        return hasAnimated;
    }
}
