/*
 * Generic one-line list adapter for any ISearchList item, built on LoadMoreAdapter. Each row shows
 * the item's getSearchName text. A single adapter-wide flag picks left or right alignment for
 * every row. Clicks are wired once per holder when the holder is created, not on each bind.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.ISearchList;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

public class SearchListAdapter<T extends ISearchList> extends LoadMoreAdapter<T> {
    /**
     * Applies to all rows. It is read during binding, so a change shows only on rows bound after
     * it.
     */
    private boolean rightAligned = false;

    public SearchListAdapter(Context context, List<T> data) {
        super(context, data);
    }

    /**
     * Does not refresh the list itself; rows already on screen keep their old gravity until they
     * are rebound.
     */
    public void setRightAligned(boolean rightAligned) {
        this.rightAligned = rightAligned;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.case_item_simple_search;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View rootView) {
        ViewHolder h = new ViewHolder(rootView);
        // Click wiring happens once here per created holder, so bindItemViewHolder does not repeat
        // it on each bind.
        bindHolderClick(h, h.itemView);
        return h;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // Positions at or beyond data.size() are left unbound.
        if (data.size() > position) {
            T item = data.get(position);
            // Both branches set gravity because a recycled holder keeps whatever gravity was set
            // when it was last bound.
            if (rightAligned) {
                h.tvContent.setGravity(Gravity.RIGHT);
            } else {
                h.tvContent.setGravity(Gravity.LEFT);
            }
            TextViewUtils.setTextOrEmpty(h.tvContent, item.getSearchName());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_content)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
