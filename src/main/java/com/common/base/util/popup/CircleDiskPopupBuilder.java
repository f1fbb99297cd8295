/*
 * Builds a bottom-anchored popup around a CircleDiskView from the common_popup_circle_disk layout
 * and reports the view's start and end values to a Callback. The private constructor inflates
 * everything at once. Because of that, every chained setter can forward straight to the existing
 * CircleDiskView or title view and return the builder. After configuration, show(rootView)
 * displays the popup. The cancel button closes it and calls onCancel, while the save button only
 * calls onConfirm with the disk's current start and end values.
 */
package com.common.base.util.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.view.widget.circleDisk.CircleDiskView;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

/**
 * @desction：圆盘选择框
 */
public class CircleDiskPopupBuilder {

    /**
     * Created once in initViews and reused by show and dismiss, so one builder displays the same
     * popup every time it is shown.
     */
    private SmartPopupWindow popupWindow;
    private CircleDiskView circleDiskView;
    private Activity context;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private Callback callback;
    /**
     * Only holds the last value passed to setTitle; the visible text is set on titleView.
     */
    private String title;
    private TextView titleView;

    public static final int MODE_DEFAULT = 0;

    public static final int MODE_ALT = 1;

    public static final int MODE_FULL = 2;

    /**
     * initViews must run here because every setter dereferences circleDiskView or titleView, and
     * they would be null before inflation.
     */
    private CircleDiskPopupBuilder(Activity context) {
        this.context = context;
        initViews();
    }

    public static CircleDiskPopupBuilder create(Activity context) {
        return new CircleDiskPopupBuilder(context);
    }


    public CircleDiskPopupBuilder setTitle(String title) {
        this.title = title;
        titleView.setText(this.title);
        return this;
    }

    public CircleDiskPopupBuilder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    //region 参数设置

    /**
     * 设置最大值
     *
     * @param maxSize
     */
    public CircleDiskPopupBuilder setMaxSize(float maxSize) {
        circleDiskView.setMaxSize(maxSize);
        return this;
    }

    /**
     * 设置最小值
     *
     * @param minSize
     */
    public CircleDiskPopupBuilder setMinSize(float minSize) {
        circleDiskView.setMinSize(minSize);
        return this;
    }

    /**
     * 设置数值的单位
     *
     * @param unit
     */
    public CircleDiskPopupBuilder setUnit(String unit) {
        circleDiskView.setUnit(unit);
        return this;
    }

    /**
     * 设置文字标签
     *
     * @param leftLabel
     * @param rightLabel
     */
    public CircleDiskPopupBuilder setLabels(String leftLabel, String rightLabel) {
        circleDiskView.setLabels(leftLabel, rightLabel);
        return this;
    }

    /**
     * 设置起始位置的值
     *
     * @param startValue
     */
    public CircleDiskPopupBuilder setStartValue(float startValue) {
        circleDiskView.setStartValue(startValue);
        return this;
    }

    /**
     * 设置结束位置的值
     *
     * @param endValue
     */
    public CircleDiskPopupBuilder setEndValue(float endValue) {
        circleDiskView.setEndValue(endValue);
        return this;
    }

    /**
     * 数值是否有小数位
     *
     * @param valueFloat
     */
    public CircleDiskPopupBuilder setValueFloat(boolean valueFloat) {
        circleDiskView.setIsValueFloat(valueFloat);
        return this;
    }

    /**
     * 刻度是否有小数位
     *
     * @param scaleFloat
     */
    public CircleDiskPopupBuilder setScaleFloat(boolean scaleFloat) {
        circleDiskView.setIsScaleFloat(scaleFloat);
        return this;
    }

    public CircleDiskPopupBuilder setStartIcon(int icon) {
        circleDiskView.setStartIcon(icon);
        return this;
    }

    public CircleDiskPopupBuilder setEndIcon(int icon) {
        circleDiskView.setEndIcon(icon);
        return this;
    }


    /**
     * Only MODE_FULL and MODE_ALT are matched explicitly; MODE_DEFAULT and any other int, for
     * example 7, fall through to the single-value mode.
     */
    public CircleDiskPopupBuilder setMode(int mode) {
        if (mode == MODE_FULL) {
            circleDiskView.setModeRange();
        } else if (mode == MODE_ALT) {
            circleDiskView.setModeWrap();
        } else {
            circleDiskView.setModeSingle();
        }
        return this;
    }
    //endregion

    //region 其他API

    /**
     * 关闭Dialog
     */
    public void dismiss() {
        // Outside touches do not dismiss this popup, so callers use this to close it, for example
        // after onConfirm.
        popupWindow.dismiss();
    }

    /**
     * 展示弹出框
     *
     * @param rootView
     */
    public void show(View rootView) {
        // Shown at the bottom of the window containing rootView with no offset; the width fills
        // the parent and the height wraps the content, as set in initViews.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    //endregion

    private void initViews() {
        // Inflated without a parent, so no container's layout params apply to the root view.
        View view = LayoutInflater.from(context).inflate(R.layout.common_popup_circle_disk, null);
        circleDiskView = view.findViewById(R.id.circle_disk_view);
        titleView = view.findViewById(R.id.tv_title);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView saveView = view.findViewById(R.id.tv_save);

        // The method references are bound to this builder and read the callback field at click
        // time, so setCallback may be called before or after show.
        cancelView.setOnClickListener(this::onCancelClick);
        saveView.setOnClickListener(this::onSaveClick);

        //构建一个popupWindow
        popupWindow = SmartPopupWindow.Builder.build(context, view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchDismiss(false)
                //window后面的背景
                .setAlpha(0.5f)
                .createPopupWindow();
    }

    private void onCancelClick(View view) {
        // Dismisses before notifying, so onCancel runs with the popup already closing.
        popupWindow.dismiss();
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }

    /**
     * Does not dismiss the popup; the callback or caller must call dismiss() if confirming should
     * close it.
     */
    private void onSaveClick(View view) {
        if (this.callback != null) {
            this.callback.onConfirm(this.circleDiskView.getStartValue(),
                    this.circleDiskView.getEndValue());
        }
    }

    /**
     * Listener for the two buttons. onConfirm receives the values returned by getStartValue and
     * getEndValue of the CircleDiskView at the moment save is tapped.
     */
    public interface Callback {
        void onCancel();

        void onConfirm(float startValue, float endValue);
    }

    /**
     * Supplies an empty onCancel, so an anonymous subclass only has to implement onConfirm.
     */
    public abstract static class EmptyCallback implements Callback {

        @Override
        public void onCancel() {

        }
    }


}
