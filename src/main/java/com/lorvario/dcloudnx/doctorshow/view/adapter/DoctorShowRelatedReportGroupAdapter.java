/*
 * Supplies the sticky section header placed above the related-report grid. It binds no report
 * data. The list only decides whether the header exists, and its single row shows a fixed title
 * and a visible divider.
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
 * @Description 社区展示页-》相关报告 适配器
 */
public class DoctorShowRelatedReportGroupAdapter extends BaseDelegateAdapter<PatientHelpDiseaseFactorDetailModel.RelatedReport> {

    public DoctorShowRelatedReportGroupAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.RelatedReport> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // The sticky helper keeps this header pinned at the edge of the list while the content
        // scrolls past it.
        return new StickyLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // There is one header row when at least one report exists and none when the list is empty,
        // so an empty section leaves no stray title.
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
        vh.mTvCategoty.setText(R.string.doctor_show_related_report);
        vh.mVLine.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemViewType(int position) {
        return 12;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category)
        TextView mTvCategoty;
        @BindView(R.id.v_line)
        View mVLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
