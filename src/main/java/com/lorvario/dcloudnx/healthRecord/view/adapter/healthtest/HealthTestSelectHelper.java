/*
 * Renders the select kind of health-test question row. It inflates item_select_health_test, builds
 * a ViewHolder bound through ButterKnife, and puts each TableQuestion's question into tvQuestion.
 * Only the question text is written here; the layout and holder come from the two factory
 * overrides, and the row kind from getItemViewType.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.healthtest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.TableQuestion;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

public class HealthTestSelectHelper extends BaseAdapter3<TableQuestion> {

    public HealthTestSelectHelper(List<TableQuestion> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_health_test;
    }


    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An out-of-range position does nothing instead of throwing IndexOutOfBoundsException from
        // data.get.
        if (position < data.size()) {
            ViewHolder viewHolder = (ViewHolder) holder;
            TableQuestion item = data.get(position);
            //填写内容
            TextViewUtils.setTextOrEmpty(viewHolder.tvQuestion, item.question);

        }
    }


    @Override
    public int getItemViewType() {
        // TYPE_SELECT (1) marks rows from this helper apart from the star and input helpers.
        return HealthTestType.TYPE_SELECT;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_question)
        TextView tvQuestion;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
