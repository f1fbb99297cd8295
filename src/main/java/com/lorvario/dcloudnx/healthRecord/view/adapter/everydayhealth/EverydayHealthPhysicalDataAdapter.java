/*
 * Supplies a single-row section of a vlayout page that shows heart rate, blood pressure and
 * temperature. Callers push values through the setters, which store them in fields and call
 * notifyDataSetChanged. onBindView then copies those fields into the holder's three item views.
 * Blood pressure is stored already formatted from its two readings by formatBloodPressure, which
 * depends on context4. The list handed to the superclass is not read here, and the row count is
 * fixed.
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
 * 日常健康 -- 体征数据
 *
 */
public class EverydayHealthPhysicalDataAdapter extends BaseDelegateAdapter {
    private String heartRate;
    private String bloodPressure;
    private String temperature;

    /**
     * Context used for string resources in formatBloodPressure; both constructors set it before
     * any setter can run.
     */
    private Context context4;

    public EverydayHealthPhysicalDataAdapter(Context context) {
        this(context, new ArrayList());
        context4 = context;
    }

    public EverydayHealthPhysicalDataAdapter(Context context, List list) {
        super(context, list);
        context4 = context;
    }

    /**
     * Sets all three values with a single refresh instead of three; the two pressure readings are
     * combined into one display string here.
     */
    public void setPhysicalData(String heartRate, String topPressure, String vertebralDisc, String temperature, boolean fillEmpty) {
        this.heartRate = heartRate;
        this.bloodPressure = formatBloodPressure(topPressure, vertebralDisc, fillEmpty);
        this.temperature = temperature;
        notifyDataSetChanged();
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
        notifyDataSetChanged();
    }

    public void setBloodPressure(String topPressure, String vertebralDisc, boolean fillEmpty) {
        this.bloodPressure = formatBloodPressure(topPressure, vertebralDisc, fillEmpty);
        notifyDataSetChanged();
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
        notifyDataSetChanged();
    }

    /**
     * 需要填充默认值时，上压/下压中为空的一项显示为默认值（-）
     *
     * @param topPressure  上压
     * @param vertebralDisc 下压
     * @param fillEmpty    是否要填充默认值
     * @return 高低压格式，两项都为空时为 null
     */
    private String formatBloodPressure(String topPressure, String vertebralDisc, boolean fillEmpty) {
        if (fillEmpty) {
            if (TextUtils.isEmpty(topPressure)) {
                topPressure = "-";
            }

            if (TextUtils.isEmpty(vertebralDisc)) {
                vertebralDisc = "-";
            }
        }

        // Worked cases: fillEmpty true with "120" and "" formats "120" and "-". fillEmpty true
        // with both empty formats "-" and "-", so it never returns null. fillEmpty false with both
        // empty returns null. fillEmpty false with only one side null passes that side through
        // emptyIfNull before formatting.
        return (TextUtils.isEmpty(topPressure) && TextUtils.isEmpty(vertebralDisc))
                ? null : String.format(context4.getString(R.string.health_record_high_low_pressure), StringFormatUtils.emptyIfNull(topPressure), StringFormatUtils.emptyIfNull(vertebralDisc));
    }
    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_item_everyday_physical_data;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Fields stay null until their setters run and are passed to the item views as they are; all
     * three views go to setClickListeners together with the row position.
     */
    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.vheartRate.setItemData(heartRate);
        viewHolder.vBloodPressure.setItemData(bloodPressure);
        viewHolder.vTemperature.setItemData(temperature);

        setClickListeners(position, viewHolder.vheartRate, viewHolder.vBloodPressure, viewHolder.vTemperature);
    }

    @Override
    public int getItemCount() {
        // Always one row: the section's content lives in the fields, not in the list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 5, distinct from the 4, 2 and 3 that the sleep, sport and work-time
        // adapters return.
        return 5;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_physical_data_tip)
        TextView tvPhysicalDataTip;
        @BindView(R2.id.v_heart_rate)
        HealthRecordItemLayoutView vheartRate;
        @BindView(R2.id.v_blood_pressure)
        HealthRecordItemLayoutView vBloodPressure;
        @BindView(R2.id.v_temperature)
        HealthRecordItemLayoutView vTemperature;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
