/*
 * Provides a free-text form cell: a title taken from the form label and an edit field whose
 * current text is the cell's value. It does no validation, and it reports no values list, label or
 * unit.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvario.dcloudnx.healthRecord.R;

import java.util.List;

/**
 * @Description: 表格单个EditView控件
 */
public class HealthTableTextAreaInputText extends HealthBaseTableView<String> {


    public HealthTableTextAreaInputText(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        // Reads formData.label, so formData must be set before the holder is created.
        holder.tvTitle.setText(formData.label);
        return holder;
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
        return R.layout.health_record_health_table_textarea_input;
    }

    @Override
    public String getViewValue() {
        // Returns the raw text, so an untouched field gives an empty string, whereas the date cell
        // returns null in that case.
        return ((ViewHolder) viewHolder).etContent.getText().toString();
    }

    @Override
    public String getViewValueLable() {
        return "";
    }

    @Override
    public String getValueUnit() {
        return null;
    }

    @Override
    public boolean validate(boolean isShowAlert) {
        return true;
    }

    @Override
    public void setUnderLineVisible(boolean visible) {

    }


    static class ViewHolder extends BaseViewHolder {

        @BindView(2131428649)
        TextView tvTitle;
        @BindView(com.lorvario.dcloudnx.R.layout.doctor_show_activity_user_info_transfer)
        EditText etContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
