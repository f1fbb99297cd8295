/*
 * Lists check reports in a LoadMoreAdapter. Each row shows the report's container name, either a
 * warning icon or a status label, and the report date. bindItemViewHolder binds a row only when
 * its position lies inside data, then registers the whole row for item clicks through
 * bindItemClick.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.healthRecord.CheckReport;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class CheckReportAdapter extends LoadMoreAdapter<CheckReport> {

    public CheckReportAdapter(Context context, List<CheckReport> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_inspection_factor;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Positions at or past data.size() are skipped entirely: no text, no visibility changes
        // and no click handling.
        if (data.size() > position) {
            CheckReport checkReport = data.get(position);
            if (checkReport.container != null) {
                TextViewUtils.setTextOrEmpty(viewHolder.tvName, checkReport.container.name);
            } else {
                TextViewUtils.setTextOrEmpty(viewHolder.tvName, "");
            }
            // The warning shows only when normal is non-null and not exactly "true". For example,
            // "false" or "TRUE" shows the warning icon, while null or "true" shows the status
            // label; the two views always swap visibility.
            if (checkReport.normal != null && !TextUtils.equals("true", checkReport.normal)) {//展示预警
                viewHolder.ivWaring.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setVisibility(View.GONE);
            } else {//展示状态
                viewHolder.ivWaring.setVisibility(View.GONE);
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
            }
            // A missing date uses INVISIBLE rather than GONE, so the empty date view still takes
            // its space in the layout.
            if (checkReport.reportDate != null) {//时间
                viewHolder.tvDate.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(viewHolder.tvDate, DateUtil.formatDate(checkReport.reportDate));
            } else {
                viewHolder.tvDate.setVisibility(View.INVISIBLE);
            }
            // Registered again on every bind, so the click follows the position this view
            // currently shows.
            bindItemClick(position, viewHolder.itemView);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_waring)
        ImageView ivWaring;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
