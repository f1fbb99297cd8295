/*
 * Supplies a single-row vlayout section that lists the sport types as one comma-joined line.
 * setSportTypes stores the list and refreshes the adapter. onBindView joins the list each time the
 * row is bound, so the joined text is never cached.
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
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordItemLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常健康 -- 运动
 *
 */
public class EverydayHealthSportAdapter extends BaseDelegateAdapter {
    /**
     * Holds the caller's list itself, not a copy. Later changes to it appear the next time the row
     * binds, and getSportTypes hands back the same reference.
     */
    private List<String> sportTypes;

    public EverydayHealthSportAdapter(Context context) {
        this(context, new ArrayList());
    }

    public EverydayHealthSportAdapter(Context context, List list) {
        super(context, list);
    }

    public void setSportTypes(List<String> sportTypes) {
        this.sportTypes = sportTypes;
        notifyDataSetChanged();
    }

    public List<String> getSportTypes() {
        return sportTypes;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_item_everyday_sport;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // sportTypes is null until setSportTypes runs, and that null is what reaches
        // joinWithComma.
        viewHolder.vSport.setItemData(StringFormatUtils.joinWithComma(sportTypes));
        setClickListeners(position, viewHolder.vSport);
    }

    @Override
    public int getItemCount() {
        // Always one row; the list passed to the constructor is not used here.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 2, unlike the 3, 4 and 5 of the sibling adapters.
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_sport_tip)
        TextView tvSportTip;
        @BindView(R2.id.v_sport)
        HealthRecordItemLayoutView vSport;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
