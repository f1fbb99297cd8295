/*
 * Question widget that puts one selectable row per answer inside a RadioGroup and keeps each
 * answer's selected flag in step with the rows. setAnswers rebuilds the rows: radio buttons for a
 * single-selection type or any unknown type, check boxes for a multi-selection type. It then
 * checks the rows already marked selected. Every check change rewrites the flags and calls
 * checkAnswered, which tells the stored callback whether any row is checked.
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
import com.common.base.model.re.CommonEvaluationAnswer;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.ValueCallback2;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题答案
 */
public class AnswerView extends RadioGroup {

    /**
     * 问答对象
     */
    private List<CommonEvaluationAnswer> answers = new ArrayList<>();
    /**
     * 答案视图
     */
    private List<View> answerViews = new ArrayList<>();
    /**
     * 答案的类型
     */
    private String answerType;

    /**
     * Stored by setAnswers and used on every check change, so the callback from the latest call
     * receives all later reports.
     */
    private ValueCallback2<Boolean> callback;

    public AnswerView(Context context) {
        this(context, null);

    }

    public AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 设置问题
     *
     * @param answers  answers
     * @param type     类型
     * @param callback 回调
     */
    public void setAnswers(List<CommonEvaluationAnswer> answers, String type, ValueCallback2<Boolean> callback) {
        // Views, the internal list, the type and the callback are all reset before the empty
        // check, so null or empty answers leave an empty widget.
        removeAllViews();
        answerViews.clear();
        this.answers.clear();
        this.answerType = type;
        this.callback = callback;
        if (ListUtils.isEmpty(answers)) {
            return;
        }
        // The list is copied, but the answer objects are shared, so selection flags written here
        // also show on the caller's objects.
        this.answers.addAll(answers);
        for (int i = 0; i < this.answers.size(); i++) {
            View view = createAnswerView(this.answers.get(i), i);
            answerViews.add(view);
            addView(view);
        }

        // Checking a row fires its change listener, so the flags are rewritten and the callback
        // runs during this call. For radio buttons only the first selected answer is checked; for
        // check boxes every selected answer is checked.
        for (int j = 0; j < answers.size(); j++) {
            if (answers.get(j).selected) {
                if (answerViews.size() > j) {
                    if (answerViews.get(j) instanceof RadioButton) {
                        ((RadioButton) answerViews.get(j)).setChecked(true);
                        break;
                    } else if (answerViews.get(j) instanceof CheckBox) {
                        ((CheckBox) answerViews.get(j)).setChecked(true);
                    } else {
                        ToastUtils.showMessage(getContext(), "unknown view type");
                    }
                }
            }
        }
    }

    /**
     * 创建答案视图
     *
     * @param answer 答案数据
     * @param index  下标
     * @return
     */
    private View createAnswerView(CommonEvaluationAnswer answer, int index) {
        // Any type other than the two known strings, including null, gets radio buttons.
        if (TextUtils.equals(answerType, "SINGLE_SELECTION")) { //单选
            return createRadioButton(answer, index);
        } else if (TextUtils.equals(answerType, "MULTI_SELECTION")) { //多选
            return createCheckBox(answer, index);
        }
        return createRadioButton(answer, index);
    }

