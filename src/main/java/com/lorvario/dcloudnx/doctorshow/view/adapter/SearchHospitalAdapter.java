/*
 * Lists hospital search results by name in a load-more list, with one text field per row bound
 * from SearchHospital.getName().
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;

import java.util.List;

public class SearchHospitalAdapter extends LoadMoreAdapter<SearchHospital> {


    public SearchHospitalAdapter(Context context, List<SearchHospital> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.doctor_show_item_search_hospital;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        // No click listener is set here, unlike the doctor adapter; it is attached at bind time
        // instead.
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data.size() > position) {
            SearchHospital item = data.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            TextViewUtils.setTextOrEmpty(viewHolder.mTvName, item.getName());
            // Re-run on every bind so the listener carries the row's current position; a recycled
            // view now showing a different hospital gets the new index.
            bindItemClick(position, viewHolder.itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
