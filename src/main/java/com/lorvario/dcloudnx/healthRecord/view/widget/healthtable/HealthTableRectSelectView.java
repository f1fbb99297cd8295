/*
 * Provides a form cell with a title and a radio group of two buttons, labelled with the first two
 * form options. The value read back is the label text of the button found checked, not an option
 * value. The label, unit and values reads return an empty string or null, and validation always
 * passes.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.HealthTableFormData;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * @Description: 矩阵样式的选项框
 */
public class HealthTableRectSelectView extends HealthBaseTableView<String> {

    public HealthTableRectSelectView(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        holder.tvTitle.setText(formData.label);

        List<HealthTableFormData.HealthTableFormOptions> options = formData.options;
        // Needs at least two options, and any options past the second are ignored. For options
        // [Yes, No, Unsure], the buttons read Yes and No. With fewer than two options, the buttons
        // keep their layout text and no change listener is set.
        if (!ListUtils.isEmpty(options) && options.size() > 1) {
            String optionLabel1 = options.get(0).label;
            String optionLabel2 = options.get(1).label;
            holder.rbSwitch1.setText(optionLabel1);
            holder.rbSwitch2.setText(optionLabel2);
            // Routes each check change through checkOption, which checks the same id on the group
            // again.
            holder.rgSwith.setOnCheckedChangeListener((group, checkId) -> checkOption(holder, group, checkId));
        }

        return holder;
    }

    private static void checkOption(ViewHolder holder, RadioGroup group, int checkId) {
        holder.rgSwith.check(checkId);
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
        return R.layout.health_record_health_table_rect_select;
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.layout.common_item_selectable_text)
        ConstraintLayout cl;
        @BindView(2131428649)
        TextView tvTitle;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_ext_emoticon_tab_container)
        RadioGroup rgSwith;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_cs_alert_robot_evaluation)
        RadioButton rbSwitch1;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_cs_alert_warning)
        RadioButton rbSwitch2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public String getViewValue() {
        // Compares the checked id with the first button's id. Any other result yields the second
        // button's text.
        ViewHolder holder = (ViewHolder) viewHolder;
        return  holder.rgSwith.getCheckedRadioButtonId() ==R.id.rb_switch_1
                ? holder.rbSwitch1.getText().toString() : holder.rbSwitch2.getText().toString();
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
}
