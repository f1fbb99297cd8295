package com.gavin.com.smartpopupwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Stand-in for SmartPopupWindow (com.gavin.com.smartpopupwindow, not served here): a PopupWindow
 * built by Builder that dims the activity to the given alpha while it shows and places itself
 * beside an anchor view.
 * Vertical gravity: 0 centre on the anchor, 1 above, 2 below, 3 top edges aligned, 4 bottom edges
 * aligned. Horizontal gravity: 0 centre, 1 left of the anchor, 2 right of it, 3 left edges
 * aligned, 4 right edges aligned.
 */
public class SmartPopupWindow extends PopupWindow {

    private final Activity activity;
    private float alpha = 1f;
    private OnDismissListener userDismissListener;

    private SmartPopupWindow(Activity activity, View contentView) {
        super(contentView);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        super.setOnDismissListener(() -> {
            setWindowAlpha(1f);
            if (userDismissListener != null) {
                userDismissListener.onDismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        userDismissListener = listener;
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        showAtAnchorView(anchor, vertGravity, horizGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        showAtAnchorView(anchor, vertGravity, horizGravity, x, y, false);
    }

    /**
     * Shows the popup beside anchor per the gravities, moved by x and y; with fitInScreen the
     * popup is kept inside the visible screen.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y, boolean fitInScreen) {
        View content = getContentView();
        content.measure(spec(getWidth()), spec(getHeight()));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int left = location[0] + x;
        int top = location[1] + y;
        switch (vertGravity) {
            case 1: top -= h; break;
            case 2: top += anchor.getHeight(); break;
            case 3: break;
            case 4: top += anchor.getHeight() - h; break;
            default: top += (anchor.getHeight() - h) / 2; break;
        }
        switch (horizGravity) {
            case 1: left -= w; break;
            case 2: left += anchor.getWidth(); break;
            case 3: break;
            case 4: left += anchor.getWidth() - w; break;
            default: left += (anchor.getWidth() - w) / 2; break;
        }
        if (fitInScreen) {
            Rect frame = new Rect();
            anchor.getWindowVisibleDisplayFrame(frame);
            left = Math.max(frame.left, Math.min(left, frame.right - w));
            top = Math.max(frame.top, Math.min(top, frame.bottom - h));
        }
        setWindowAlpha(alpha);
        showAtLocation(anchor, Gravity.NO_GRAVITY, left, top);
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(alpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setWindowAlpha(float value) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = value;
        activity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private final SmartPopupWindow window;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        private Builder(Activity activity, View contentView) {
            window = new SmartPopupWindow(activity, contentView);
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** How opaque the activity stays while the popup shows (1 leaves it as it is). */
        public Builder setAlpha(float alpha) {
            window.alpha = alpha;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            window.setAnimationStyle(style);
            return this;
        }

        /** Whether a touch outside the popup closes it. */
        public Builder setOutsideTouchDismiss(boolean dismiss) {
            window.setOutsideTouchable(dismiss);
            window.setFocusable(dismiss);
            return this;
        }

        /** Lets the keyboard open with the popup and resize it. */
        public Builder setSoftInputAdjustResize() {
            window.setInputMethodMode(INPUT_METHOD_NEEDED);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            window.setOnDismissListener(listener);
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            window.setWidth(width);
            window.setHeight(height);
            return window;
        }
    }
}
