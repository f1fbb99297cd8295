/*
 * Shows a single sticky header above the disease-introduction rows. Its title is a string resource
 * followed by an optional suffix. The header appears only when the disease list is non-empty. Its
 * bottom divider shows only when the related-report list given at construction has entries. Both
 * extra values are set at construction and only read during binding.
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
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 患者帮疾病介绍group分组
 */

public class DoctorShowDiseaseIntroduceGroupAdapter extends BaseDelegateAdapter<PatientHelpDiseaseFactorDetailModel.DiseaseInfo> {

    /**
     * 标题后缀
     */
    private String titleSuffix = "";


    /**
     * Starts as an empty list, so the two-argument constructor leaves the divider hidden; the
     * four-argument constructor replaces it.
     */
    private List<PatientHelpDiseaseFactorDetailModel.RelatedReport> relatedReports = new ArrayList<>();

    public DoctorShowDiseaseIntroduceGroupAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.DiseaseInfo> data) {
        super(context, data);
    }

    public DoctorShowDiseaseIntroduceGroupAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.DiseaseInfo> data, String titleSuffix, List<PatientHelpDiseaseFactorDetailModel.RelatedReport> relatedReports) {
        super(context, data);
        // A null suffix would be appended as the text null by string concatenation in onBindView.
        this.titleSuffix = titleSuffix;
        this.relatedReports = relatedReports;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new StickyLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Collapses the list to one header row: three diseases give a count of 1, and an empty
        // list gives 0, which hides the header.
        return data.size() > 0 ? 1 : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_group_indicate;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DoctorShowDiseaseIntroduceGroupAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DoctorShowDiseaseIntroduceGroupAdapter.ViewHolder realHolder = (DoctorShowDiseaseIntroduceGroupAdapter.ViewHolder) holder;

        // With the default empty suffix, the title is just the resource string.
        realHolder.mTvCategoty.setText(SessionStore.getInstance().getString(R.string.doctor_show_about) + titleSuffix);

        // Both branches set visibility, so a recycled header never keeps a divider state from an
        // earlier bind.
        if (!ListUtils.isEmpty(relatedReports)) {
            realHolder.mVLineBigBottom.setVisibility(View.VISIBLE);
        } else {
            realHolder.mVLineBigBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 13;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category)
        TextView mTvCategoty;
        @BindView(R.id.v_line_big_bottom)
        View mVLineBigBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
