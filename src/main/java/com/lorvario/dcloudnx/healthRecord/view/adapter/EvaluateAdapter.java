/*
 * Lists evaluation options in a LoadMoreAdapter, one text view per row, whose selected state
 * follows the item's isSelected flag. bindItemViewHolder binds only positions inside data, and it
 * registers the text view, not the whole row, for item clicks.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.healthRecord.SpecialInquireEvaluate;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

public class EvaluateAdapter extends LoadMoreAdapter<SpecialInquireEvaluate> {

    public EvaluateAdapter(Context context, List<SpecialInquireEvaluate> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_evaluate;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Positions at or past data.size() are skipped, so that row gets no text, selection state
        // or click handling.
        if (position < data.size()) {
            SpecialInquireEvaluate specialInquireEvaluate = data.get(position);
            TextViewUtils.setTextOrEmpty(viewHolder.tvEvaluater,specialInquireEvaluate.content);
            // Set on every bind, so a recycled view takes the current item's state rather than
            // keeping the previous one.
            viewHolder.tvEvaluater.setSelected( specialInquireEvaluate.isSelected);
            bindItemClick(position, viewHolder.tvEvaluater);
        }
    }

    /**
     * This holder is an inner class, unlike the others here, so each instance keeps a reference to
     * its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The annotation uses the R2 id, as ButterKnife needs in library modules, while the lookup
         * at run time uses R.id.tv_evaluate.
         */
        @BindView(R2.id.tv_evaluate)
        TextView tvEvaluater;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
