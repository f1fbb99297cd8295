/*
 * Supplies a single-row vlayout section that shows sleep duration with a bed-time and wake-time
 * line beneath it. setSleepData stores the duration as given, builds the description text once
 * using context5 for resources, and then refreshes. onBindView only copies the two stored strings
 * into the sleep item view. Until setSleepData runs, both fields are null.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordItemLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常健康 -- 睡眠
 *
 */
public class EverydayHealthSleepAdapter extends BaseDelegateAdapter {
    private String sleepDuration;
    private String sleepDescription;

    /**
     * Set only in the two-argument constructor, which the one-argument constructor delegates to,
     * so it is ready before setSleepData runs.
     */
    private Context context5;

    public EverydayHealthSleepAdapter(Context context) {
        this(context, new ArrayList());
    }

    public EverydayHealthSleepAdapter(Context context, List list) {
        super(context, list);
        context5 = context;
    }

    public void setSleepData(String sleepDuration, String sleepTime, String wakeTime) {
        this.sleepDuration = sleepDuration;
        //若入睡时间或者起床时间为空,则进行时间的默认填充
        if (TextUtils.isEmpty(sleepTime)) {
            sleepTime = context5.getString(R.string.health_record_empty_data);
        } else {
            // A present value gets the "h" suffix, so "23" becomes "23h"; an empty value becomes
            // the empty-data string with no suffix.
            sleepTime += "h";
        }

        if (TextUtils.isEmpty(wakeTime)) {
            wakeTime = context5.getString(R.string.health_record_empty_data);
        } else {
            wakeTime += "h";
        }

        // Example: sleepTime "23" and wakeTime null fill the description format with "23h" and the
        // empty-data string.
        sleepDescription = String.format(context5.getString(R.string.health_record_sleep_des), StringFormatUtils.emptyIfNull(sleepTime), StringFormatUtils.emptyIfNull(wakeTime));
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_item_everyday_sleep;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.vSleep.setItemData(sleepDuration);
        viewHolder.vSleep.setItemDes(sleepDescription);

        setClickListeners(position, viewHolder.vSleep);
    }

    @Override
    public int getItemCount() {
        // One row, whatever list was handed to the superclass.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 4, distinct from the other everyday-health adapters.
        return 4;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_sleep_tip)
        TextView tvSleepTip;
        @BindView(R2.id.v_sleep)
        HealthRecordItemLayoutView vSleep;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
