/*
 * RecyclerView adapter base that routes item clicks and long clicks to listeners and starts paged
 * loading when a list scrolls to its end. bindLoadMore adds a scroll listener that records the
 * last visible position on each scroll. Once scrolling goes idle on the final item, it sets
 * loading and calls onLoadMore. The loading flag blocks further triggers until a subclass clears
 * it, and a refreshing SwipeRefreshLayout or a false canLoadMore also stops the call.
 */
package com.common.base.view.base.adapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * adapter抽象类，封装上拉加载更多、下拉刷新、item点击事件、item长按事件
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    protected OnLoadMoreListener loadMoreListener;
    // 是否正在加载
    protected boolean loading = false;
    // 是否允许加载更多，默认为false
    protected boolean loadMoreEnabled = false;
    /**
     * Written only by the scroll listeners' onScrolled, so it holds the value from the latest
     * scroll event.
     */
    private int lastVisiblePosition;
    /**
     * While this is refreshing, scroll-triggered load-more is skipped and isBusy reports true.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;

    public final void setOnItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener l) {
        this.itemLongClickListener = l;
    }

    /**
     * 绑定item的view点击事件，点击事件会通过此adapter处理
     */
    protected final void bindItemClick(final int position, View... views) {
        // Does nothing unless the item click listener is already set. The position is fixed at
        // bind time, so it goes stale after inserts or removals unless the row is rebound.
        if (itemClickListener != null) {
            for (View view : views) {
                final View target = view;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position, target);
                    }
                });
            }
        }
    }

    /**
     * 绑定点击事件，点击时的位置由holder获取
     */
    protected final void bindHolderClick(final RecyclerView.ViewHolder holder, View... views) {
        // Unlike bindItemClick, the position is read at click time, through dispatchItemClick.
        if (itemClickListener != null && holder != null && views != null) {
            for (View targetView : views) {
                targetView.setOnClickListener(v -> dispatchItemClick(holder, v));
            }
        }
    }

    private void dispatchItemClick(RecyclerView.ViewHolder holder, View target) {
        // Reads the adapter position at click time, so it stays correct after inserts and
        // removals; the header rows are taken off.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        itemClickListener.onItemClick(position - getHeaderCount(), target);
    }

    /** Rows above the data; item clicks report positions in the data, as bindItemClick does. */
    public int getHeaderCount() {
        return 0;
    }

    /**
     * 绑定item的view长按事件，该事件会通过此adapter分发
     */
    protected final void bindItemLongClick(final int position, View... views) {
        // Returning true consumes the long press, so the view's normal click does not also fire.
        if (itemLongClickListener != null) {
            for (View view : views) {
                final View target = view;
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemLongClickListener.onItemLongClick(position, target);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * 绑定加载更多的监听事件，并监听列表滚动
     */
    public final void bindLoadMore(OnLoadMoreListener loadMoreListener, RecyclerView recyclerView) {
        // Must be called after the RecyclerView has its layout manager, because
        // attachScrollListener reads it once. Each call adds another scroll listener.
        this.loadMoreListener = loadMoreListener;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
        } else {
            loadMoreEnabled = false;
        }
        attachScrollListener(recyclerView);
    }

    private void attachScrollListener(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager and takes this branch. A layout manager of
        // any other kind gets no listener, so load-more never fires.
        if (lm instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        return;
                    }
                    // The last visible row must be the final adapter row: with 20 rows,
                    // lastVisiblePosition 19 gives 19 + 1 == 20.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            lastVisiblePosition + 1 == getItemCount()
                            && !loading && loadMoreEnabled && canLoadMore()) {
                        // Set before the callback so later idle events cannot request the same
                        // page again.
                        loading = true;
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            });
        } else if (lm instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Each span reports its own last visible position and the largest one counts;
                    // for example, spans reporting [18, 19] give 19.
                    int[] lastPositions = new int[layoutManager.getSpanCount()];
                    layoutManager.findLastVisibleItemPositions(lastPositions);
                    lastVisiblePosition = findMaxPosition(lastPositions);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        return;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            lastVisiblePosition + 1 == getItemCount()
                            && !loading && loadMoreEnabled && canLoadMore()) {
                        loading = true;
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            });
        }
    }

    private int findMaxPosition(int[] lastPositions) {
        // Starts from the first entry, so the array must hold at least one position.
        int maxPosition = lastPositions[0];
        for (int position : lastPositions) {
            if (position > maxPosition) {
                maxPosition = position;
            }
        }
        return maxPosition;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public boolean isBusy() {
        // True while a page load or a pull-to-refresh is in progress.
        return isLoading() || isRefreshing();
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
    }

    public void cancelRefresh() {
        // Only stops the refresh indicator; the loading flag is left as it is.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * An extra gate for the scroll trigger; LoadMoreAdapter allows it only in its loading state.
     */
    protected boolean canLoadMore() {
        return true;
    }

}
