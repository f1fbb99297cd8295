/*
 * Single text field with an optional unit. createViewHolder sets the title, switches the field to
 * numeric input for the NumberInput component type, applies a non-empty placeholder as the hint,
 * and sets up the unit view from formData.units. getViewValue returns the typed text, or null when
 * it is blank. getValueUnit returns the unit text only while the unit view is visible.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.popup.GroupSelectPopup;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class HealthTableInputText extends HealthBaseTableView<String> {


    public HealthTableInputText(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View childView) {
        ViewHolder viewHolder = new ViewHolder(childView);
        viewHolder.tvTitle.setText(formData.label);
        // Calling equalsIgnoreCase on the literal means a null componentType simply fails the
        // test; any casing of NumberInput matches.
        if ("NumberInput".equalsIgnoreCase(formData.componentType)) {
            viewHolder.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // A null or empty placeholder leaves the layout's hint in place.
        if (!TextUtils.isEmpty(formData.placeholder)) {
            viewHolder.etContent.setHint(formData.placeholder);
        }
        List<String> units = formData.units;
        // The unit view depends on the number of units. With none it is hidden. With exactly one
        // it shows that unit and loses its compound drawables. With more, it shows the first
        // unit and opens a chooser on tap.
        if (ListUtils.isEmpty(units)) {
            viewHolder.tvUnit.setVisibility(GONE);
        } else if (units.size() == 1) {
            viewHolder.tvUnit.setText(units.get(0));
            viewHolder.tvUnit.setCompoundDrawables(null, null, null, null);
        } else {
            viewHolder.tvUnit.setText(units.get(0));
            viewHolder.tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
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
        // Values come only from getViewValue; this returns null.
        return null;
    }

    @Override
    public String getViewValueLable() {
        return null;
    }

    @Override
    int getLayout() {
        return R.layout.health_record_health_table_input;
    }


    @Override
    public void setUnderLineVisible(boolean visible) {

    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_unit)
        TextView tvUnit;

        @BindView(R.id.et_content)
        EditText etContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public String getViewValue() {
        ViewHolder viewHolder = (ViewHolder) this.viewHolder;
        String content = viewHolder.etContent.getText().toString();
        // Blank text maps to null, so callers see null rather than an empty string.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return content;
    }

    @Override
    public String getValueUnit() {
        ViewHolder viewHolder = (ViewHolder) this.viewHolder;
        // The unit view is GONE only when units is empty, so a field without units reports null
        // here.
        if (viewHolder.tvUnit.getVisibility() == VISIBLE) {
            return viewHolder.tvUnit.getText().toString();
        }
        return null;
    }

    @Override
    public boolean validate(boolean isShowError) {
        // Every input passes, including an empty field.
        return true;
    }
}
