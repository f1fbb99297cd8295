/*
 * Shows a sticky header titled with the indicator-warning string above the indicator rows. It
 * renders at most one item: present when its indicator list is non-empty, absent otherwise.
 * Passing the same list as the row adapter keeps the header tied to those rows.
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
import com.common.base.app.SessionStore;
import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.doctorshow.R;

import java.util.List;

/**
 * @Description: 指标警示group分组
 */

public class DoctorShowIndicatorWarnGroupAdapter extends BaseDelegateAdapter<PatientHelpDiseaseFactorDetailModel.PatientHelpDiseaseFactorDetail> {

    public DoctorShowIndicatorWarnGroupAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.PatientHelpDiseaseFactorDetail> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new StickyLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Twelve indicators still give 1, and an empty list gives 0, so no empty header is drawn.
        return data.size() > 0 ? 1 : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_group_indicate;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DoctorShowIndicatorWarnGroupAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DoctorShowIndicatorWarnGroupAdapter.ViewHolder realHolder = (DoctorShowIndicatorWarnGroupAdapter.ViewHolder) holder;

        // The title is read through SessionStore rather than the adapter's context; the list
        // contents are never read, only its size.
        realHolder.mTvCategoty.setText(SessionStore.getInstance().getString(R.string.doctor_show_indicate_warn));
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type 7, distinct from the 1 used by the indicator rows, so header and row
        // holders are recycled separately.
        return 7;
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
