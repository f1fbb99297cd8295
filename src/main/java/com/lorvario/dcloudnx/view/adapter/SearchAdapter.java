/*
 * Shows one fixed search row from the search_layout layout. The row count is always 1, whatever
 * the list passed in holds. Binding only wires click handling through the base class's
 * setClickListeners and reads no item data.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

public class SearchAdapter extends BaseDelegateAdapter<Object> {

    public SearchAdapter(Context context, List<Object> datas) {
        super(context, datas);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new SearchViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        setClickListeners(position, holder.itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    public int getItemCount() {
        // Fixed at 1, so the row shows even when the list is empty.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    /**
     * Holds no view fields, because the row needs only itemView for click wiring.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {

        public SearchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
