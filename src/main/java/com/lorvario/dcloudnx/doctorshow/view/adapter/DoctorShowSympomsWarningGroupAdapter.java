/*
 * Provides the sticky title row over the symptom and sign warning list. The data list only decides
 * whether the header appears. The row shows a fixed string resource and, unlike the related-report
 * header built on the same layout, binds no divider view.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.doctorshow.R;

import java.util.List;

/**
 * @Description 社区展示页-》症状体征预警 适配器
 */
public class DoctorShowSympomsWarningGroupAdapter extends BaseDelegateAdapter<PatientHelpDiseaseFactorDetailModel.HealthDaily> {

    public DoctorShowSympomsWarningGroupAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.HealthDaily> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // Keeps the title pinned at the list edge while this section scrolls beneath it.
        return new StickyLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Yields one row for any non-empty list and zero for an empty one, so five records still
        // give a single header.
        return data.size() > 0 ? 1 : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_group_indicate;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.mTvCategoty.setText(R.string.doctor_show_symptoms_warn);
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category)
        TextView mTvCategoty;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
