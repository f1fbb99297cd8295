/*
 * Renders a company-news row of the attention feed from the item's companyNewsDTO. Cover image,
 * title and summary are each shown when non-empty and hidden otherwise, and the time comes from
 * the item. A tap opens the news detail page through WebNavigator using the item's sourceId.
 * getItemViewType reports TYPE_COMPANY.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.constant.H5Urls;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.common.base.view.widget.RatioImageView;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class AttentionDynamicCompanyNewHelper extends BaseAdapter3<AttentionDynamicModel> {

    public AttentionDynamicCompanyNewHelper(List<AttentionDynamicModel> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_center_item_attention_dynamic_company;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttentionDynamicCompanyNewHelper.ViewHolder viewHolder = (AttentionDynamicCompanyNewHelper.ViewHolder) holder;
        AttentionDynamicModel attentionDynamicModel = data.get(position);
        AttentionDynamicModel.CompanyNewsDTO companyNewsDTO = attentionDynamicModel.companyNewsDTO;
        // Every step, including the time and the click listener, sits inside this check; with a
        // null companyNewsDTO the holder keeps whatever an earlier bind put there.
        if (companyNewsDTO != null) {
            // The cover, title and summary follow one pattern: a non-empty value shows the view
            // and fills it, and a null or empty value hides it.
            if (!StringFormatUtils.isEmptyOrNull(companyNewsDTO.coverImg)) {
                viewHolder.ivCompanyDynamicImg.setVisibility(View.VISIBLE);
                ImageLoader2.load(context, companyNewsDTO.coverImg, viewHolder.ivCompanyDynamicImg);
            } else {
                viewHolder.ivCompanyDynamicImg.setVisibility(View.GONE);
                ImageLoader2.load(context, "", viewHolder.ivCompanyDynamicImg);
            }

            if (!StringFormatUtils.isEmptyOrNull(companyNewsDTO.title)) {
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, companyNewsDTO.title);
            } else {
                viewHolder.tvTitle.setVisibility(View.GONE);
                // Clearing the text while hiding keeps a reused holder from carrying the last
                // item's title.
                TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, "");
            }

            if (!StringFormatUtils.isEmptyOrNull(companyNewsDTO.summary)) {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(viewHolder.tvContent, companyNewsDTO.summary);
            } else {
                // Here the text is cleared before the view is hidden, the reverse order of the
                // title branch; the end state is the same.
                TextViewUtils.setTextOrEmpty(viewHolder.tvContent, "");
                viewHolder.tvContent.setVisibility(View.GONE);
            }

            // Unlike the article and case rows, the time is written only when companyNewsDTO is
            // present.
            TextViewUtils.setTextOrEmpty(viewHolder.tvTime, DateUtil.formatDate(attentionDynamicModel.createTime));

            // The lambda captures this position's model, so the tap uses the sourceId of the item
            // bound last.
            viewHolder.itemView.setOnClickListener(v -> openCompanyNews(attentionDynamicModel, v));
        }
}

    private void openCompanyNews(AttentionDynamicModel attentionDynamicModel, View v) {
        // The detail path comes from String.format over COMPANY_NEWS_DETAIL_FORMAT with the item's
        // sourceId, and it opens under the COMPANY_NEWS_DETAIL title.
        WebNavigator.openWebLegacy(context, H5Urls.MiscH5Urls.COMPANY_NEWS_DETAIL, String.format(H5Urls.MiscH5Urls.COMPANY_NEWS_DETAIL_FORMAT,attentionDynamicModel.sourceId));
    }

    @Override
    public int getItemViewType() {
        return AttentionDynamicAdapter.TYPE_COMPANY;
    }

    /**
     * Fields are filled by the matching binding class through ButterKnife.bind, and the annotation
     * ids must match the ids that class looks up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_company_dynamic_img)
        RatioImageView ivCompanyDynamicImg;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
