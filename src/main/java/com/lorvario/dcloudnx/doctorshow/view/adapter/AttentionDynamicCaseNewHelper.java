/*
 * Renders a case row of the attention feed. Time and both counts come from the item. Disease name,
 * diagnosis advice and attachment photos come from its caseSummary. A tap opens the creator's
 * product through PurchaseRouter.openCreatorProductAlt with the same five item fields the article
 * row sends. PhotoGridAdapter is a NineGridAdapter over URL strings: tapping an image starts
 * ImagePagerLauncher at that index, and each image is displayed by loading its URL with
 * ImageLoader2. The row itself shows photos through SingeLinePhotoView, and getItemViewType
 * reports TYPE_CASE.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.common.base.view.widget.SingeLinePhotoView;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.router.navigation.PurchaseRouter;
import com.galbetra.android.lib.util.DateUtil;
import com.gavin.ninegridlayout.NineGridAdapter;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.util.ImagePagerLauncher;

public class AttentionDynamicCaseNewHelper extends BaseAdapter3<AttentionDynamicModel> {

    public AttentionDynamicCaseNewHelper(List<AttentionDynamicModel> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.doctor_show_item_attention_dynamic_case;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttentionDynamicCaseNewHelper.ViewHolder viewHolder = (AttentionDynamicCaseNewHelper.ViewHolder) holder;
        AttentionDynamicModel attentionDynamicModel = data.get(position);
        AttentionDynamicModel.CaseSummaryBean caseSummary = attentionDynamicModel.caseSummary;
        // Set before the caseSummary check, so these follow the current item even without a
        // summary; here both counts use setTextOrHide, unlike the article row's vote count.
        TextViewUtils.setTextOrEmpty(viewHolder.tvTime, DateUtil.formatDate(attentionDynamicModel.createTime));
        TextViewUtils.setTextOrHide(viewHolder.tvPraiseCount, attentionDynamicModel.voteCount);
        TextViewUtils.setTextOrHide(viewHolder.tvVisitCount, attentionDynamicModel.visitCount);
        // Without caseSummary, the title, content and photos are cleared and the click listener
        // is removed.
        if (caseSummary != null) {
            TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, caseSummary.diseaseName);
            TextViewUtils.setTextOrEmpty(viewHolder.tvContent, caseSummary.diagnosisAdvice);
            List<String> attachments = caseSummary.attachments;
            // A null list and an empty list both take the else branch; one or more URLs show the
            // strip with the whole list.
            if (attachments != null && attachments.size() > 0) {
                viewHolder.singeLinePhotoView.setVisibility(View.VISIBLE);
                viewHolder.singeLinePhotoView.setImageToView(attachments);
            } else {
                viewHolder.singeLinePhotoView.setVisibility(View.GONE);
                // An empty list is still passed in, so a reused holder's strip is reset as well as
                // hidden.
                viewHolder.singeLinePhotoView.setImageToView(new ArrayList<>());
            }
            // The lambda captures this position's model; each bind replaces it.
            viewHolder.itemView.setOnClickListener(v -> openCaseDetail(attentionDynamicModel, v));
        } else {
            viewHolder.tvTitle.setText("");
            viewHolder.tvContent.setText("");
            // Here the strip is only hidden and its images are not reset; the time and counts set
            // above remain.
            viewHolder.singeLinePhotoView.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * The view argument is not read; the router gets creator, score, purchase flag, subject code
     * and source id from the captured model.
     */
    private void openCaseDetail(AttentionDynamicModel attentionDynamicModel, View view) {
        PurchaseRouter.openCreatorProductAlt(context ,
                attentionDynamicModel.createBy ,
                attentionDynamicModel.score,
                attentionDynamicModel.purchased,
                attentionDynamicModel.subjectCode ,
                attentionDynamicModel.sourceId);
    }


    @Override
    public int getItemViewType() {
        return AttentionDynamicAdapter.TYPE_CASE;
    }

    /**
     * Overrides the two methods of NineGridAdapter for a list of URL strings.
     */
    private static class PhotoGridAdapter extends NineGridAdapter<String> {

        /**
         * Context and URL list go straight to NineGridAdapter, which calls the two overrides
         * below.
         */
        public PhotoGridAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected void onItemImageClick(Context context, int i, List<String> list) {
            // A null list or a negative index does nothing; i = 0 is accepted as the first image.
            if (list != null && i > -1) {
                // ImagePagerLauncher.startImagePager gets a new ArrayList holding the same URLs in
                // the same order, never the caller's list. For example, three URLs and i = 1 give
                // a three-entry copy and index 1.
                ArrayList<String> urls = new ArrayList<>();
                // The size is read once before copying.
                int n = list.size();
                for (int idx = 0; idx < n; idx++) {
                    urls.add(list.get(idx));
                }
                ImagePagerLauncher.startImagePager(context, urls ,i);
            }
        }

        @Override
        public void onDisplayImage(Context context, ImageView imageView, String s) {
            // Each grid cell gets one URL string s and hands it to ImageLoader2 together with that
            // cell's view.
            ImageLoader2.load(context , s , imageView);
        }

    }

    /**
     * Fields are filled by the matching binding class through ButterKnife.bind, and each
     * annotation id must match the id that class looks up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.single_line_photo_view)
        SingeLinePhotoView singeLinePhotoView;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_visit_count)
        TextView tvVisitCount;
        @BindView(R.id.tv_praise_count)
        TextView tvPraiseCount;
        @BindView(R.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
