/*
 * Implements BaseListFragment's adapter hook with a LoadMoreAdapter from createAdapter, attached
 * vertically through RecyclerViewHelper with load-more, pull-to-refresh and item-click callbacks.
 * Both scroll callbacks set pageIndex and call handleLoadingError. setData hands each page to the
 * adapter and shows or hides the empty layout by its result.
 */
package com.lorvario.router.base.list;

import android.view.View;

import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;

import java.util.List;

public abstract class CommonAdapterListFragment<T, V> extends BaseListFragment<T, V> {

    /**
     * 默认适配器
     */
    protected LoadMoreAdapter<T> adapter;

    protected void removeItem(int position) {
        // Positions at or past the list size are ignored. Emptying the list redraws it and calls
        // refresh(); otherwise only the removed item and the items after it are rebound.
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
        if (adapter.updateData(pageIndex, pageSize, data)) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hideLoadingPanel() {
        adapter = createAdapter();
        // A null adapter fails initView here before anything is attached.
        if (adapter == null) {
            throw new NullPointerException("mAdapter cant be null");
        }

        // 下拉刷新控制
        RecyclerViewHelper.create().attachVertical(getContext(), recyclerView, adapter)
                .setOnLoadMoreListener(this::loadMore).setRefreshListener(swipeRefreshLayout, this::reload).setOnItemClickListener(this::onItemChildClick);
    }

    private void loadMore() {
        // Load-more starts at the number of items already in dataList.
        pageIndex = this.dataList.size();
        handleLoadingError();
    }

    private void reload() {
        // Pull-to-refresh restarts at position 0.
        pageIndex = 0;
        handleLoadingError();
    }

    /**
     * 创建列表适配器,不能为null
     */
    protected abstract LoadMoreAdapter<T> createAdapter();


    /**
     * 处理条目事件
     *
     * @param position
     * @param action
     */
    protected abstract void onItemChildClick(int position, View action);


}
