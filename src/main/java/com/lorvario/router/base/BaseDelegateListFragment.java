/*
 * Wires a paging list fragment to a delegate adapter. initAdapter builds the adapter from
 * createModel(), then connects the refresh layout and a load-more footer to reload and loadMore.
 * renderList pushes each returned page into the model. Both paths call requestData, with pageIndex
 * used as an item offset.
 */
package com.lorvario.router.base;

import android.view.View;

import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.common.base.view.base.delegate.DelegateAdapters;
import com.common.base.view.base.delegate.LoadMoreAdapter;
import com.common.base.view.base.delegate.PagingDelegateAdapter;

import java.util.List;

/**
 * 基于DelegateAdapter的列表加载
 */
public abstract class BaseDelegateListFragment<E, V> extends BaseSearchListFragment<E, V, PagingDelegateAdapter<E>,
        BaseDelegateAdapter.OnItemClickListener> {

    private LoadMoreAdapter adapterHelper;

    @Override
    protected void initAdapter() {

        model = createModel();
        extraData = getExtraData();

        // Without a model nothing is attached, and renderList then drops every page.
        if (model == null) {
            return;
        }

        model.setOnItemClickListener(extraData);

        adapterHelper = DelegateAdapters.Builder
                .create(recyclerView)
                .addAdapter(model)
                .setRefreshLayout(swipeRefreshLayout, () -> reload())
                .addLoadMore(getContext(), () -> loadMore())
                .getLoadMoreAdapter();

        model.setLoadMoreAdapter(adapterHelper);


    }

    private void reload() {
        pageIndex = 0;
        requestData();
    }

    private void loadMore() {
        // The next request starts after the rows already held, e.g. pageIndex 30 when 30 rows are
        // loaded.
        pageIndex = dataList.size();
        requestData();
    }

    @Override
    public final void renderList(List<E> listData, int pageIndex, int total) {

        if (model == null) {
            return;
        }
        // When updateData returns false, the empty view is shown and echoes the current keyword.
        if (model.updateData(pageIndex, total, listData)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptySearchText.setText(keyword);
        }
    }
}
