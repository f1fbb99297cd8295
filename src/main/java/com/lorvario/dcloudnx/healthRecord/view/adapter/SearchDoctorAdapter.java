/*
 * Recycler adapter that shows a list of SearchHospital results, one row each, built on
 * LoadMoreAdapter. The base class inflates the row layout from getLayoutRes, gets holders from
 * createViewHolder and calls bindItemViewHolder for each position. That method writes the name and
 * address into the holder and passes the row to the base class's bindItemClick.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

/**
 * @description 搜索医院适配器
 */
public class SearchDoctorAdapter extends LoadMoreAdapter<SearchHospital> {

    public SearchDoctorAdapter(Context context, List<SearchHospital> data) {
        super(context, data);
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_search_hospital;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View rootView) {
        return new SearchDoctorAdapter.ViewHolder(rootView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past data.size() are skipped, and the holder is left as it was. For
        // example, with 5 items, position 5 binds nothing.
        if (data.size() > position) {
            SearchHospital item = data.get(position);
            ViewHolder h = (ViewHolder) holder;
            TextViewUtils.setTextOrEmpty(h.mTvName, item.getName());
            TextViewUtils.setTextOrEmpty(h.mTvLocation, item.getAddress());
            // Click wiring is repeated on every bind because a recycled holder can be shown at a
            // different position.
            bindItemClick(position, h.itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_location)
        TextView mTvLocation;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewHolder_ViewBinding class. The
            // annotations use R2 ids and the binding uses R ids for the same views.
            ButterKnife.bind(this, itemView);
        }
    }
}
