/*
 * Section adapter for paged lists that appends each page to data and tells its LoadMoreAdapter
 * footer whether more pages may follow. setLoadMoreAdapter must be called before updateData.
 */
package com.common.base.view.base.delegate;

import android.content.Context;

import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * 分页的DelegateAdapter
 */
public abstract class PagingDelegateAdapter<K> extends BaseDelegateAdapter<K> {

    private LoadMoreAdapter loadMoreAdapter;

    public PagingDelegateAdapter(Context context, List<K> list) {
        super(context, list);
    }


    public void setLoadMoreAdapter(LoadMoreAdapter loadMoreAdapter) {
        this.loadMoreAdapter = loadMoreAdapter;
    }

    /**
     * 更新数据
     *
     * @param pageIndex 当前的页码
     * @param pageSize  当前的页大小
     * @param dataList  新数据
     * @return 如果有数据
     */
    public boolean updateData(int pageIndex, int pageSize, List<K> dataList) {

        if (loadMoreAdapter != null) {
            // Page 0 starts over: the list is emptied and the footer is put back to loading
            // without a redraw.
            if (pageIndex == 0) {
                data.clear();
                notifyDataSetChanged();
                loadMoreAdapter.resetToLoading();
            }

            // An empty page hides the footer if nothing has been loaded yet and shows the end
            // otherwise; the return value says whether any rows exist.
            if (dataList == null || dataList.size() == 0) {
                if (ListUtils.isEmpty(data)) {
                    loadMoreAdapter.hideFooter();
                } else {
                    loadMoreAdapter.showNoMore();
                }
                return data.size() != 0;
            }

            data.addAll(dataList);
            notifyDataSetChanged();
            // A short page is taken as the last one. Example: with pageSize 10, a page of 7 shows
            // the end, while a page of 10 keeps the footer loading.
            if (dataList.size() < pageSize) {
                loadMoreAdapter.showNoMore();
            } else {
                loadMoreAdapter.showLoading();
            }
            return true;
        } else {
            // Calling updateData with no linked footer throws.
            throw new NullPointerException("mLoadMoreDelegateAdapter 不得为空。 请先调用setLoadMoreDelegateAdapter");
        }
    }

}
