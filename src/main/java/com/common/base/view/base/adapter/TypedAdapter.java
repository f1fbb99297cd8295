/*
 * Makes subclasses with several row types supply getItemType and getDataPosition, and fills in
 * stubs for LoadMoreAdapter's single-layout hooks, which run only when no provider is registered.
 */
package com.common.base.view.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 实现多item类型适配
 */
public abstract class TypedAdapter extends LoadMoreAdapter {

    public TypedAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        // Used only without providers, so this 0 is never inflated once providers exist.
        return 0;
    }

    @Override
    protected abstract int getItemType(int position);

    @Override
    protected abstract int getDataPosition(int itemType, int itemPosition);

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return null;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

}
