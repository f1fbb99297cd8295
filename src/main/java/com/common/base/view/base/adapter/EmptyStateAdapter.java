/*
 * Placeholder item for an empty list. It inflates the empty-helper layout into a holder that
 * carries no data, and it reports TYPE_EMPTY as its view type. Its item count still comes from the
 * list given to the constructor.
 */
package com.common.base.view.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.R;

import java.util.List;

/**
 * 空数据辅助
 */
public class EmptyStateAdapter extends BaseAdapter3 {

    /**
     * Must differ from every other item adapter's type, or RecyclerView could reuse an
     * empty-layout holder for a real row.
     */
    public final static int TYPE_EMPTY = 0x99;

    public EmptyStateAdapter(List data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_empty_helper;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    /**
     * The empty layout is static, so there is nothing to fill.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType() {
        return TYPE_EMPTY;
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
