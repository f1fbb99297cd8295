/*
 * Supplies one item type for a RecyclerView list. createViewHolder inflates the subclass layout
 * and hands the view to newViewHolder, and bindViewHolder later fills that holder for a position
 * in the shared data list. getItemCount reports the list size, or zero when the list is null. The
 * first Context given to createViewHolder is kept in the context field for binding.
 * bindClickListener routes clicks on chosen views to the listener set by setOnItemClickListener.
 */
package com.common.base.view.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一类型列表项的布局与绑定
 */
public abstract class BaseAdapter3<T> {

    private OnItemClickListener clickListener;

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    protected Context context;
    protected List<T> data;

    public BaseAdapter3(List<T> data) {
        this.data = data;
    }

    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        // Only the first context is kept, so later calls inflate with their own context but do not
        // replace the stored one.
        if (this.context == null)
            this.context = context;
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return newViewHolder(view);
    }

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder newViewHolder(View view);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position);

    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Listeners are attached only if one is already set, so views bound before
     * setOnItemClickListener stay without click handling until they are bound again.
     */
    protected final void bindClickListener(final int position, View... views) {
        if (clickListener != null) {
            for (View view : views) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(position, v);
                    }
                });
            }
        }
    }
}
