/*
 * Shows a list of plain strings in a load-more list, with one TextView per row. LoadMoreAdapter
 * inflates the simple list layout, takes holders from createViewHolder and calls
 * bindItemViewHolder for each position. Row taps go through the base class's bindItemClick with
 * that position.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;

import java.util.List;

public class SimpleListAdapter extends LoadMoreAdapter<String> {
    public SimpleListAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_simple_list;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new SimpleListAdapter.ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SimpleListAdapter.ViewHolder holder = (SimpleListAdapter.ViewHolder) viewHolder;
        // Positions at or beyond the list size are left unbound; with 3 strings, position 3 sets
        // neither text nor click.
        if (this.data.size() > position) {
            String text = this.data.get(position);
            TextViewUtils.setTextOrEmpty(holder.mTvText, text);
            // The click is wired only for positions that have a string, after the text is set.
            bindItemClick(position, holder.itemView);
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_text)
        TextView mTvText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
