/*
 * Builds one card per appended record entry and stacks the cards into a given LinearLayout. Two
 * entry points take different bean types, HealthInquireAppend and InquireAppendBean, but follow
 * the same path. For each item they inflate the append layout, bind an AddAppendViewHolder, and
 * write the time line and the description. They then fill the report and treatment photo strips,
 * toggle each section's header and line, and add the card. Clicking a photo opens an image pager
 * at the clicked position. The parent is only appended to, so calling a method twice adds the
 * cards twice.
 */
package com.lorvario.dcloudnx.healthRecord.view.addview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.BigImgBean;
import com.common.base.model.healthRecord.HealthInquireAppend;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.PhotoShowView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.galbetra.android.lib.util.DateUtil;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

import java.util.List;

public class AddAppendView {

    /**
     * Adds one card per HealthInquireAppend in list order; a null list adds nothing and an empty
     * list loops zero times. Unlike addInquireAppendViews, some views here are only hidden or only
     * shown, and the other case is left to the inflated layout.
     */
    public static void addAppendViews(Context mContext, List<HealthInquireAppend> inquireAppendBeans, LinearLayout llAppendContent) {
        if (inquireAppendBeans == null) {
            return;
        }
        for (int i = 0; i < inquireAppendBeans.size(); i++) {
            HealthInquireAppend item = inquireAppendBeans.get(i);
            //添加背景布局
            View addAppendView = LayoutInflater.from(mContext).inflate(R.layout.health_record_append_patient_special_show, null);
            // The card was inflated with a null parent, so the XML root's layout_ attributes are
            // not applied; it gets default LinearLayout params when added at the end of the loop.
            // Each card gets its own fresh holder.
            AddAppendViewHolder addAppendViewHolder = new AddAppendViewHolder(addAppendView);

            //添加的时间
            TextViewUtils.setTextOrEmpty(addAppendViewHolder.tvAppendTime, mContext.getString(R.string.health_record_append_time) + DateUtil.format(item.getCreateTime(), DateUtil.DATE_FORMAT));
            //疾病描述
            if (!StringFormatUtils.isEmptyOrNull(item.getAppendDescription())) {
                // With a description present, only the text is set; the title and line_append_time
                // keep their layout visibility.
                TextViewUtils.setTextOrEmpty(addAppendViewHolder.tvDiseaseContentAppend, item.getAppendDescription());
            } else {
                // No description: the text, the line_append_time view and the title are all set to
                // GONE, so the block takes no space.
                addAppendViewHolder.tvDiseaseContentAppend.setVisibility(View.GONE);
                addAppendViewHolder.lineAppendTime.setVisibility(View.GONE);
                addAppendViewHolder.tvDiseaseDesTitle.setVisibility(View.GONE);
            }
            //附图
            if (item.getAppendReport() == null || item.getAppendReport().size() == 0) {
                addAppendViewHolder.photoShowViewAppend.setVisibility(View.GONE);
            } else {
                // The click callback receives a BigImgBean from this strip, whose image list and
                // index drive the preview.
                addAppendViewHolder.photoShowViewAppend.setImageUrls(item.getAppendReport()).setClickCallback(bean -> {
                    previewAppendReport(mContext, bean);
                });
            }
            // The left part holds only when the report list is non-null and non-empty. For
            // example, a null report list with report description "x" gives true, so the header
            // and line show even though the photo strip was hidden above.
            if ((item.getAppendReport() != null && (item.getAppendReport() == null || item.getAppendReport().size() != 0)) || !TextUtils.isEmpty(item.getAppendReportDescription())) {
                addAppendViewHolder.lineAppendContent.setVisibility(View.VISIBLE);
                addAppendViewHolder.tvPatientRelationPhoto.setVisibility(View.VISIBLE);
            } else {
                addAppendViewHolder.lineAppendContent.setVisibility(View.GONE);
                addAppendViewHolder.tvPatientRelationPhoto.setVisibility(View.GONE);
            }
            //是否有治疗图片或者描述
            if ((item.getAppendTreatment() != null && (item.getAppendTreatment() == null || item.getAppendTreatment().size() != 0)) || !TextUtils.isEmpty(item.getAppendTreatmentDescription())) {
                addAppendViewHolder.lineTreatment.setVisibility(View.VISIBLE);
                addAppendViewHolder.tvPatientTreatmentImg.setVisibility(View.VISIBLE);
            } else {
                addAppendViewHolder.lineTreatment.setVisibility(View.GONE);
                addAppendViewHolder.tvPatientTreatmentImg.setVisibility(View.GONE);
            }

            //报告描述
            if (!TextUtils.isEmpty(item.getAppendReportDescription())) {
                // Set only when text exists; an empty or null description leaves tvReportDesAppend
                // as the layout inflated it.
                addAppendViewHolder.tvReportDesAppend.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(addAppendViewHolder.tvReportDesAppend, item.getAppendReportDescription());
            }

            //治疗图片
            if (item.getAppendTreatment() == null || item.getAppendTreatment().size() == 0) {
                // A null or empty treatment list hides the treatment strip; otherwise its clicks
                // open the pager on that strip's images.
                addAppendViewHolder.treatmentPhotoShowViewAppend.setVisibility(View.GONE);
            } else {
                addAppendViewHolder.treatmentPhotoShowViewAppend.setImageUrls(item.getAppendTreatment()).setClickCallback(bean -> {
                    previewAppendTreatment(mContext, bean);
                });
            }
            //治疗描述
            if (!TextUtils.isEmpty(item.getAppendTreatmentDescription())) {
                // As with the report description, empty text leaves this view at its layout
                // default.
                addAppendViewHolder.tvTreatmentDesAppend.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(addAppendViewHolder.tvTreatmentDesAppend, item.getAppendTreatmentDescription());
            }

            //将整体布局添加到父布局
            llAppendContent.addView(addAppendView);
        }
    }

