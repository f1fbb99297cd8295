/*
 * Shows medicine search results as a paged list, with one text view per row filled with the
 * medicine's name. The base LoadMoreAdapter holds the data and inflates the layout named here.
 * Rows have no holder fields, so the text view is looked up again on every bind.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.model.search.Medicinal;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.medicalscience.R;

import java.util.List;

/**
 * Medicines found by name, one name a row.
 */
public class ChooseMedicineAdapter extends LoadMoreAdapter<Medicinal> {

    public ChooseMedicineAdapter(Context context, List<Medicinal> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.case_item_simple_search;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only positions inside data are bound. A position at or past data.size() gets no text and
        // no click listener.
        if (position < data.size()) {
            TextViewUtils.setTextOrEmpty((TextView) holder.itemView.findViewById(R.id.tv_content), data.get(position).getName());
            bindItemClick(position, holder.itemView);
        }
    }
}
