/*
 * Binds each CommonHint to a simple row showing getHintName. Layout inflation and item click
 * dispatch come from LoadMoreAdapter.
 */
package com.common.base.view.widget.business.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.search.CommonHint;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;

import java.util.List;

public class SearchHintAdapter<T extends CommonHint> extends LoadMoreAdapter<T> {

    public SearchHintAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_search_item_search_all_simple;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new SearchHintViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int p) {
        SearchHintViewHolder viewHolder = (SearchHintViewHolder) holder;
        // A null entry returns early and leaves the recycled row unchanged, including its click
        // binding.
        T t = data.get(p);
        if (t == null) {
            return;
        }
        TextViewUtils.setTextOrEmpty(viewHolder.nameView, t.getHintName());
        // Click binding is refreshed on each bind so that it reports the current position p.
        bindItemClick(p, viewHolder.itemView);
    }

    class SearchHintViewHolder extends RecyclerView.ViewHolder {

        TextView typeView;

        TextView nameView;

        public SearchHintViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_type);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
