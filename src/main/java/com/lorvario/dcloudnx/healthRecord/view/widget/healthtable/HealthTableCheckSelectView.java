/*
 * Multi-select cell. bindData shows the field label, hands the options to a SelectView in
 * MULTI_SELECTION mode, and posts a TableCellChangedEvent carrying formData.id on the default
 * EventBus whenever that view reports a change. Reads go through collectSelected, which rebuilds
 * the value list and the label list from the view's current answers on every call.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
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

public class HealthTableCheckSelectView extends HealthBaseTableView<List<String>> {

    /**
     * Both lists are rebuilt together by collectSelected, so index i in each refers to the same
     * option; both are null before the first read.
     */
    List<String> selectedValues = null;
    List<String> selectedLabels = null;

    public HealthTableCheckSelectView(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View childView) {
        return new ViewHolder(childView);
    }

    @Override
    protected void bindData() {
        ViewHolder viewHolder = (ViewHolder) this.viewHolder;
        viewHolder.tvTitle.setText(formData.label);
        List<HealthTableFormData.HealthTableFormOptions> options = formData.options;
        // With no options the title is still set, but the SelectView gets no data.
        if (ListUtils.isEmpty(options)) {
            return;
        }
        viewHolder.mAnswerView.setData(options, "MULTI_SELECTION", new ValueCallback2<Boolean>() {
            @Override
            public void call(Boolean changed) {
                // The Boolean argument is not read; every change posts an event with this field's
                // id.
                EventBus.getDefault().post(new TableCellChangedEvent(formData.id));
            }
        });
    }

    @Override
    public List<String> getValues() {
        return getViewValue();
    }

    @Override
    int getLayout() {
        return R.layout.health_record_health_table_select;
    }

    private void collectSelected() {
        selectedValues = new ArrayList<>();
        selectedLabels = new ArrayList<>();
        ViewHolder viewHolder = (ViewHolder) this.viewHolder;
        // Keeps only the options whose selected flag is set, in answer order; e.g. answers A, B, C
        // with B and C selected give values [B.value, C.value] and labels [B.label, C.label].
        List<HealthTableFormData.HealthTableFormOptions> answers = viewHolder.mAnswerView.getAnswer();
        for (HealthTableFormData.HealthTableFormOptions option : answers) {
            if (option.selected) {
                selectedValues.add(option.value);
                selectedLabels.add(option.label);
            }
        }
    }

    @Override
    public List<String> getViewValue() {
        collectSelected();
        return selectedValues;
    }

    @Override
    public List<String> getViewValueLable() {
        collectSelected();
        return selectedLabels;
    }

    @Override
    public boolean validate(boolean isShowError) {
        // Any selection passes, including none.
        return true;
    }

    @Override
    public String getValueUnit() {
        return null;
    }

    @Override
    public void setUnderLineVisible(boolean visible) {

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.answer_view)
        SelectView mAnswerView;


        ViewHolder(View view) {
            // ButterKnife locates HealthTableCheckSelectView$ViewHolder_ViewBinding by class name
            // and fills the annotated fields.
            ButterKnife.bind(this, view);
        }

    }
}
