/*
 * Lists treatment record entries, each row showing a CaseIntroduction's disease and medical time,
 * in a load-more list. The base adapter receives the row layout and holder from getLayoutRes and
 * createViewHolder, and bindItemViewHolder fills each row and binds its click.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

/**
 * 诊疗档案列表适配器
 */
public class TreatmentRecordAdapter extends LoadMoreAdapter<CaseIntroduction> {

    public TreatmentRecordAdapter(Context mContext, List<CaseIntroduction> data) {
        super(mContext, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_treatment_recrod;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The bounds check avoids an IndexOutOfBoundsException for positions past the data.
        if (data.size() > position) {
            CaseIntroduction bean = data.get(position);
            TextViewUtils.setTextOrEmpty(viewHolder.tvName, bean.getDisease());
            TextViewUtils.setTextOrEmpty(viewHolder.tvDate, bean.getMedicalTime());
        } else {
            TextViewUtils.setTextOrEmpty(viewHolder.tvName, "");
            TextViewUtils.setTextOrEmpty(viewHolder.tvDate, "");
        }

        // The click is bound for every position, including ones without data.
        bindItemClick(position, viewHolder.itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so that the binding class can assign them.
         */
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_date)
        TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
