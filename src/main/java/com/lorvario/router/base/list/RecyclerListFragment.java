/*
 * Implements BaseListFragment's adapter hook with a PagingDelegateAdapter from openSettings. A
 * DelegateAdapters builder registers it and also wires pull-to-refresh and a load-more footer.
 * setData keeps the items in dataList itself: page 0 replaces them, later pages append, and the
 * whole adapter is notified each time. The resulting dataList size becomes the next load-more
 * start position.
 */
package com.lorvario.router.base.list;

import android.view.View;

import com.common.base.view.base.delegate.DelegateAdapters;
import com.common.base.view.base.delegate.PagingDelegateAdapter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public abstract class RecyclerListFragment<T, V> extends BaseListFragment<T, V> {

    /**
     * 默认适配器
     */
    protected PagingDelegateAdapter<T> adapter;

    protected void removeItem(int position) {
        // Positions at or past the list size are ignored. Emptying the list calls refresh();
        // otherwise the removed item and the items after it are rebound.
        if (dataList.size() > position) {
            dataList.remove(position);
            if (dataList.size() == 0) {
                adapter.notifyDataSetChanged();
                refresh();
            } else {
                adapter.notifyItemRemoved(position);
                if (position != dataList.size()) {
                    adapter.notifyItemRangeChanged(position, dataList.size() - position);
                }
            }
        }

    }

    public void setData(List<T> data, int pageIndex, int pageSize) {
        // Start position 0 means a refresh, so old items are dropped. A later page appends: 20
        // items plus a 10-item page at start 20 gives 30.
        if (pageIndex == 0) {
            dataList.clear();
        }
        ListUtils.addAll(dataList, data);
        adapter.notifyDataSetChanged();
        // The empty layout reflects the combined list, not just the latest page.
        if (ListUtils.isEmpty(dataList)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hideLoadingPanel() {
        // openSettings is the adapter factory here and must not return null, or initView fails
        // before anything is attached.
        adapter = openSettings();
        if (adapter == null) {
            throw new NullPointerException("mAdapter cant be null");
        }

        // 下拉刷新控制
        DelegateAdapters.Builder builder = DelegateAdapters.Builder.create(recyclerView).addAdapter(adapter).
                setRefreshLayout(swipeRefreshLayout, this::refreshData).addLoadMore(getContext(), this::loadMore);
        adapter.setOnItemClickListener(this::onItemAction);
        // The list adapter is given the footer adapter that the builder created for load-more.
        adapter.setLoadMoreAdapter(builder.getLoadMoreAdapter());
    }


    /**
     * 创建列表适配器,不能为null
     */
    protected abstract PagingDelegateAdapter<T> openSettings();

    private void refreshData() {
        // Pull-to-refresh restarts at position 0.
        pageIndex = 0;
        handleLoadingError();
    }


    private void loadMore() {
        // Load-more starts at the number of items already in dataList.
        pageIndex = this.dataList.size();
        handleLoadingError();
    }


    /**
     * 处理条目事件
     *
     * @param position
     * @param action
     */
    protected abstract void onItemAction(int position, int action);


}
