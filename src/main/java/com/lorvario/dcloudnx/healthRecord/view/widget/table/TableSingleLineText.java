/*
 * Builds a one-line text input row for an element: its name, an editable value, a unit, a trend
 * indicator and a trailing arrow. The draft is normalized by formatDraft, written back into
 * element.draft, and then shown. updateIndicator runs on the initial draft and after every edit,
 * checking the text against element.normalValue through InspectionChecker to choose the text color
 * and the indicator icon. Focus changes swap the hint and arrow for the unit. validateInput
 * rejects empty input and, for BETWEEN constraints, values outside the min–max range read from
 * JSON.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.table;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.InspectionChecker;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class TableSingleLineText extends BaseTableView<String> {
    /**
     * These views are assigned only in setView, so every method that uses them requires setView to
     * have run.
     */
    private ImageView indicator;
    private ImageView arrow;
    private EditText editText;
    private View underline;


    public TableSingleLineText(Context context) {
        super(context);
    }

    @Override
    void setView(InspectionTable.Element element) {
        if (element == null) {
            return;
        }
        removeAllViews();
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.health_record_table_single_line_text, null);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        indicator = itemView.findViewById(R.id.iv_indicate);
        arrow = itemView.findViewById(R.id.iv_menu_item_arrow);
        editText = itemView.findViewById(R.id.tv_content);
        TextView tvUnit = itemView.findViewById(R.id.tv_unit);
        underline = itemView.findViewById(R.id.v_line);


        TextViewUtils.setTextOrEmpty(tvName, element.nameDesc);
        // Tapping the name moves focus into the input, which triggers onFocusChanged.
        tvName.setOnClickListener(this::focusInput);
        String hint = getContext().getString(R.string.common_no_special);
        editText.setHint(hint);
        // Overwrites element.draft with the normalized text, so the element keeps the normalized
        // form or null afterwards.
        element.draft = formatDraft(element);
        TextViewUtils.setTextOrEmpty(editText, element.draft);
        // The text above was set before the watcher is attached, so the indicator for the initial
        // draft has to be computed explicitly.
        updateIndicator(element.draft);
        TextViewUtils.setTextOrEmpty(tvUnit, element.unit != null ? element.unit.getLabel() : "");
        editText.setOnFocusChangeListener((view, hasFocus) -> TableSingleLineText.this.onFocusChanged(tvUnit, hint, view, hasFocus));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIndicator(s.toString());
            }
        });
        // Sets the same initial state that onFocusChanged restores on losing focus: an empty field
        // hides the unit and shows the arrow.
        if (TextUtils.isEmpty(element.draft)) {
            tvUnit.setVisibility(GONE);
            arrow.setVisibility(VISIBLE);
        } else {
            tvUnit.setVisibility(VISIBLE);
            arrow.setVisibility(GONE);
        }
        // INTEGER allows signed whole numbers and FLOAT also allows a decimal point. Other types
        // keep the input type from the layout.
        if (TextUtils.equals("INTEGER", element.type)) {
            editText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        } else if (TextUtils.equals("FLOAT", element.type)) {
            editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        addView(itemView);
    }

    private void focusInput(View view) {
        editText.requestFocus();
    }


    /**
     * Gaining focus opens the keyboard, clears the hint, shows the unit and hides the arrow.
     * Losing focus reverses this only when the field is empty, so a filled field keeps its unit
     * visible.
     */
    private void onFocusChanged(TextView tvUnit, String hint, View view, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showSoftInput(editText, getContext());
            editText.setHint("");
            tvUnit.setVisibility(VISIBLE);
            arrow.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(editText.getText())) {
                tvUnit.setVisibility(GONE);
                editText.setHint(hint);
                arrow.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Re-parses numeric drafts to a canonical form: with INTEGER, "007" becomes "7"; with FLOAT,
     * "3" becomes "3.0". A null, non-numeric or out-of-range draft throws and yields null. Other
     * types pass through unchanged.
     */
    private String formatDraft(InspectionTable.Element element) {
        String draft = null;
        try {
            draft = element.draft;
            if (TextUtils.equals("INTEGER", element.type)) {
                draft = String.valueOf(Integer.valueOf(draft));
            } else if (TextUtils.equals("FLOAT", element.type)) {
                draft = String.valueOf(Float.valueOf(draft));
            }
        } catch (Exception e) {
            draft = null;
        }
        return draft;
    }

    private void updateIndicator(String content) {
        int icon = -1;
        int color;
        int visibility;
        // Empty content hides the indicator and returns, leaving the text color as it was.
        if (TextUtils.isEmpty(content)) {
            indicator.setVisibility(GONE);
            return;
        }
        editText.setHint("");
        int result = InspectionChecker.checkResult(element.normalValue, element.type, content);

        // For value type 16, results 3 and 4 get an orange color and an arrow icon, and any other
        // result is black with no icon. For type 17, the icon is always hidden: result 1 is black
        // and anything else is orange. All other types are black.
        if (InspectionChecker.getValueType(element.type) == 16) {
            // Results 3 and 4 are marked with an up and a down arrow
            if (result == 3) {
                icon = R.drawable.doctor_show_up_arrow;
                color = R.color.common_orange_e27a42;
                visibility = VISIBLE;
            } else if (result == 4) {
                icon = R.drawable.doctor_show_down_arrow;
                color = R.color.common_orange_e27a42;
                visibility = VISIBLE;
            } else {
                color = R.color.common_font_deep_black;
                visibility = View.GONE;
            }
        } else if (InspectionChecker.getValueType(element.type) == 17) {
            visibility = View.GONE;
            if (result == 1) {
                color = R.color.common_font_deep_black;
            } else {
                color = R.color.common_orange_e27a42;
            }
        } else {
            color = R.color.common_font_deep_black;
            visibility = View.GONE;
        }
        indicator.setVisibility(visibility);
        // The icon stays -1 unless one of the two arrow cases was hit, so the hidden indicator
        // keeps its previous image.
        if (icon != -1) {
            indicator.setImageResource(icon);
        }
        editText.setTextColor(getContext().getResources().getColor(color));
    }

    @Override
    public boolean validateInput(boolean isDraft) {
        try {
            // Whitespace-only input counts as empty, and an empty field passes only for drafts.
            String viewValue = editText.getText().toString().trim();
            if (viewValue.length() == 0) {
                if (isDraft) {
                    return true;
                }
                ToastUtils.showToast(getContext(),
                        getContext().getString(R.string.health_record_please_input) + element.nameDesc);
                return false;
            }
            // constraintValue must be a JSON object with string "max" and "min" entries. The range
            // is enforced only when max > min, and both bounds are inclusive. For example, with
            // min 0 and max 100, the value 100 passes and 100.5 gets the greater-than toast.
            if (TextUtils.equals("BETWEEN", element.constraintType)) {
                Map<String, String> constraintValue = new Gson().fromJson(element.constraintValue, new TypeToken<Map<String, String>>() {
                }.getType());
                double max = Double.parseDouble(constraintValue.get("max"));
                double min = Double.parseDouble(constraintValue.get("min"));
                if (max > min) {
                    double value = Double.parseDouble(editText.getText().toString().trim());
                    if (value > max) {
                        ToastUtils
                                .showToast(getContext(), String.format(getContext().getString(R.string.common_not_allow_greater_than),
                                        element.nameDesc, String.valueOf(max)));
                        return false;
                    } else if (value < min) {
                        ToastUtils
                                .showToast(getContext(), String.format(getContext().getString(R.string.common_not_allow_less_than),
                                        element.nameDesc, String.valueOf(min)));
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void setUnderLineVisible(boolean visible) {
        underline.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public String getViewValue() {
        // Returns the trimmed text, which may be empty.
        return editText.getText().toString().trim();
    }


}
