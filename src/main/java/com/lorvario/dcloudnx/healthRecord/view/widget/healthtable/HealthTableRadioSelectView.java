/*
 * Provides a single-choice form cell. bindData fills a selection widget with the form options in
 * single-selection mode. Whenever the selection changes, it posts a change event carrying the form
 * id. Values are not cached: each getViewValue or getViewValueLable call first rescans the
 * widget's answers through syncSelection, then returns the first selected option's value or label.
 * getValues wraps that value in a list.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.event.TableCellChangedEvent;
import com.common.base.model.HealthTableFormData;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.widget.SelectView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 表格单选控件
 */
public class HealthTableRadioSelectView extends HealthBaseTableView<String> {

    //当前选中项
    String selectedValue = null;
    /**
     * Both fields are overwritten on every read, so they match the widget only right after a
     * getViewValue or getViewValueLable call.
     */
    String selectedLabel = null;

    public HealthTableRadioSelectView(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData() {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTitle.setText(formData.label);
        //初始化单选选项
        List<HealthTableFormData.HealthTableFormOptions> options = formData.options;
        // With a null or empty options list, the widget gets neither data nor a callback, so no
        // change event is ever posted for this cell.
        if (!ListUtils.isEmpty(options)) {
            holder.mAnswerView.setData(options, "SINGLE_SELECTION", new ValueCallback2() {
                @Override
                public void call(Object data) {
                    // The callback argument is cast to Boolean. The event below is posted whether
                    // that flag is true or false.
                    onSelectionChanged((Boolean) data);
                }

                public void onSelectionChanged(Boolean isSelected) {
                    // The event holds only formData.id, not the newly selected value or label.
                    EventBus.getDefault().post(new TableCellChangedEvent(formData.id));
                }
            });
        }
    }

    //获取多个值
    @Override
    public List<String> getValues() {
        // Wraps the selected value in a one-element list; for example, value "2" gives ["2"]. No
        // selection, or an empty value, gives null rather than an empty list.
        String str = getViewValue();
        if (!TextUtils.isEmpty(str)) {
            List<String> selectedList = new ArrayList<>();
            selectedList.add(str);
            return selectedList;
        }
        return null;
    }

    @Override
    int getLayout() {
        return R.layout.health_record_health_table_select;
    }


    static class ViewHolder extends BaseViewHolder {

        @BindView(com.lorvario.dcloudnx.R.layout.alivc_dialog_netchange)
        SelectView mAnswerView;
        @BindView(2131428649)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes the first selected item only. If none is selected, both fields are set to null.
     */
    private void syncSelection() {
        List<HealthTableFormData.HealthTableFormOptions> items = ((ViewHolder) viewHolder).mAnswerView.getAnswer();
        // Resetting both fields before the scan makes a cleared selection read as null instead of
        // the previous choice.
        selectedLabel = null;
        selectedValue = null;
        for (HealthTableFormData.HealthTableFormOptions item : items) {
            if (item.selected) {
                selectedLabel = item.label;
                selectedValue = item.value;
                break;
            }

        }
    }

    @Override
    public String getViewValue() {
        syncSelection();
        return selectedValue;
    }

    @Override
    public String getViewValueLable() {
        syncSelection();
        return selectedLabel;
    }

    @Override
    public boolean validate(boolean isShowAlert) {
        return true;
    }

    @Override
    public String getValueUnit() {
        return null;
    }

    @Override
    public void setUnderLineVisible(boolean visible) {

    }
}
