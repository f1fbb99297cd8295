/*
 * Binds related reports into a three-column vlayout grid, each cell showing the report name and
 * its first attachment as an image. BaseDelegateAdapter inflates getLayoutId, wraps the view with
 * createViewHolder, then calls onBindView for each position, reading the data list. The grid
 * helper takes its item count from that list at the moment createLayoutHelper runs.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.doctorshow.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * @Description 社区展示页-》相关报告列表 适配器
 */
public class DoctorShowRelatedReportAdapter extends BaseDelegateAdapter<PatientHelpDiseaseFactorDetailModel.RelatedReport> {
    public DoctorShowRelatedReportAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.RelatedReport> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // There are three spans per row. With auto expand off, a short last row keeps its cells at
        // one-third width instead of stretching them.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3, data.size());
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_item_relate_report;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        PatientHelpDiseaseFactorDetailModel.RelatedReport relatedReport = data.get(position);
        // 名称
        TextViewUtils.setTextOrEmpty(vh.mTvReportName, relatedReport.name);
        // 图片
        if (!ListUtils.isEmpty(relatedReport.attachments)) {
            ListUtils.get(relatedReport.attachments, 0);
            ImageLoader2.loadOriginal(context, relatedReport.attachments.get(0), vh.mIvReportImage);
            setClickListeners(position, new View[]{vh.mIvReportImage});
        } else {
            vh.mIvReportImage.setImageDrawable(null);
            vh.mIvReportImage.setOnClickListener(null);
            vh.mIvReportImage.setClickable(false);
        }
        // 空行
        if (position % 3 == 0) {
            vh.mVHolder16.setVisibility(View.VISIBLE);
        } else {
            vh.mVHolder16.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_name)
        TextView mTvReportName;
        @BindView(R.id.iv_report_image)
        RoundAngleImageView mIvReportImage;
        @BindView(R.id.holder_16)
        View mVHolder16;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
