/*
 * Supplies a single-row vlayout section that shows the work time. setWorkTime stores the string as
 * given and refreshes the adapter. onBindView writes the string into the work-time item view and
 * passes that view, with the row position, to setClickListeners. Unlike the sleep and
 * physical-data adapters, it keeps no context, because it formats nothing.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordItemLayoutView;

import java.util.ArrayList;
import java.util.List;

public class EverydayHealthWorkTimeAdapter extends BaseDelegateAdapter {
    /**
     * Stays null until setWorkTime is called, and is bound unchanged.
     */
    private String workTime;

    public EverydayHealthWorkTimeAdapter(Context context) {
        this(context, new ArrayList());
    }

    public EverydayHealthWorkTimeAdapter(Context context, List list) {
        super(context, list);
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_item_everyday_work_time;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.vWorkTime.setItemData(workTime);

        setClickListeners(position, viewHolder.vWorkTime);
    }

    @Override
    public int getItemCount() {
        // One row, regardless of the list passed to the superclass.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 3, distinct from the 2, 4 and 5 used by the other everyday-health adapters.
        return 3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_work_time_tip)
        TextView tvWorkTimeTip;
        @BindView(R2.id.v_work_time)
        HealthRecordItemLayoutView vWorkTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
