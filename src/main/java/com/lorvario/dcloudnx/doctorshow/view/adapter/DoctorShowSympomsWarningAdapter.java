/*
 * Shows each daily health record of the symptom and sign warning section as one text line in a
 * vertical vlayout list. onBindView joins the record's values into a single string. A wide bottom
 * line marks the end of the section and appears on the last row only.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.doctorshow.R;

import java.util.List;

/**
 * @Description 社区展示页-》症状体征预警列表 适配器
 */
public class DoctorShowSympomsWarningAdapter extends BaseDelegateAdapter<PatientHelpDiseaseFactorDetailModel.HealthDaily> {
    public DoctorShowSympomsWarningAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.HealthDaily> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_item_symptoms_warning;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        PatientHelpDiseaseFactorDetailModel.HealthDaily data1 = data.get(position);
        // The values are joined with a full-width comma, so values A and B become the single line
        // "A，B".
        TextViewUtils.setTextOrEmpty(vh.mTvSymptomsWarning, StringFormatUtils.join(data1.dataValue,"，"));
        // Only the final row shows the bottom line. With three records, position 2 equals size − 1
        // and shows it, while positions 0 and 1 hide it. Both branches set visibility because
        // holders are recycled.
        if (position == data.size() - 1) {
            vh.mVline.setVisibility(View.VISIBLE);
        } else {
            vh.mVline.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_symptoms_warning)
        TextView mTvSymptomsWarning;
        @BindView(R.id.v_line_big_bottom)
        View mVline;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
