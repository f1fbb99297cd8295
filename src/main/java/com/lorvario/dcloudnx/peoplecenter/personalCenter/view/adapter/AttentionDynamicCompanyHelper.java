/*
 * Shows one company news entry in the followed feed. Each row is inflated from the company item
 * layout and wrapped in a ViewHolder whose fields ButterKnife binds. It is then filled from the
 * companyNewsDTO of the model at that position. The cover image, title and summary are each shown
 * only when their text is neither empty nor null, and a tap on the row opens the company news
 * detail web page built from the entry's sourceId. The view type returned here differs from the
 * ones returned by the news and video helpers in this package.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

/**
 * 关注页 企业资讯
 */
public class AttentionDynamicCompanyHelper extends BaseAdapter3<AttentionDynamicModel> {
    /**
     * The list goes to BaseAdapter3 and is read back as data, indexed by position in
     * bindViewHolder.
     */
    public AttentionDynamicCompanyHelper(List<AttentionDynamicModel> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_center_item_attention_dynamic_company;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on newViewHolder, which only ever creates this ViewHolder type.
        final ViewHolder holder = (ViewHolder) viewHolder;
        AttentionDynamicModel model = data.get(position);
        AttentionDynamicModel.CompanyNewsDTO info = model.companyNewsDTO;

        // With no companyNewsDTO nothing in the row is touched, so its views and click listener
        // keep whatever an earlier binding of this reused holder set.
        if (info != null) {
            // 头像
            ImageLoader2.loadAvatarByGender(context, info.logo, holder.ivUserIcon);
            // 用户名
            TextViewUtils.setTextOrEmpty(holder.tvUserName, info.companyName);
            // 图片
            if (!StringFormatUtils.isEmptyOrNull(info.coverImg)) {
                // Visibility is set in both branches because holders are reused: a row that hid
                // the image for one entry has to show it again for an entry that has a cover.
                holder.ivCompanyDynamicImg.setVisibility(View.VISIBLE);
                ImageLoader2.load(context, info.coverImg, holder.ivCompanyDynamicImg);
            } else {
                holder.ivCompanyDynamicImg.setVisibility(View.GONE);
                ImageLoader2.load(context, "", holder.ivCompanyDynamicImg);
            }
            // 标题
            if (!StringFormatUtils.isEmptyOrNull(info.title)) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(holder.tvTitle, info.title);
            } else {
                // The title is both hidden and cleared, so no earlier entry's title is left behind
                // in the reused view.
                holder.tvTitle.setVisibility(View.GONE);
                TextViewUtils.setTextOrEmpty(holder.tvTitle, "");
            }
            // 内容
            if (!StringFormatUtils.isEmptyOrNull(info.summary)) {
                holder.tvContent.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(holder.tvContent, info.summary);
            } else {
                // The summary is cleared and hidden just as the title is. Only the order of the
                // two steps differs, and both happen within the same bind.
                TextViewUtils.setTextOrEmpty(holder.tvContent, "");
                holder.tvContent.setVisibility(View.GONE);
            }
            // 时间
            TextViewUtils.setTextOrEmpty(holder.tvTime, DateUtil.formatTime(model.createTime));
            // item 点击事件:打开详情
            holder.itemView.setOnClickListener(v -> openSourceDetail(model, v));


        }


    }

    private void openSourceDetail(AttentionDynamicModel model, View v) {
        // The detail address is COMPANY_NEWS_DETAIL_FORMAT with sourceId substituted by
        // String.format; COMPANY_NEWS_DETAIL is passed as the argument before it.
        WebNavigator.openWebLegacy(context, H5Urls.MiscH5Urls.COMPANY_NEWS_DETAIL,
                String.format(H5Urls.MiscH5Urls.COMPANY_NEWS_DETAIL_FORMAT, model.sourceId));

    }

    @Override
    public int getItemViewType() {
        // This is 1004, against 1006 for the news helper and 1002 for the video helper.
        return 1004;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching _ViewBinding
     * class, which finds each view by id in the row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.layout.notification_template_custom_big)
        ImageView ivUserIcon;
        @BindView(R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(com.lorvario.dcloudnx.R.layout.item_relation_user)
        RatioImageView ivCompanyDynamicImg;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
