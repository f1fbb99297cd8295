/*
 * Fluent setup for a RecyclerView built from vlayout sub-adapters. Creating the builder installs a
 * VirtualLayoutManager and one DelegateAdapter on the RecyclerView at once. Each addAdapter call
 * appends a section, and the load-more helpers append a LoadMoreAdapter footer that listens to the
 * list's scroll events. The builder also links an optional SwipeRefreshLayout to that footer,
 * whichever of the two is set first, so automatic loading waits while a pull refresh runs.
 */
package com.common.base.view.base.delegate;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.view.base.adapter.OnLoadMoreListener;

public class DelegateAdapters {

    /**
     * 私有构造
     */
    private DelegateAdapters() {
    }

    /**
     * Holds the DelegateAdapter and the views linked to it; every setter returns the same builder
     * so calls can be chained.
     */
    public static class Builder {

        /**
         * 代理适配器
         */
        private DelegateAdapter delegateAdapter;
        /**
         * recyclerView
         */
        private RecyclerView recyclerView;
        /**
         * Kept so that a footer set later can still be linked to this refresh layout.
         */
        private SwipeRefreshLayout refreshLayout;
        /**
         * Kept so that a refresh layout set later can still be linked to this footer.
         */
        private LoadMoreAdapter loadMoreAdapter;

        /**
         * builder
         *
         * @param recyclerView 视图
         */
        private Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            VirtualLayoutManager manager = new VirtualLayoutManager(this.recyclerView.getContext());
            this.recyclerView.setLayoutManager(manager);
            // The DelegateAdapter is bound to the same layout manager, so each sub-adapter's
            // layout helper is laid out by it.
            delegateAdapter = new DelegateAdapter(manager, true);
            this.recyclerView.setAdapter(delegateAdapter);
        }

        /**
         * 创建实例
         *
         * @param recyclerView 视图
         * @return builder
         */
        public static Builder create(RecyclerView recyclerView) {
            return new Builder(recyclerView);
        }

        /**
         * 添加adapter
         *
         * @param adapter adapter
         * @return builder
         */
        public Builder addAdapter(DelegateAdapter.Adapter adapter) {
            // Sections appear in the order they are added, so content adapters go before a
            // load-more footer if the footer is to sit at the end.
            delegateAdapter.addAdapter(adapter);
            return this;
        }

        /**
         * 设置刷新控件
         *
         * @param refreshLayout 刷新组件
         * @param listener      监听器
         * @return builder
         */
        public Builder setRefreshLayout(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
            this.refreshLayout = refreshLayout;
            this.refreshLayout.setColorSchemeResources(R.color.common_27ad9a);
            this.refreshLayout.setOnRefreshListener(listener);
            // Links the footer only if load more was set up first; the other order is handled in
            // setLoadMoreAdapter.
            if (loadMoreAdapter != null) {
                loadMoreAdapter.setSwipeRefreshLayout(refreshLayout);
            }
            return this;
        }

        /**
         * 添加加载更多
         *
         * @param context  上下文
         * @param listener 监听器
         * @return buider
         */
        public Builder addLoadMore(Context context, OnLoadMoreListener listener) {
            // A null context leaves the builder unchanged, and no footer is added.
            if (context == null) {
                return this;
            }
            LoadMoreAdapter loadMoreAdapter = LoadMoreAdapter.create(context);
            // attach registers a scroll listener on this recyclerView and enables automatic
            // loading only when the listener is non-null.
            loadMoreAdapter.attach(recyclerView, listener);
            setLoadMoreAdapter(loadMoreAdapter);
            return this;
        }

        /**
         * 添加加载更多
         *
         * @param context  上下文
         * @param listener 监听器
         * @return buidler
         */
        public Builder addLoadMoreWithHint(Context context, OnLoadMoreListener listener) {
            if (context == null) {
                return this;
            }
            LoadMoreAdapter loadMoreAdapter = LoadMoreAdapter.create(context);
            // Same as addLoadMore, except the footer shows a loading text taken from resources
            // instead of its default.
            loadMoreAdapter.setLoadingText(SessionStore.getInstance().getString(R.string.common_load_more_home));
            loadMoreAdapter.attach(recyclerView, listener);
            setLoadMoreAdapter(loadMoreAdapter);
            return this;
        }

        /**
         * 设置加载更多
         *
         * @param loadMoreAdapter 加载更多适配器
         * @return builder
         */
        public Builder setLoadMoreAdapter(LoadMoreAdapter loadMoreAdapter) {
            // Null is ignored. Each non-null call appends another footer adapter; the field keeps
            // only the latest one, which is the one getLoadMoreAdapter returns.
            if (loadMoreAdapter != null) {
                this.loadMoreAdapter = loadMoreAdapter;
                this.delegateAdapter.addAdapter(this.loadMoreAdapter);
                if (refreshLayout != null) {
                    this.loadMoreAdapter.setSwipeRefreshLayout(refreshLayout);
                }
            }
            return this;
        }

        /**
         * 得到加载更多适配器
         *
         * @return adapter
         */
        public LoadMoreAdapter getLoadMoreAdapter() {
            // Null until a load-more method has run; this is the instance a PagingDelegateAdapter
            // needs through its setLoadMoreAdapter before updateData.
            return loadMoreAdapter;
        }

    }
}
