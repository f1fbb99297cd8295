/*
 * Builds a vertical list of answer options from form option data, as radio buttons for single
 * choice or checkboxes for multiple choice. setData clears and rebuilds the views, then checks the
 * options already marked selected. Each button's check listener writes the choice back into the
 * shared options list, which getAnswer and getAnswerString read. Only the single-choice path
 * reports, through the stored callback, whether any option is now checked. Answers are only
 * meaningful after setData has run.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.common.base.R;
import com.common.base.model.HealthTableFormData;
import com.common.base.util.callback.ValueCallback2;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检 选择组件
 */

public class SelectView extends RadioGroup {

    /**
     * Holds references to the caller's option objects, so the listeners change the caller's
     * selected flags directly.
     */
    private List<HealthTableFormData.HealthTableFormOptions> options = new ArrayList<>(); // 选项的数据
    /**
     * Parallel to options: the view at index i shows the option at index i.
     */
    private List<View> optionViews = new ArrayList<>(); // 选项的view
    /**
     * "SINGLE_SELECTION" gives radio buttons and "MULTI_SELECTION" gives checkboxes; any other
     * value, null included, falls back to radio buttons.
     */
    private String selectionType; // 用来判断是单选还是多选
    /**
     * Called only from the single-choice listener, never on checkbox changes.
     */
    private ValueCallback2<Boolean> selectCallback; // 选择回调,

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    private void initOrientation() {
        setOrientation(VERTICAL);
    }

    /**
     * Clears old views and data first, so repeated calls replace the content rather than append to
     * it. A null or empty list leaves the group empty, but the type and callback are still stored.
     */
    public void setData(List<HealthTableFormData.HealthTableFormOptions> _options, String _selectionType, ValueCallback2<Boolean> _selectCallback) {
        this.removeAllViews();
        this.optionViews.clear();
        this.options.clear();
        this.selectionType = _selectionType;
        this.selectCallback = _selectCallback;

        if (ListUtils.isEmpty(_options)) {

            return;
        }

        options.addAll(_options);

        for (int i = 0; i < options.size(); i++) {
            HealthTableFormData.HealthTableFormOptions dot = options.get(i);
            View view = createOptionView(dot, i);
            optionViews.add(view);
            addView(view);
        }

        // Restores preselected state. For radio buttons the break keeps only the first selected
        // option; for checkboxes every selected option is checked. Checking fires the listeners:
        // with single choice and flags [A true, B true], checking A clears B's flag and calls the
        // callback with true.
        for (int i = 0; i < _options.size(); i++) {
            if (_options.get(i).selected && optionViews.size() > i) {
                if (optionViews.get(i) instanceof RadioButton) {
                    ((RadioButton) optionViews.get(i)).setChecked(true);
                    break;
                } else if (optionViews.get(i) instanceof CheckBox) {
                    ((CheckBox) optionViews.get(i)).setChecked(true);
                } else {
                    ToastUtils.showMessage(getContext(), "unknown view type");
                }
            }
        }
    }

    /**
     * Picks the widget from selectionType, so setData must store the type before the views are
     * built.
     */
    private View createOptionView(final HealthTableFormData.HealthTableFormOptions dot, final int position) {
        if (TextUtils.equals(selectionType, "SINGLE_SELECTION")) {
            return createRadioButton(dot, position);
        } else if (TextUtils.equals(selectionType, "MULTI_SELECTION")) {
            return createCheckBox(dot, position);
        } else {

            return createRadioButton(dot, position);
        }
    }

