/*
 * Shows one row per disease entry, each with the disease definition and a detail text that is
 * handed to the base class as a clickable view. The overrides supply the layout id, the holder
 * type, the per-position binding and a fixed view type, and the base adapter works with these.
 * Rows are stacked by a linear layout helper, unlike the sticky group headers.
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
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;

import java.util.List;

/**
 * @Description: 患者帮查询详情疾病介绍代理adapter
 */

public class DoctorShowDiseaseIntroduceAdapter extends BaseDelegateAdapter<PatientHelpDiseaseFactorDetailModel.DiseaseInfo> {


    public DoctorShowDiseaseIntroduceAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.DiseaseInfo> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_item_disease_introduce;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DoctorShowDiseaseIntroduceAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DoctorShowDiseaseIntroduceAdapter.ViewHolder realHolder = (DoctorShowDiseaseIntroduceAdapter.ViewHolder) holder;

        // Positions index data directly, and getItemCount is not overridden here as it is in the
        // one-row adapters, so each position maps to its own element.
        PatientHelpDiseaseFactorDetailModel.DiseaseInfo diseaseInfo = data.get(position);
        TextViewUtils.setTextOrEmpty(realHolder.mTvDiseaseIntroduce, diseaseInfo.diseaseDefinition);

        // Only the detail text is passed, with this row's position, to the base class's click
        // wiring; the introduction text is not passed.
        setClickListeners(position, new View[]{realHolder.mTvDiseaseDetail});
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the fixed type 3. The other adapters shown return 1, 7, 13, 14
        // and 15, so holders of different layouts are recycled separately.
        return 3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_disease_introduce)
        TextView mTvDiseaseIntroduce;
        @BindView(R2.id.tv_show_disease_detail)
        TextView mTvDiseaseDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
