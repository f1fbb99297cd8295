/*
 * Lists symptom names in a load-more list, with one text row for each string. getLayoutRes and
 * createViewHolder supply the row layout and holder, and bindItemViewHolder writes the string into
 * the row and wires its click.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

public class SymptomSearchAdapter extends LoadMoreAdapter<String> {

    public SymptomSearchAdapter(Context mContext, List<String> data) {
        super(mContext, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.case_item_symptom_search;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Positions at or past data.size() skip the lookup, so binding position 3 of a 3-item list
        // does not throw; the text is then left untouched.
        if (data.size() > position) {
            String symptomBean = data.get(position);
            TextViewUtils.setTextOrEmpty(viewHolder.tvSearchSymptomName, symptomBean);
        }

        // The click is bound even when the position has no data.
        bindItemClick(position, viewHolder.itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The annotation takes R2 ids because annotation values must be compile-time constants.
         */
        @BindView(R2.id.tv_search_symptom_name)
        TextView tvSearchSymptomName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
