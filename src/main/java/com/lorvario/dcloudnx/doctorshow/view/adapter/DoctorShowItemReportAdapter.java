/*
 * Shows a list of related reports, each row giving a report name and the image of its first
 * attachment. It extends LoadMoreAdapter: getLayoutRes names the row layout, createViewHolder
 * wraps an inflated row in the nested ViewHolder, and bindItemViewHolder fills that holder from
 * the item at the same position. The data list and context it reads come from the base class. The
 * holder's fields are filled by ButterKnife when the holder is built.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class DoctorShowItemReportAdapter extends LoadMoreAdapter<PatientHelpDiseaseFactorDetailModel.RelatedReport> {

    public DoctorShowItemReportAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.RelatedReport> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.doctor_show_item_relate_report;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createViewHolder returning this ViewHolder for item rows.
        final ViewHolder viewHolder = (ViewHolder) holder;

        PatientHelpDiseaseFactorDetailModel.RelatedReport relatedReport = data.get(position);

        TextViewUtils.setTextOrEmpty(viewHolder.mTvReportName, relatedReport.name);
        // Only the first attachment is used. Rows with a null or empty attachment list get their
        // image and item click cleared.
        if (!ListUtils.isEmpty(relatedReport.attachments)) {
            ImageLoader2.load(context, relatedReport.attachments.get(0), viewHolder.mIvReportImage);

            // The click binding gets this row's position and is attached to the image view, so a
            // row is clickable only while it has an image.
            bindItemClick(position, viewHolder.mIvReportImage);
        } else {
            // Holders are recycled, so without this reset a row with no attachments would keep the
            // previous row's image and click handler.
            viewHolder.mIvReportImage.setImageDrawable(null);
            viewHolder.mIvReportImage.setOnClickListener(null);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 3, so all rows of this adapter share one view type
        // whatever their content.
        return 3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_report_name)
        TextView mTvReportName;
        @BindView(R.id.iv_report_image)
        ImageView mIvReportImage;


        /**
         * ButterKnife.bind must run here, before bindItemViewHolder reads mTvReportName and
         * mIvReportImage.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
