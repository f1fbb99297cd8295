/*
 * Abstract paged-list fragment that binds the shared simple-list layout and leaves adapter setup
 * to subclasses through hideLoadingPanel. initView applies the title, shadow and empty-text hooks.
 * It then calls hideLoadingPanel and showNextStep, then handleLoadingError, which sends the first
 * request. pageIndex is protected, so subclasses set it before calling handleLoadingError: 0 to
 * refresh, or the dataList size to load more.
 */
package com.lorvario.router.base.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.model.BaseResponse;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.router.R;
import com.lorvario.router.base.BaseMvpFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T, V> extends BaseMvpFragment implements PagedContract.PagedView<V> {
    protected RelativeLayout titleLayout;
    protected RecyclerView recyclerView;
    protected VpSwipeRefreshLayout swipeRefreshLayout;
    protected TextView emptyTextView;
    protected LinearLayout emptyLayout;
    protected View shadowView;
    // 数据
    protected List<T> dataList = new ArrayList<>();
    // 分页起始位置
    protected int pageIndex = 0;

    @Override
    protected Presenter createPresenter() {
        // isLoadingVisible is the presenter factory; handleLoadingError later casts the presenter
        // field to PagedPresenter.
        return isLoadingVisible();
    }

    protected PagedContract.PagedPresenter<V> isLoadingVisible() {
        return new PagedPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_simple_list;
    }

    @Override
    protected void initView() {
        // showEmpty runs before the view fields below are assigned.
        showEmpty();
        titleLayout = rootView.findViewById(R.id.rl_title);
        recyclerView = rootView.findViewById(R.id.rv);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        emptyTextView = rootView.findViewById(R.id.tv_empty);
        emptyLayout = rootView.findViewById(R.id.empty);
        shadowView = rootView.findViewById(R.id.include_shadow);
        swipeRefreshLayout.setEnabled(isRefreshEnabled());
        // 标题
        if (isTitleVisible()) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // 阴影
        if (isShadowVisible()) {
            shadowView.setVisibility(View.VISIBLE);
        } else {
            shadowView.setVisibility(View.GONE);
        }
        emptyTextView.setText(getEmptyText());
        // 初始化适配器
        hideLoadingPanel();
        showNextStep();
        // Sends the first request with the current pageIndex, 0 on a fresh fragment.
        handleLoadingError();
    }

    protected void handleLoadingError() {
        // A null Observable skips the request; fetchPage is called again to build the subscribed
        // one. onLoadFinished runs right after the hand-off, not when data arrives.
        if (fetchPage(pageIndex, getPageSize()) != null) {
            ((PagedContract.PagedPresenter) presenter).subscribe(fetchPage(pageIndex, getPageSize()), pageIndex, getPageSize());
        }
        onLoadFinished();
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isShadowVisible() {
        return isTitleVisible();
    }

    protected void showNextStep() {
    }

    protected void onLoadFinished() {
    }

    /**
     * Restarts from the first page; the results path decides whether old items are dropped.
     */
    protected void refresh() {
        pageIndex = 0;
        handleLoadingError();
    }

    /**
     * 当前页的尺寸大小
     */
    protected int getPageSize() {
        // Ten items per request unless overridden; the same value reaches fetchPage and the
        // presenter.
        return 10;
    }

    protected abstract void showEmpty();

    /**
     * 定义标题是否可见
     */
    protected abstract boolean isTitleVisible();

    /**
     * 定义空提示文案
     */
    protected abstract String getEmptyText();

    /**
     * Returning null makes handleLoadingError skip the request.
     */
    protected abstract Observable<BaseResponse<V>> fetchPage(int pageIndex, int pageSize);

    /**
     * 初始化适配器
     */
    protected abstract void hideLoadingPanel();

    @Override
    public void showError(int errorCode, String errorMessage) {
        super.showError(errorCode, errorMessage);
        if (dataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Whenever the base loading UI is shown, an active pull-to-refresh spinner is stopped.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
