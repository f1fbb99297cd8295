/*
 * Wires a RecyclerView to a BaseAdapter2. A helper from create() offers attach methods that set up
 * the view and return a RecyclerViewBuilder holding both objects. Builder methods then add
 * decorations, click and long-click listeners, load-more and pull-to-refresh, and each returns the
 * builder so calls can be chained. Each attach call installs the adapter itself, so the builder
 * methods act on a view that already has its adapter.
 */
package com.common.base.view.base.adapter;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.common.base.R;

/**
 * RecyclerView辅助工具
 */
public class RecyclerViewHelper {

    private RecyclerViewHelper() {

    }

    /**
     * The constructor is private, so instances come only from here; the helper holds no state and
     * can make any number of builders.
     */
    public static RecyclerViewHelper create() {
        return new RecyclerViewHelper();
    }

    /**
     * Sets only the adapter, so the caller must give the RecyclerView a layout manager, either
     * before this call or through the builder.
     */
    public RecyclerViewBuilder attach(RecyclerView recyclerView, BaseAdapter2 adapter) {
        RecyclerViewBuilder builder = new RecyclerViewBuilder();
        builder.recyclerView = recyclerView;
        builder.adapter = adapter;
        builder.recyclerView.setAdapter(builder.adapter);
        return builder;
    }

    /**
     * The layout manager and animator are installed before the adapter; the vertical, horizontal
     * and grid variants differ only in the layout manager they build.
     */
    public RecyclerViewBuilder attachVertical(Context context, RecyclerView recyclerView, BaseAdapter2 adapter) {
        RecyclerViewBuilder builder = new RecyclerViewBuilder();
        builder.recyclerView = recyclerView;
        builder.adapter = adapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        builder.recyclerView.setLayoutManager(layoutManager);
        builder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        builder.recyclerView.setAdapter(builder.adapter);
        return builder;
    }

    public RecyclerViewBuilder attachHorizontal(Context context, RecyclerView recyclerView, BaseAdapter2 adapter) {
        RecyclerViewBuilder builder = new RecyclerViewBuilder();
        builder.recyclerView = recyclerView;
        builder.adapter = adapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        builder.recyclerView.setLayoutManager(layoutManager);
        builder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        builder.recyclerView.setAdapter(builder.adapter);
        return builder;
    }

    /**
     * spanCount is passed to GridLayoutManager as the number of columns.
     */
    public RecyclerViewBuilder attachGrid(Context context, RecyclerView recyclerView, BaseAdapter2 adapter, int spanCount) {
        RecyclerViewBuilder builder = new RecyclerViewBuilder();
        builder.recyclerView = recyclerView;
        builder.adapter = adapter;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        builder.recyclerView.setLayoutManager(layoutManager);
        builder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        builder.recyclerView.setAdapter(builder.adapter);
        return builder;
    }

    /**
     * Its fields are set only by the attach methods, so a builder is used through one of them and
     * never created on its own.
     */
    public class RecyclerViewBuilder {

        private RecyclerView recyclerView;
        private BaseAdapter2 adapter;

        public RecyclerViewBuilder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            recyclerView.setLayoutManager(layoutManager);
            return this;
        }

        public RecyclerViewBuilder setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
            recyclerView.setItemAnimator(itemAnimator);
            return this;
        }

        public RecyclerViewBuilder addItemDecoration(RecyclerView.ItemDecoration decoration) {
            recyclerView.addItemDecoration(decoration);
            return this;
        }

        public RecyclerViewBuilder setOnItemClickListener(OnItemClickListener listener) {
            adapter.setOnItemClickListener(listener);
            return this;
        }

        public RecyclerViewBuilder setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
            adapter.setOnItemLongClickListener(longClickListener);
            return this;
        }

        public RecyclerViewBuilder setOnLoadMoreListener(OnLoadMoreListener listener) {
            // Gives the adapter the RecyclerView as well, so it can follow that view's scrolling
            // to decide when to load more.
            adapter.bindLoadMore(listener, recyclerView);
            return this;
        }

        /**
         * Sets the refresh colour and listener, then hands the layout to the adapter so the
         * adapter can reach it later.
         */
        public RecyclerViewBuilder setRefreshListener(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener refreshListener) {
            swipeRefreshLayout.setColorSchemeResources(R.color.common_27ad9a);
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
            adapter.setSwipeRefreshLayout(swipeRefreshLayout);
            return this;
        }
    }
}
