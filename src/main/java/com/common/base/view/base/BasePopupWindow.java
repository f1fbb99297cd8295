/*
 * Popup that dims its host activity's window while shown. Each show override starts an animator
 * that takes the window alpha from 1 to dimAlpha over 360 ms, and dismiss animates it back to 1
 * over 320 ms. The stored context is cast to Activity for this, so it must be an Activity. Outside
 * touches and the background are tied together: setOutsideTouchable installs the remembered
 * drawable (a transparent one if none) only while outside touches are on, and
 * setBackgroundDrawable records a drawable and reapplies that rule. Content views are measured
 * before use and get a back-key handler that dismisses the popup.
 */
package com.common.base.view.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.common.base.R;

public class BasePopupWindow extends PopupWindow {

    /**
     * The remembered drawable is shown only while outside touches are enabled, and it stays stored
     * when they are switched off and on again.
     */
    private Drawable backgroundDrawable;
    /**
     * The host window alpha reached at the end of the show animation.
     */
    private float dimAlpha = .66f;
    private Context context;

    public BasePopupWindow(Context context) {
        this.context = context;
        initPopup();

    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        // With outside touches off the background is removed, so a drawable set earlier stays in
        // the field but is not shown.
        if (touchable) {
            if (backgroundDrawable == null) {
                backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        backgroundDrawable = background;
        // Goes through setOutsideTouchable so the current outside-touch setting decides whether
        // the drawable is shown. Passing null while touchable gets a new transparent drawable.
        setOutsideTouchable(isOutsideTouchable());
    }

    private void initPopup() {
        setAnimationStyle(R.style.common_PopupWindowAnimation);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Turning on outside touches also installs the transparent background.
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            // Measuring with UNSPECIFIED fills in the view's measured size before show, so callers
            // can read it for positioning. A null view is ignored entirely.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            super.setContentView(contentView);
            bindKeyListener(contentView);
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        ValueAnimator animator = createShowAnimator();
        animator.start();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        ValueAnimator animator = createShowAnimator();
        animator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        ValueAnimator animator = createShowAnimator();
        animator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        ValueAnimator animator = createShowAnimator();
        animator.start();
    }

    @Override
    public void dismiss() {
        // The popup is removed first, and the host window keeps fading back to full alpha
        // afterwards.
        super.dismiss();
        ValueAnimator animator = createDismissAnimator();
        animator.start();
    }

    private ValueAnimator createShowAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, dimAlpha);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.setDuration(360);
        return animator;
    }

    private ValueAnimator createDismissAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(dimAlpha, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.setDuration(320);
        return animator;
    }

    private void bindKeyListener(View view) {
        if (view != null) {
            // Makes the view focusable so it receives key events and the back key reaches the
            // listener.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK: {
                            // The switch tests only the key code, so the handler runs for any
                            // back-key event and consumes it.
                            dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Writes the alpha into the activity window's attributes; it is called on every animation
     * frame.
     */
    private void setWindowAlpha(float alpha) {
        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }


}
