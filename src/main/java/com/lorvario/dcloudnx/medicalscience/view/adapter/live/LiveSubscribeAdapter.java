/*
 * Lists reminder lead-time choices for a live broadcast, one row per I18nData item, all in a
 * single row layout. Each row shows the item's label followed by the suffix "前" (before). The row
 * is hooked to the base class's item-click handling by position.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.I18nData;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.medicalscience.R;

import java.util.List;

/**
 * 开播时间提醒适配器
 */
public class LiveSubscribeAdapter extends LoadMoreAdapter<I18nData> {


    public LiveSubscribeAdapter(Context context, List<I18nData> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.medical_science_live_subscribe_item;
    }


    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the data size are left unbound.
        if (data.size() > position) {
            LiveSubscribeAdapter.ViewHolder viewHolder = (LiveSubscribeAdapter.ViewHolder) holder;
            // A label of "1 hour" is shown as "1 hour前".
            TextViewUtils.setTextOrEmpty(viewHolder.tvSelectTime, data.get(position).getLabel() + "前");

            bindItemClick(position, viewHolder.itemView);
        }
    }

    /**
     * ButterKnife.bind fills tvSelectTime through LiveSubscribeAdapter$ViewHolder_ViewBinding,
     * which throws if the id is absent from the row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_select_time)
        TextView tvSelectTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
