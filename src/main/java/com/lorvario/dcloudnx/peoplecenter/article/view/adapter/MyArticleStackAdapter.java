/*
 * Adapter for a compact article list in which each MyAcademic row shows only its title and a
 * formatted update date. getLayoutRes and createViewHolder give the row layout and holder.
 * bindItemViewHolder fills a holder and wires its click through bindItemClick from
 * LoadMoreAdapter.
 */
package com.lorvario.dcloudnx.peoplecenter.article.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.MyAcademic;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

/**
 * 描述：文章适配器
 */

public class MyArticleStackAdapter extends LoadMoreAdapter<MyAcademic> {

    public MyArticleStackAdapter(Context context, List<MyAcademic> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_article_my_publish;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        // Positions at or past the end of the data leave the holder as it is and get no click
        // binding.
        if (position < data.size()){
            MyAcademic news = data.get(position);
            TextViewUtils.setTextOrEmpty(viewHolder.mTvName,news.title);
            // The raw updateTime string is passed as is to DateUtil.formatDate.
            TextViewUtils.setTextOrEmpty(viewHolder.mTvDate, DateUtil.formatDate(news.updateTime));
            bindItemClick(position, viewHolder.itemView);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_date)
        TextView mTvDate;

        Holder(View view) {
            super(view);
            // Binds both fields from the row view before the holder is used.
            ButterKnife.bind(this,view);
        }
    }
}
