/*
 * A generic paged list adapter that shows two text lines per item in the platform's two-line list
 * layout. The caller supplies a Lines strategy that extracts both strings from an item, so one
 * adapter serves several item types. Each bind reads the item at its position and routes row
 * clicks through the base class.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.view.base.adapter.LoadMoreAdapter;

import java.util.List;

/**
 * A paged list whose rows show two lines of text taken from each item: the lists of news,
 * notifications and online tests.
 */
public class TwoLineAdapter<T> extends LoadMoreAdapter<T> {
    /**
     * Called on every bind of every row, so both methods should be cheap. A null return shows an
     * empty line.
     */
    public interface Lines<T> {
        String first(T item);

        String second(T item);
    }

    private final Lines<T> lines;

    public TwoLineAdapter(Context context, List<T> data, Lines<T> lines) {
        super(context, data);
        this.lines = lines;
    }

    @Override
    protected int getLayoutRes() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = data.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(lines.first(item));
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(lines.second(item));
        bindItemClick(position, holder.itemView);
    }
}
