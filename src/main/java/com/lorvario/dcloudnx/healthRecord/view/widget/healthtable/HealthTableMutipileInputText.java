/*
 * Cell with two text fields under one title and a shared unit. createViewHolder sets the title,
 * joins the first two labels with a slash, applies the first two placeholders as hints, and sets
 * up the unit view from formData.units, which leaves bindData with nothing to do. getViewValue
 * returns both texts in field order. getValueUnit reads the unit text, and getViewValueLable
 * returns formData.labels.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.popup.GroupSelectPopup;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthTableMutipileInputText extends HealthBaseTableView<List<String>> {

    public HealthTableMutipileInputText(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View childView) {
        ViewHolder viewHolder = new ViewHolder(childView);
        viewHolder.tvTitle.setText(formData.label);
        List<String> units = formData.units;

        // Needs at least two labels; e.g. ["A", "B", "C"] shows "A/B". Extra labels are ignored,
        // and a single label leaves tvLables unchanged.
        if (!ListUtils.isEmpty(formData.labels) && formData.labels.size() > 1) {
            viewHolder.tvLables.setText(formData.labels.get(0) + "/" + formData.labels.get(1));
        }
        // Hints are set only when at least two placeholders exist, so a single placeholder is not
        // applied.
        if (!ListUtils.isEmpty(formData.placeholders) && formData.placeholders.size() > 1) {
            viewHolder.etContent1.setHint(formData.placeholders.get(0));
            viewHolder.etContent2.setHint(formData.placeholders.get(1));
        }
        // Same unit rules as HealthTableInputText. No units hides the view. One unit is shown
        // without drawables. More units show the first and open a chooser on tap.
        if (ListUtils.isEmpty(units)) {
            viewHolder.tvUnit.setVisibility(GONE);
        } else if (units.size() == 1) {
            viewHolder.tvUnit.setText(units.get(0));
            viewHolder.tvUnit.setCompoundDrawables(null, null, null, null);
        } else {
            viewHolder.tvUnit.setText(units.get(0));
            viewHolder.tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup gets the first unit as the current choice, the full list, and
                    // tvUnit as its anchor.
                    GroupSelectPopup.showGroupPopup(getContext(), units.get(0), units, viewHolder.tvUnit, new ValueCallback2<String>() {
                        @Override
                        public void call(String retString) {

                        }
                    });
                }
            });
        }

        return viewHolder;
    }

    @Override
    protected void bindData() {

    }

    @Override
    public List<String> getValues() {
        return null;
    }

    @Override
    int getLayout() {
        return R.layout.health_record_health_table_mutipile_input;
    }

    @Override
    public void setUnderLineVisible(boolean visible) {

    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_lables)
        TextView tvLables;
        @BindView(R.id.et_content1)
        EditText etContent1;
        @BindView(R.id.et_content2)
        EditText etContent2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public List<String> getViewValue() {
        ViewHolder viewHolder = (ViewHolder) this.viewHolder;
        // Always two entries, first field then second; blank fields give empty strings, unlike the
        // null returned by HealthTableInputText.
        List<String> values = new ArrayList<>();
        String t1 = viewHolder.etContent1.getText().toString();
        String t2 = viewHolder.etContent2.getText().toString();
        values.add(t1);
        values.add(t2);
        return values;
    }

    @Override
    public String getValueUnit() {
        ViewHolder viewHolder = (ViewHolder) this.viewHolder;
        // Reads the text even when the unit view is GONE, so a field without units still returns
        // the view's text rather than null.
        return viewHolder.tvUnit.getText().toString();
    }

    @Override
    public List<String> getViewValueLable() {
        // Returns the formData list object itself, whatever its length, or null if labels is null.
        return formData.labels;
    }

    @Override
    public boolean validate(boolean isShowError) {
        // Any pair of inputs passes.
        return true;
    }

}