    /**
     * Builds one radio option. -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The left padding is
     * twice 3dp, the top margin is 3dp + 10dp and the bottom margin is 3dp.
     */
    private View createRadioButton(final HealthTableFormData.HealthTableFormOptions dot, final int position) {
        RadioButton rb = new RadioButton(getContext());
        rb.setText(formatLabel(position, dot.label));
        rb.setButtonDrawable(R.drawable.common_selector_checkbox_gray_green);
        rb.setGravity(Gravity.TOP);
        rb.setTextColor(getResources().getColor(R.color.common_font_light_black));
        int paddingLeft = DensityUtil.dip2px(getContext(), 3);
        rb.setPadding(paddingLeft * 2, 0, 0, 0);
        RadioGroup.LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.setMargins(0, paddingLeft + DensityUtil.dip2px(getContext(), 10), 0, paddingLeft);
        rb.setLayoutParams(layoutParams);
        // The listener captures this option's index, which is how a check event is mapped back
        // into options.
        rb.setOnCheckedChangeListener((buttonView, isChecked) -> onSingleChecked(position, buttonView, isChecked));
        return rb;
    }

    /**
     * Ignores uncheck events, because unchecking the old radio button must not clear the new
     * choice. Marks only checkedPosition as selected, clears every other flag, then reports.
     */
    private void onSingleChecked(int checkedPosition, CompoundButton buttonView, boolean isChecked) {
        if (!isChecked)
            return;
        for (int i = 0; i < options.size(); i++) {
            if (i == checkedPosition) {
                options.get(i).selected = true;
            } else {
                options.get(i).selected = false;
            }
        }
        checkHasAnswer(selectCallback);
    }

    /**
     * Reads the views' checked state rather than the options' flags and stops at the first checked
     * view. A null callback means nothing is reported.
     */
    public void checkHasAnswer(ValueCallback2<Boolean> callback) {
        boolean has = false;
        for (View view : optionViews) {
            if (view instanceof RadioButton) {
                if (((RadioButton) view).isChecked()) {
                    has = true;
                    break;
                }
            } else if (view instanceof CheckBox) {
                if (((CheckBox) view).isChecked()) {
                    has = true;
                    break;
                }
            }
        }
        if (callback != null) {
            callback.call(has);
        }
    }

    /**
     * Same layout as the radio option but with the square drawable, and its listener goes to the
     * multi-choice handler.
     */
    private View createCheckBox(final HealthTableFormData.HealthTableFormOptions dot, final int position) {
        CheckBox cb = new CheckBox(getContext());
        cb.setText(formatLabel(position, dot.label));
        cb.setButtonDrawable(R.drawable.common_selector_checkbox_square);
        cb.setTextColor(getResources().getColor(R.color.common_font_light_black));
        cb.setGravity(Gravity.TOP);
        int paddingLeft = DensityUtil.dip2px(getContext(), 3);
        cb.setPadding(paddingLeft * 2, 0, 0, 0);
        RadioGroup.LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.setMargins(0, paddingLeft + DensityUtil.dip2px(getContext(), 10), 0, paddingLeft);
        cb.setLayoutParams(layoutParams);
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> onMultiChecked(position, buttonView, isChecked));
        return cb;
    }

    /**
     * Updates only the flag at the toggled index and leaves the others alone, so several options
     * can stay selected; no callback is made.
     */
    private void onMultiChecked(int checkedPosition, CompoundButton buttonView, boolean isChecked) {

        for (int i = 0; i < options.size(); i++) {
            if (i == checkedPosition) {
                options.get(i).selected = isChecked;
                break; // 不会再改变别的了，用break。
            }
        }
    }

    /**
     * Returns the live internal list, so later check changes show up in it.
     */
    public List<HealthTableFormData.HealthTableFormOptions> getAnswer() {
        return options;
    }

    /**
     * 获取答案, 已选项的下标
     *
     * @return 已选项的下标列表
     */
    public List<Integer> getAnswerString() {
        // Collects the indexes whose flag is set, e.g. flags [false, true, true] give [1, 2].
        List<Integer> selectedString = new ArrayList<>();
        for (int position = 0, size = options.size(); position < size; position++) {
            if (options.get(position).selected)
                selectedString.add(position);
        }
        return selectedString;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the enabled state on to each option view so the options themselves stop taking
        // clicks.
        super.setEnabled(enabled);
        for (View optionView : optionViews) {
            optionView.setEnabled(enabled);
        }
    }

    /**
     * Returns the label unchanged; position is not used.
     */
    private String formatLabel(int position, String label) {
        return label;
    }
}
