/*
 * Shows a full-width popup with a title and cancel and save buttons around a view the caller
 * supplies; cancel dismisses, while save runs the optional SaveCallback and then dismisses. The
 * popup is focusable, accepts outside touches and passes every touch through isTouchOutside, which
 * compares it with the content view's size. That size is only filled in after showAtLocation
 * registers a global layout listener, which copies the measured width and height and then
 * unregisters itself.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.util.TextViewUtils;
import com.common.base.view.base.BasePopupWindow;
import com.lorvario.dcloudnx.healthRecord.R;

public class CaseSavePopup extends BasePopupWindow implements View.OnClickListener {

    private Context context;

    private SaveCallback saveListener;

    private static final String TAG_CANCEL = "CANCEL";
    private static final String TAG_SAVE = "SAVE";
    /**
     * Bounds for the touch test, in pixels; they start as WRAP_CONTENT and are replaced by
     * measured sizes when the layout listener fires.
     */
    private int contentHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    private int contentWidth = WindowManager.LayoutParams.WRAP_CONTENT;

    public CaseSavePopup(final Context context,
                         String title,
                         View contentView,
                         int height,
                         SaveCallback callback) {
        super(context);
        this.context = context;
        this.saveListener = callback;
        // The height argument sizes the popup itself, while the width always fills the parent.
        setHeight(height);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        View root = LayoutInflater.from(context).inflate(R.layout.health_record_popupwindow_module, null, false);
        FrameLayout layout = root.findViewById(R.id.fl_content_view);
        layout.addView(contentView);
        setContentView(root);
        TextView cancel = root.findViewById(R.id.tv_cancel);
        TextView save = root.findViewById(R.id.tv_save);
        TextView titleView = root.findViewById(R.id.tv_title);
        TextViewUtils.setTextOrEmpty(titleView, title);
        cancel.setOnClickListener(this);
        // onClick branches on these tags, not on view ids.
        cancel.setTag(TAG_CANCEL);
        save.setOnClickListener(this);
        save.setTag(TAG_SAVE);

        configurePopup(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The listener is registered after the window is shown, so the next layout pass measures
        // the content as it is placed in the popup.
        bindKeyListener(getContentView());
    }

    private void configurePopup(boolean transparentOutTouch) {
        if (!transparentOutTouch) {
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(null);
            getContentView().setFocusable(true);
            getContentView().setFocusableInTouchMode(true);
            // A true result from the interceptor consumes the touch before the popup's views get
            // it.
            setTouchInterceptor((v, event) -> isTouchOutside(v, event));
        } else {
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(0));
        }
    }


    /**
     * An ACTION_DOWN outside the bounds, or any ACTION_OUTSIDE, counts as outside. Example: with
     * the content measured at 1080 by 600, a down at (500, 700) meets y >= 600 and returns true,
     * while a down at (500, 300) returns false.
     */
    private boolean isTouchOutside(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if ((event.getAction() == MotionEvent.ACTION_DOWN)
                && ((x < 0) || (x >= contentWidth)
                || (y < 0) || (y >= contentHeight))) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }

        return false;
    }

    private boolean layoutPending = true;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            contentWidth = getContentView().getMeasuredWidth();
            contentHeight = getContentView().getMeasuredHeight();
            if (layoutPending) {
                initPopup();
            } else {
                initPopup();
            }

        }
    };

    /**
     * Only detaches the layout listener, so each show measures the content once; below API 16 the
     * older method name is used.
     */
    private void initPopup() {
        if (getContentView() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getContentView().getViewTreeObserver()
                        .removeOnGlobalLayoutListener(layoutListener);
            } else {
                getContentView().getViewTreeObserver()
                        .removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }


    private void bindKeyListener(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        switch (tag) {
            case TAG_CANCEL:
                dismiss();
                break;
            // The callback runs before dismiss, while the popup is still showing.
            case TAG_SAVE:
                if (saveListener != null) {
                    saveListener.onSave();
                }
                dismiss();
                break;
        }

    }

    public interface SaveCallback {
        void onSave();
    }

}