    /**
     * 创建单选按钮
     *
     * @param answer 答案数据
     * @param index  下标
     * @return
     */
    private View createRadioButton(CommonEvaluationAnswer answer, int index) {
        RadioButton rbt = new RadioButton(getContext());
        rbt.setText(formatLabel(index, answer.content));
        rbt.setButtonDrawable(R.drawable.common_selector_checkbox_gray_green);
        rbt.setGravity(Gravity.TOP);
        rbt.setTextColor(getResources().getColor(R.color.common_font_light_black));
        // dp holds 3dp in pixels, which gives a 6dp left padding, a 13dp top margin and a 3dp
        // bottom margin.
        int dp = DensityUtil.dp2px(getContext(), 3);
        rbt.setPadding(dp * 2, 0, 0, 0);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp + DensityUtil.dp2px(getContext(), 10), 0, dp);
        rbt.setLayoutParams(params);
        // The index is captured per row, so it matches the answer's position in answers.
        rbt.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onRadioChecked(index, buttonView, isChecked);
        });
        return rbt;
    }

    /**
     * 当单选点击的时候
     *
     * @param index
     * @param buttonView
     * @param isChecked
     */
    private void onRadioChecked(int index, CompoundButton buttonView, boolean isChecked) {
        // Unchecks come from the group clearing the previous button; the flags were already set
        // when the new button was checked, so they are ignored.
        if (!isChecked) {
            return;
        }
        // Only the checked index keeps selected true. Example: with three answers, checking index
        // 1 gives false, true, false.
        for (int i = 0; i < answers.size(); i++) {
            if (i == index) {
                answers.get(i).selected = true;
            } else {
                answers.get(i).selected = false;
            }
        }

        checkAnswered(callback);
    }

    /**
     * 多选框
     *
     * @param answer 答案
     * @param index  下标
     * @return view
     */
    private View createCheckBox(CommonEvaluationAnswer answer, int index) {
        CheckBox cbx = new CheckBox(getContext());
        cbx.setText(formatLabel(index, answer.content));
        cbx.setButtonDrawable(R.drawable.common_selector_checkbox_square);
        cbx.setTextColor(getResources().getColor(R.color.common_font_light_black));
        cbx.setGravity(Gravity.TOP);
        int dp = DensityUtil.dp2px(getContext(), 3);
        cbx.setPadding(dp * 2, 0, 0, 0);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp + DensityUtil.dp2px(getContext(), 10), 0, dp);
        cbx.setLayoutParams(params);
        cbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckBoxChanged(index, buttonView, isChecked);
        });
        return cbx;
    }

    /**
     * checkBox选择状态改变
     *
     * @param index
     * @param buttonView
     * @param isChecked
     */
    private void onCheckBoxChanged(int index, CompoundButton buttonView, boolean isChecked) {
        // Only the flag at the changed index follows the box; other answers keep their flags.
        for (int i = 0; i < answers.size(); i++) {
            if (i == index) {
                answers.get(i).selected = isChecked;
                break;
            }
        }

        checkAnswered(callback);
    }

    /**
     * 格式化标签
     *
     * @param index index
     * @param text  text
     * @return 文本
     */
    private String formatLabel(int index, String text) {
        // The 1-based index is passed to StringFormatUtils.indexToLetter, and the result is joined
        // to the text with ". ".
        return StringFormatUtils.indexToLetter(index + 1) + ". " + text;
    }

    /**
     * 检查是否有选中的答案
     *
     * @param resultCallback resultCallback
     */
    public void checkAnswered(ValueCallback2<Boolean> resultCallback) {
        boolean answered = false;
        // Reads the rows' check state, not the answer flags, and stops at the first checked row.
        for (View view : answerViews) {
            if (view instanceof RadioButton) {
                if (((RadioButton) view).isChecked()) {
                    answered = true;
                    break;
                }
            } else if (view instanceof CheckBox) {
                if (((CheckBox) view).isChecked()) {
                    answered = true;
                    break;
                }
            }
        }

        // With a null callback, the scan runs but nothing is reported.
        if (resultCallback != null) {
            resultCallback.call(answered);
        }
    }

    /**
     * 获取答案数据
     *
     * @return answers
     */
    public List<CommonEvaluationAnswer> getAnswer() {
        // Returns the internal list itself, so callers see later selection changes, and changes
        // they make also affect this view.
        return answers;
    }

    /**
     * 获取选中答案的下标
     *
     * @return data
     */
    public List<Integer> getAnswerString() {
        // Example: flags true, false, true give [0, 2].
        List<Integer> data = new ArrayList<>();
        for (int i = 0, size = answers.size(); i < size; i++) {
            if (answers.get(i).selected) {
                data.add(i);
            }
        }
        return data;
    }

    /**
     * 设置是否可编辑
     *
     * @param enabled enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Rows are enabled or disabled along with the group, so a disabled view's choices cannot
        // be toggled.
        for (View item : answerViews) {
            item.setEnabled(enabled);
        }
    }

    private void init() {

    }


}
