/*
 * Abstract paged-list fragment that builds its screen from the shared simple-list layout, puts a
 * subclass-supplied LoadMoreAdapter into the RecyclerView, and fetches pages through a
 * PagedContract presenter. initView binds the views, applies the title, shadow and empty-text
 * hooks, and wires load-more, pull-to-refresh and item clicks. It then makes the first loadData
 * call. Every load goes through loadData, using pageIndex as the start position and
 * handleLoadingError() as the page size. Refresh and reload reset pageIndex to 0, and load-more
 * sets it to the size of dataList. Pages come back through the PagedView showData callback, which
 * TypedAdapterListFragment routes to setData.
 */
package com.lorvario.router.base.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.model.BaseResponse;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.router.R;
import com.lorvario.router.base.BaseMvpFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterListFragment<T, V> extends BaseMvpFragment implements PagedContract.PagedView<V> {
    protected RelativeLayout titleLayout;
    protected RecyclerView recyclerView;
    protected VpSwipeRefreshLayout swipeRefreshLayout;
    protected TextView emptyTextView;
    protected LinearLayout emptyLayout;
    protected View shadowView;
    protected LoadMoreAdapter<T> adapter;
    protected FrameLayout modelLayout;
    // 数据
    protected List<T> dataList = new ArrayList<>();
    // 分页起始位置
    private int pageIndex = 0;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * loadData casts the inherited presenter field to PagedPresenter, so an override must still
     * return a PagedPresenter.
     */
    protected PagedContract.PagedPresenter<V> newPresenter() {
        return new PagedPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_simple_list;
    }

    @Override
    protected void initView() {
        // showEmpty runs before any of the view fields below are assigned, so an implementation
        // cannot use them yet.
        showEmpty();
        titleLayout = rootView.findViewById(R.id.rl_title);
        recyclerView = rootView.findViewById(R.id.rv);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        emptyTextView = rootView.findViewById(R.id.tv_empty);
        emptyLayout = rootView.findViewById(R.id.empty);
        shadowView = rootView.findViewById(R.id.include_shadow);
        modelLayout = rootView.findViewById(R.id.fl_model);
        // This only toggles the gesture; the refresh listener is attached below either way.
        swipeRefreshLayout.setEnabled(isRefreshEnabled());
        // 标题
        if (openSettings()) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // Runs after title visibility is set but before hideLoadingPanel supplies the adapter in
        // this pass.
        onViewsReady();

        // 阴影
        if (isShadowVisible()) {
            shadowView.setVisibility(View.VISIBLE);
        } else {
            shadowView.setVisibility(View.GONE);
        }
        // hideLoadingPanel is the adapter factory here; its result is what setData updates and
        // what getLoadingHelper returns.
        adapter = hideLoadingPanel();
        // isLoadingVisible supplies the text of the empty placeholder.
        emptyTextView.setText(isLoadingVisible());
        // Routes load-more to loadMore, pull-to-refresh to refreshData and item clicks to
        // onItemChildClick.
        RecyclerViewHelper.create().attachVertical(getContext(), recyclerView, adapter).setOnLoadMoreListener(this::loadMore).setRefreshListener(swipeRefreshLayout, this::refreshData).setOnItemClickListener(this::onItemChildClick);
        showNextStep();
        // The first request starts at pageIndex 0 on a fresh fragment.
        loadData();
    }

    private void loadMore() {
        // The next page starts after the items already held; with 20 items it asks for start 20
        // and size handleLoadingError(), 10 by default.
        pageIndex = this.dataList.size();
        loadData();
    }

    private void refreshData() {
        pageIndex = 0;
        loadData();
    }

    protected void loadData() {
        // A null Observable skips the request. Otherwise fetchPage is called again to build the
        // Observable that is subscribed. onDataLoaded runs right after the hand-off, not when the
        // result arrives.
        if (fetchPage(pageIndex, handleLoadingError()) != null) {
            ((PagedContract.PagedPresenter) presenter).subscribe(fetchPage(pageIndex, handleLoadingError()), pageIndex, handleLoadingError());
        }
        onDataLoaded();
    }


    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isShadowVisible() {
        // The shadow follows title visibility unless overridden.
        return openSettings();
    }

    protected void showNextStep() {
    }


    /**
     * The empty layout is shown when updateData returns false and hidden otherwise.
     */
    public void setData(List<T> data, int pageIndex, int pageSize) {
        if (!adapter.updateData(pageIndex, pageSize, data)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

    }

    protected void removeItem(int position) {
        // A position at or past the list size is ignored.
        if (dataList.size() > position) {
            dataList.remove(position);
            // Removing the only remaining item redraws the whole list and reloads from the first
            // page.
            if (dataList.size() == 0) {
                adapter.notifyDataSetChanged();
                reloadData();
            } else {
                adapter.notifyItemRemoved(position);
                // Later items shift down. For example, removing position 2 of 5 leaves 4 and
                // rebinds positions 2 to 3 (count 2). Removing the last item needs no range
                // update.
                if (position != dataList.size()) {
                    adapter.notifyItemRangeChanged(position, dataList.size() - position);
                }
            }
        }

    }

    protected void reloadData() {
        pageIndex = 0;
        loadData();
    }



    protected abstract void showEmpty();

    /**
     * 定义标题是否可见
     */
    protected abstract boolean openSettings();

    /**
     * 定义空提示文案
     */
    protected abstract String isLoadingVisible();


    protected abstract LoadMoreAdapter<T> hideLoadingPanel();


    /**
     * Page size sent to both fetchPage and the presenter; 10 unless overridden.
     */
    protected int handleLoadingError() {
        return 10;
    }

    protected void onDataLoaded() {
    }

    protected void onViewsReady() {
    }

    /**
     * Returns the request for one page; returning null makes loadData skip the request.
     */
    protected abstract Observable<BaseResponse<V>> fetchPage(int pageIndex, int pageSize);

    protected abstract void onItemChildClick(int action, View view);

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return adapter;
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        super.showError(errorCode, errorMessage);
        // After the base error handling, the empty layout appears only when dataList holds no
        // items.
        if (dataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
