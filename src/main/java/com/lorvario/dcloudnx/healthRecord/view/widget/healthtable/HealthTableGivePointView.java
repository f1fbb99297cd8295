/*
 * Score cell built around a SeekBarView. All setup happens in createViewHolder, which sets the
 * title, the optional tip row, and the slider's start and count from formData, so bindData has
 * nothing left to do. The value read back is the slider's current value as a string.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.view.widget.SeekBarView;
import com.lorvario.dcloudnx.healthRecord.R;

import java.util.List;

public class HealthTableGivePointView extends HealthBaseTableView<String> {

    public HealthTableGivePointView(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View childView) {
        ViewHolder viewHolder = new ViewHolder(childView);
        viewHolder.tvTitle.setText(formData.label);
        // The tip row is hidden only when both texts are empty; one non-empty text keeps it shown.
        if (TextUtils.isEmpty(formData.leftText) && TextUtils.isEmpty(formData.rightText)) {
            viewHolder.llTips.setVisibility(GONE);
        } else {
            viewHolder.llTips.setVisibility(VISIBLE);
        }
        viewHolder.tvLeftTip.setText(formData.leftText);
        viewHolder.tvRightTip.setText(formData.rightText);
        viewHolder.dragDegree.setStart(formData.start);
        // The count is one more than formData.size; e.g. a size of 10 gives 11.
        viewHolder.dragDegree.setCount(formData.size + 1);
        return viewHolder;
    }

    @Override
    protected void bindData() {

    }

    @Override
    public List<String> getValues() {
        // The score is only available through getViewValue; this returns null.
        return null;
    }

    @Override
    public String getValueUnit() {
        return null;
    }

    @Override
    public String getViewValueLable() {
        // Returns an empty string, not the null that some other cells return.
        return "";
    }

    @Override
    int getLayout() {
        return R.layout.health_record_health_table_give_point_view;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.drag_degree)
        SeekBarView dragDegree;
        @BindView(R.id.ll_tips)
        LinearLayout llTips;
        @BindView(R.id.tv_left_tip)
        TextView tvLeftTip;
        @BindView(R.id.tv_right_tip)
        TextView tvRightTip;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void setUnderLineVisible(boolean visible) {

    }

    @Override
    public String getViewValue() {
        ViewHolder viewHolder = (ViewHolder) this.viewHolder;
        // String concatenation turns the slider value into text; e.g. 7 becomes "7".
        return "" + viewHolder.dragDegree.getValueCountent();
    }

    @Override
    public boolean validate(boolean isShowError) {
        // Every score passes.
        return true;
    }
}
