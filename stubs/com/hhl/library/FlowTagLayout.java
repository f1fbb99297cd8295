package com.hhl.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Stand-in for HanHuoBin's FlowTagLayout (com.hhl.library, not served here): shows a ListAdapter's
 * views in rows (the row layout is the zhy FlowLayout stand-in's), rebuilds them when the adapter's
 * data changes, marks the positions an OnInitSelectedPosition adapter names as selected, and
 * reports taps to the OnTagClickListener.
 */
public class FlowTagLayout extends com.zhy.view.flowlayout.FlowLayout {

    private ListAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = adapter.getView(i, null, this);
            addView(tag);
            if (adapter instanceof OnInitSelectedPosition) {
                tag.setSelected(((OnInitSelectedPosition) adapter).isSelectedPosition(i));
            }
            final int position = i;
            // A tap only reaches the listener, and a tag's selected state stays as
            // OnInitSelectedPosition set it; the real layout can also toggle selection on a tap
            // when a check mode is set.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(this, tag, position);
                }
            });
        }
    }
}
