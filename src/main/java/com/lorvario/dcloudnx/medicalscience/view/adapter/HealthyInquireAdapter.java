/*
 * Binds each consultation to four text views: patient gender, patient age with its unit, disease
 * names joined by commas, and the creation time. The nested ViewHolder looks the views up once per
 * row. bindItemViewHolder fills them on every bind and then registers the row's click through the
 * base adapter.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.galbetra.android.lib.util.DateUtil;
import com.lorvario.dcloudnx.medicalscience.R;

import java.util.List;

/**
 * Health consultations: the patient's gender and age, the diseases asked about and when.
 */
public class HealthyInquireAdapter extends LoadMoreAdapter<InquiriesShow> {

    public HealthyInquireAdapter(Context context, List<InquiriesShow> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_smo_inquire_list;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position at or past data.size() is left untouched, so it gets neither text nor a click
        // listener.
        if (position >= data.size()) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        InquiriesShow inquiry = data.get(position);
        InquiriesShow.PatientBean patient = inquiry.getPatient();
        if (patient != null) {
            TextViewUtils.setTextOrEmpty(viewHolder.tvGender, StringFormatUtils.genderToLabel(patient.getPatientGender()));
            TextViewUtils.setTextOrEmpty(viewHolder.tvAge, StringFormatUtils.ageText(patient.getPatientAge(), patient.getAgeUnit()));
        } else {
            viewHolder.tvGender.setText("");
            viewHolder.tvAge.setText("");
        }
        // The disease names are joined with "," as the separator, so the names "Flu" and "Cough"
        // show as "Flu,Cough".
        TextViewUtils.setTextOrEmpty(viewHolder.tvDisease, StringFormatUtils.join(inquiry.getCaseDiseaseNames(), ","));
        // The creation time uses the pattern yyyy-MM-dd HH:mm, so it goes down to minutes and
        // shows no seconds.
        TextViewUtils.setTextOrEmpty(viewHolder.tvTime, DateUtil.formatTime(inquiry.getCreatedTime(), "yyyy-MM-dd HH:mm"));
        bindItemClick(position, viewHolder.itemView);
    }

    /**
     * Keeps the four text views found once in the constructor, so each bind skips the findViewById
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvGender;
        final TextView tvAge;
        final TextView tvDisease;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvGender = itemView.findViewById(R.id.tv_gender);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvDisease = itemView.findViewById(R.id.tv_disease);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
