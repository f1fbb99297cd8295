/*
 * Footer section below a paged list that shows loading, failure, end or nothing, and starts page
 * loads. It holds one placeholder item, so it always counts as a single row laid out by a
 * SingleLayoutHelper, and binding draws the current state. A scroll listener calls
 * OnLoadMoreListener when scrolling stops with the last row visible. loadingMore then blocks
 * further calls until one of the show or hide methods passes through setState. A linked
 * SwipeRefreshLayout that is refreshing holds back automatic loads.
 */
package com.common.base.view.base.delegate;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.view.base.adapter.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * LoadMore的布局
 * 这个item是为了showFooter而生
 */
public class LoadMoreAdapter extends BaseDelegateAdapter {

    /**
     * 隐藏尾视图
     */
    private final static int STATE_HIDDEN = -1;//隐藏footer
    /**
     * 加载中
     */
    private final static int STATE_LOADING = 0; //加载中
    /**
     * 加载失败
     */
    private final static int STATE_FAILED = 1; //加载失败
    /**
     * 加载结束
     */
    private final static int STATE_END = 2;//加载结束
    /**
     * 刷新
     */
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 加载更多监听
     */
    protected OnLoadMoreListener loadMoreListener;
    //当前最后一个可见item的位置
    private int lastVisiblePosition;
    /**
     * When this is empty, the footer falls back to the default loading string from resources.
     */
    private String loadingText = "";
    /**
     * Set when a load starts and cleared only in setState, so it stays true until the caller
     * reports a result.
     */
    protected boolean loadingMore = false;
    /**
     * Starts hidden, so a new footer takes its row but shows nothing until a state is set.
     */
    private int state = STATE_HIDDEN;
    /**
     * Gates automatic loading: attach sets it from whether a listener was given, showLoading and
     * showError set it true, and showNoMore and hideFooter set it false.
     */
    protected boolean loadMoreEnabled = false;

    private LoadMoreAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * 创建adapter，但传入的数据并不使用
     * @param context 上下文
     * @return
     */
    public static LoadMoreAdapter create(Context context) {
        // The one element exists only so getItemCount returns 1; binding never reads its value.
        List list = new ArrayList();
        list.add("1");
        return new LoadMoreAdapter(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_load_more;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new LoadMoreViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        updateFooter((LoadMoreViewHolder) holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The same constant view type is returned for the single footer row.
        return 273;
    }

    public LoadMoreAdapter attach(RecyclerView recyclerView, OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
        } else {
            loadMoreEnabled = false;
        }
        // Each attach call adds one more scroll listener to the recyclerView.
        addScrollListener(recyclerView);
        return this;
    }

    private void addScrollListener(RecyclerView recyclerView) {
        // The cast needs the RecyclerView to use a VirtualLayoutManager, which the
        // DelegateAdapters builder installs.
        VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records, after every scroll step, the last visible row of the whole list across
                // all sections.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No automatic load starts while a pull refresh is running, so the two requests do
                // not overlap.
                if (isRefreshing()) {
                    return;
                }
                // The last visible index plus one equals the total row count only when the final
                // row is on screen. Example: 20 content rows plus this footer make 21 rows; with
                // index 20 visible, 20 + 1 = 21, so a load starts once scrolling is idle. The
                // count comes from the combined adapter set on the RecyclerView.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1//上滑最后一个item需要+1
                        == recyclerView.getAdapter().getItemCount()
                        && !loadingMore
                        && loadMoreEnabled) {
                    // Set before calling out, so a second idle event cannot start a second load.
                    loadingMore = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void setLoadingText(String text) {
        // Read only when the loading state is bound, so a new text shows on the next bind.
        loadingText = text;
    }

    private void updateFooter(LoadMoreViewHolder footerViewHolder) {
        switch (state) {
            case STATE_HIDDEN:
                // Only the row is hidden; it still counts as one item.
                footerViewHolder.itemView.setVisibility(View.GONE);
                break;

            case STATE_LOADING:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.statusText.setText(TextUtils.isEmpty(loadingText) ? SessionStore.getInstance()
                        .getString(R.string.common_load_more_in) : loadingText);
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                break;

            case STATE_FAILED:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.statusText.setText(SessionStore.getInstance()
                        .getString(R.string.load_more_fail_click_again_tip));
                // Only the failed state installs a click handler on the row; tapping it restarts
                // the load.
                footerViewHolder.itemView.setOnClickListener(this::onRetryClick);
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                break;
            case STATE_END:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.statusText.setText(SessionStore.getInstance().getString(R.string.home_footer_text));
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onRetryClick(View v) {
        // A tap while a load is already running does nothing.
        if (loadingMore) {
            return;
        }
        if (loadMoreListener != null) {
            // showLoading redraws the footer and clears loadingMore, so the flag is set again
            // after it and before the listener runs.
            showLoading();
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    public void showLoading() {
        loadMoreEnabled = true;
        setState(STATE_LOADING);
    }

    public void showError() {
        loadMoreEnabled = true;
        setState(STATE_FAILED);
    }

    public void showNoMore() {
        loadMoreEnabled = false;
        setState(STATE_END);
    }

    public void hideFooter() {
        loadMoreEnabled = false;
        setState(STATE_HIDDEN);
    }

    public void resetToLoading() {
        // Unlike the show methods, this does not redraw, clear loadingMore or change
        // loadMoreEnabled; the loading state appears only when the footer is next bound.
        state = STATE_LOADING;
    }

    /**
     * 这个方法不应该对外提供
     *
     * @param state
     */
    private void setState(int state) {
        // Every reported result ends the current load, and the full notify rebinds the footer row
        // in its new state.
        loadingMore = false;
        this.state = state;
        notifyDataSetChanged();
    }


    public boolean isBusy() {
        // True while a page load is pending or a linked pull refresh is running.
        return isLoadingMore() || isRefreshing();
    }

    /**
     * 是否在加载
     *
     * @return
     */
    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    private boolean isRefreshing() {
        return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * 显示正在加载更多的adapter
     */
    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;
        private TextView statusText;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
