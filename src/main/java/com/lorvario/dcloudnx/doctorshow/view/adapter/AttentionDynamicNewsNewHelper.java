/*
 * Shows one followed-news entry as a list row. bindViewHolder fills the time and the praise and
 * visit counts from the item itself, and the title and content from its nested news object. A row
 * tap opens that news in a web page. The overrides of BaseAdapter3 supply the layout, the holder
 * and the TYPE_NEWS view type.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.constant.H5Urls;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

/**
 * Description :新关注动态 动态资讯显示
 */
public class AttentionDynamicNewsNewHelper extends BaseAdapter3<AttentionDynamicModel> {


    public AttentionDynamicNewsNewHelper(List<AttentionDynamicModel> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.doctor_show_item_attention_dynamic_news;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AttentionDynamicModel model = data.get(position);
        AttentionDynamicModel.NewsBean newsBean = model.news;
        
        TextViewUtils.setTextOrEmpty(viewHolder.tvTime, DateUtil.formatTime(model.createTime));
        TextViewUtils.setTextOrHide(viewHolder.tvPraiseCount, model.voteCount);
        TextViewUtils.setTextOrHide(viewHolder.tvVisitCount, model.visitCount);
        // With no news object, title and content are not set in this call.
        if (newsBean != null) {
            TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, newsBean.newsTitle);
            TextViewUtils.setTextOrEmpty(viewHolder.tvContent, newsBean.newsContent);
        }
        // Setting the listener on every bind replaces the one from the row's previous item, so a
        // recycled row opens its current news. The lambda captures newsBean, which may be null.
        viewHolder.itemView.setOnClickListener(view -> openNews(newsBean, view));
    
    }

    /**
     * Does nothing for a null bean. Otherwise it fills the NEWS_VIEW pattern with the bean's
     * newsId through String.format and passes it, with NEWS_DETAIL_TITLE, to
     * WebNavigator.openWebLegacy.
     */
    private void openNews(AttentionDynamicModel.NewsBean newsId, View itemView) {
        if (newsId == null) {
            return;
        }
        WebNavigator.openWebLegacy(context, H5Urls.NewsUrls.NEWS_DETAIL_TITLE, String.format(H5Urls.NewsUrls.NEWS_VIEW, newsId.newsId));
    }

    @Override
    public int getItemViewType() {
        return AttentionDynamicAdapter.TYPE_NEWS;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_visit_count)
        TextView tvVisitCount;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_praise_count)
        TextView tvPraiseCount;
        @BindView(R2.id.v_line)
        View vLine;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
