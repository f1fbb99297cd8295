/*
 * Shows a list of IListModel items as single-text rows on top of LoadMoreAdapter. The base class
 * inflates the layout given by getLayoutRes and wraps each row with createViewHolder. It then
 * calls bindItemViewHolder for each position, which writes the item name and hooks the whole row
 * up for item clicks.
 */
package com.lorvario.dcloudnx.others.tools.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.IListModel;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.dcloudnx.others.R2;

import java.util.List;

public class CustomListAdapter extends LoadMoreAdapter<IListModel> {

    public CustomListAdapter(Context context, List<IListModel> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ohters_item_single_text;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // position indexes the data list held by LoadMoreAdapter, so it must lie within that
        // list's size.
        TextViewUtils.setTextOrEmpty(h.tvName, data.get(position).getItemName());
        bindItemClick(position, new View[]{h.itemView});
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // tvName stays null until this bind runs, so it has to come before any use of the
            // holder's views.
            ButterKnife.bind(this, itemView);
        }
    }
}
