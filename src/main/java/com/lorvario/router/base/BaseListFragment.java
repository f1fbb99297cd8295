/*
 * Same paging flow as the delegate variant, but on a plain LoadMoreAdapter: initAdapter attaches
 * the model vertically and wires item clicks, pull-to-refresh and load-more, and renderList feeds
 * each page back into it.
 */
package com.lorvario.router.base;

import android.view.View;

import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;

import java.util.List;

/**
 * 普通列表加载
 */
public abstract class BaseListFragment<E, V> extends BaseSearchListFragment<E, V, LoadMoreAdapter<E>,
        OnItemClickListener> {

    @Override
    protected void initAdapter() {

        model = createModel();
        extraData = getExtraData();


        // Without a model nothing is attached, and renderList then drops every page.
        if (model == null) {
            return;
        }


        RecyclerViewHelper.create().attachVertical(getContext(), recyclerView, model)
                .setOnItemClickListener(extraData)
                .setRefreshListener(swipeRefreshLayout, () -> reload())
                .setOnLoadMoreListener(() -> loadMore());

    }

    private void reload() {
        pageIndex = 0;
        requestData();
    }

    private void loadMore() {
        // The next offset is the count of rows held, e.g. 30 when 30 rows are loaded.
        pageIndex = dataList.size();
        requestData();
    }

    @Override
    public final void renderList(List<E> listData, int pageIndex, int total) {

        if (model == null) {
            return;
        }
        // When updateData returns false, the empty view is shown with the current keyword.
        if (model.updateData(pageIndex, total, listData)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptySearchText.setText(keyword);
        }
    }
}