    //附图预览
    private static void previewAppendReport(Context mContext, BigImgBean bean) {
        // Opens the pager on the clicked bean's image list, starting at the clicked position.
        ImagePagerLauncher.startImagePager(mContext, bean.absolutelyImgList, bean.position);
    }

    //治疗图片预览
    private static void previewAppendTreatment(Context mContext, BigImgBean bean) {
        ImagePagerLauncher.startImagePager(mContext, bean.absolutelyImgList, bean.position);
    }

    /**
     * Adds one card per InquireAppendBean; a null list adds nothing. Every section here sets
     * visibility both ways, so each view's state follows from the bean alone. When isEmptyOrNull
     * flags the content, the title, line and text are all hidden; otherwise the title and line are
     * made visible.
     */
    public static void addInquireAppendViews(Context mContext, List<InquireAppendBean> inquireAppendBeans, LinearLayout llAppendContent) {
        if (inquireAppendBeans == null) {
            return;
        }
        for (int i = 0; i < inquireAppendBeans.size(); i++) {
            InquireAppendBean inquireAppendBean = inquireAppendBeans.get(i);
            //添加背景布局
            View addAppendView = LayoutInflater.from(mContext).inflate(R.layout.health_record_append_patient_special_show, null);
            AddAppendViewHolder addAppendViewHolder = new AddAppendViewHolder(addAppendView);

            //添加的时间
            TextViewUtils.setTextOrEmpty(addAppendViewHolder.tvAppendTime, mContext.getString(R.string.health_record_append_time) + DateUtil.format(inquireAppendBean.getCreatedTime(), DateUtil.DATE_FORMAT));
            //疾病描述
            if (!StringFormatUtils.isEmptyOrNull(inquireAppendBean.getContent())) {
                // Title and line are made visible explicitly here instead of relying on the
                // layout's initial visibility.
                addAppendViewHolder.tvDiseaseDesTitle.setVisibility(View.VISIBLE);
                addAppendViewHolder.lineAppendTime.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(addAppendViewHolder.tvDiseaseContentAppend, inquireAppendBean.getContent());
            } else {
                addAppendViewHolder.tvDiseaseDesTitle.setVisibility(View.GONE);
                addAppendViewHolder.lineAppendTime.setVisibility(View.GONE);
                addAppendViewHolder.tvDiseaseContentAppend.setVisibility(View.GONE);
            }
            //附图
            if (inquireAppendBean.getPictures() == null || inquireAppendBean.getPictures().size() == 0) {
                addAppendViewHolder.photoShowViewAppend.setVisibility(View.GONE);
            } else {
                addAppendViewHolder.photoShowViewAppend.setImageUrls(inquireAppendBean.getPictures()).setClickCallback(bean -> {
                    previewPictures(mContext, bean);
                });
            }

            // Shows the picture header when the picture list is non-null and non-empty, or the
            // picture description has text. For example, an empty list with an empty description
            // hides the header and line, while one picture with no text shows them.
            if ((inquireAppendBean.getPictures() != null && (inquireAppendBean.getPictures() == null || inquireAppendBean.getPictures().size() != 0)) || !TextUtils.isEmpty(inquireAppendBean.getPicturesDescription())) {
                addAppendViewHolder.lineAppendContent.setVisibility(View.VISIBLE);
                addAppendViewHolder.tvPatientRelationPhoto.setVisibility(View.VISIBLE);
            } else {
                addAppendViewHolder.lineAppendContent.setVisibility(View.GONE);
                addAppendViewHolder.tvPatientRelationPhoto.setVisibility(View.GONE);
            }
            //是否有治疗图片或者描述
            if ((inquireAppendBean.getTreatmentImgs() != null && (inquireAppendBean.getTreatmentImgs() == null || inquireAppendBean.getTreatmentImgs().size() != 0)) || !TextUtils.isEmpty(inquireAppendBean.getTreatmentDescription())) {
                addAppendViewHolder.lineTreatment.setVisibility(View.VISIBLE);
                addAppendViewHolder.tvPatientTreatmentImg.setVisibility(View.VISIBLE);
            } else {
                addAppendViewHolder.lineTreatment.setVisibility(View.GONE);
                addAppendViewHolder.tvPatientTreatmentImg.setVisibility(View.GONE);
            }

            //报告描述
            if (!TextUtils.isEmpty(inquireAppendBean.getPicturesDescription())) {
                addAppendViewHolder.tvReportDesAppend.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(addAppendViewHolder.tvReportDesAppend, inquireAppendBean.getPicturesDescription());
            } else {
                // Hidden when empty, where the HealthInquireAppend path leaves this view
                // untouched.
                addAppendViewHolder.tvReportDesAppend.setVisibility(View.GONE);
            }

            //治疗图片
            if (inquireAppendBean.getTreatmentImgs() == null || inquireAppendBean.getTreatmentImgs().size() == 0) {
                addAppendViewHolder.treatmentPhotoShowViewAppend.setVisibility(View.GONE);
            } else {
                // Clicks come from the treatment strip, so the pager gets that strip's bean and
                // not the pictures strip's.
                addAppendViewHolder.treatmentPhotoShowViewAppend.setImageUrls(inquireAppendBean.getTreatmentImgs()).setClickCallback(bean -> {
                    previewTreatmentImgs(mContext, bean);
                });
            }
            //治疗描述
            if (!TextUtils.isEmpty(inquireAppendBean.getTreatmentDescription())) {
                addAppendViewHolder.tvTreatmentDesAppend.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(addAppendViewHolder.tvTreatmentDesAppend, inquireAppendBean.getTreatmentDescription());
            } else {
                addAppendViewHolder.tvTreatmentDesAppend.setVisibility(View.GONE);
            }

            //将整体布局添加到父布局
            llAppendContent.addView(addAppendView);
        }
    }

