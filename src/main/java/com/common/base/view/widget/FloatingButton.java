/*
 * FrameLayout that pairs a FloatingActionButton with a text label, both inflated from a layout and
 * styled from XML attributes. show makes the view visible and runs a reveal-in animation on the
 * button. hide runs a half reveal-out and sets the view GONE when it finishes. At the end of each
 * animation the registered VisibilityListener is told, and click listeners set on this view are
 * handed to the inner button.
 */
package com.common.base.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.RevealAnimatorUtil;
import com.galbetra.android.lib.util.DensityUtil;

/**
 * 带文字提示的FloatingButton
 */

public class FloatingButton extends FrameLayout {
    private FloatingActionButton fab;
    private TextView textView;
    private float textSize;
    private String text;

    public FloatingButton(Context context) {
        this(context, null);
    }

    public FloatingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_layout_floating_button, this);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        textView = (TextView) findViewById(R.id.tv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_floating_button);
        // The default label size is 13 sp converted to pixels, which is why it is applied with
        // COMPLEX_UNIT_PX below.
        textSize = typedArray.getDimension(R.styleable.common_floating_button_common_textSize, DensityUtil.spToPx(context, 13));
        text = typedArray.getString(R.styleable.common_floating_button_common_text);
        // -1 marks a missing background attribute, in which case the button keeps the image from
        // the layout.
        int bg = typedArray.getResourceId(R.styleable.common_floating_button_common_background, -1);
        typedArray.recycle();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        if (bg != -1) {
            fab.setImageResource(bg);
        }
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    /**
     * TextView.setTextSize(float) treats the value as sp, whereas init applies the stored size in
     * pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textView.setTextSize(textSize);
    }

    public FloatingActionButton getButton() {
        return fab;
    }

    public void show() {
        // fab is null only if the inflated layout has no R.id.fab view, and then show does
        // nothing.
        if (fab != null) {
            // Made visible before the animation starts so the reveal can be seen; hide does the
            // reverse only after its animation ends.
            setVisibility(VISIBLE);
            RevealAnimatorUtil.postRevealIn(fab, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (listener != null) {
                        listener.onAnimationShown();
                    }
                }

            });
        }

    }

    public void hide() {
        if (fab != null) {
            RevealAnimatorUtil.postRevealOutHalf(fab, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Runs when the animation ends, so the view keeps its place in layout until
                    // the reveal-out finishes.
                    setVisibility(GONE);

                    if (listener != null) {
                        listener.onAnimationHidden();
                    }
                }

            });
        }

    }

    private VisibilityListener listener;

    /**
     * Only one listener is kept; a later call replaces it, and null stops the callbacks.
     */
    public void setCompleteListener(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (fab != null) {
            fab.setOnClickListener(l);
        }
    }

    /**
     * 动画回调
     */
    public interface VisibilityListener {
        void onAnimationShown();

        void onAnimationHidden();
    }
}