    //附图预览
    private static void previewPictures(Context mContext, BigImgBean bean) {
        // This is the same pager launch as the report previews; only the calling strip differs.
        ImagePagerLauncher.startImagePager(mContext, bean.absolutelyImgList, bean.position);
    }

    //治疗图片预览
    private static void previewTreatmentImgs(Context mContext, BigImgBean bean) {
        ImagePagerLauncher.startImagePager(mContext, bean.absolutelyImgList, bean.position);
    }

    /**
     * Plain holder for one append card, not tied to a RecyclerView. ButterKnife.bind in the
     * constructor fills the fields through AddAppendView$AddAppendViewHolder_ViewBinding, and the
     * Unbinder it returns is not stored.
     */
    static class AddAppendViewHolder {
        @BindView(R2.id.ll_item_patient_upload_show)
        RelativeLayout llItemPatientUploadShow;
        @BindView(R2.id.tv_append_time)
        TextView tvAppendTime;
        /**
         * The line_* fields are plain Views that are toggled together with their section headers.
         */
        @BindView(R2.id.line_append_time)
        View lineAppendTime;
        @BindView(R2.id.tv_disease_des_title)
        TextView tvDiseaseDesTitle;
        @BindView(R2.id.tv_disease_content_append)
        TextView tvDiseaseContentAppend;
        @BindView(R2.id.line_append_content)
        View lineAppendContent;
        @BindView(R2.id.tv_patient_relation_photo)
        TextView tvPatientRelationPhoto;
        @BindView(R2.id.photo_show_view_append)
        PhotoShowView photoShowViewAppend;
        @BindView(R2.id.tv_report_des_append)
        TextView tvReportDesAppend;
        @BindView(R2.id.line_treatment)
        View lineTreatment;
        @BindView(R2.id.tv_patient_treatment_img)
        TextView tvPatientTreatmentImg;
        @BindView(R2.id.treatment_photo_show_view_append)
        PhotoShowView treatmentPhotoShowViewAppend;
        @BindView(R2.id.tv_treatment_des_append)
        TextView tvTreatmentDesAppend;

        AddAppendViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
