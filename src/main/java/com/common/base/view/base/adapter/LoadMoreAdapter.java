/*
 * Adapter base that lays out rows as an optional header row, the data rows, an optional footer row
 * and an optional load-more row, in that order. All header views share one LinearLayout that forms
 * a single row, and footers do the same. Data rows come from BaseAdapter3 providers keyed by view
 * type, through getItemType and getDataPosition; with no providers they come from the subclass's
 * single layout and binder. updateData appends pages and moves the load-more state, and
 * setLoadMoreState also clears the loading flag that BaseAdapter2's scroll trigger sets, so the
 * next page can be requested.
 */
package com.common.base.view.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;

import java.util.HashMap;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends BaseAdapter2 {

    /**
     * Internal row types. Provider types from getItemType must not reuse these or 0, which
     * onBindViewHolder treats as the single-layout type.
     */
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_LOAD_MORE = 0x222;
    private static final int TYPE_FOOTER = 0x333;
    private static final int TYPE_DEFAULT = 0x444;

    public final static int STATE_LOADING = 0; //上拉加载状态—加载中
    public final static int STATE_FAILED = 1;  //上拉加载状态—加载失败，显示点我加载更多
    public final static int STATE_NO_MORE = 2; //上拉加载状态—没有更多数据了
    /**
     * Holds one provider per view type; registering a second provider with the same type replaces
     * the first.
     */
    private HashMap<Integer, BaseAdapter3> itemProviders = new HashMap<>();
    public List<T> data;
    public Context context;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    /**
     * Starts in the loading state, so the load-more row shows once load-more is enabled and data
     * exists.
     */
    private int loadMoreState = STATE_LOADING;

    public LoadMoreAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected void addItemProvider(BaseAdapter3 delegatedAdapter) {
        itemProviders.put(delegatedAdapter.getItemViewType(), delegatedAdapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                // Always the same LinearLayout, so the header row is one view that holds every
                // header view.
                return new HeaderViewHolder(headerLayout);
            case TYPE_FOOTER:
                return new FooterViewHolder(footerLayout);
            case TYPE_LOAD_MORE:
                View view = LayoutInflater.from(context).inflate(R.layout.common_layout_load_more, parent, false);
                return new LoadMoreViewHolder(view);
            default://数据Cell层级
                if (itemProviders.size() != 0) {
                    // The view type must belong to a registered provider; otherwise get returns
                    // null and the call fails.
                    return itemProviders.get(viewType).createViewHolder(context, parent);
                } else {
                    // Used only when no provider is registered.
                    return createViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), parent, false));
                }
        }
    }

    @Override
    public final int getItemCount() {
        // For example, 1 header row, 10 data rows, no footer and a shown load-more row give 12.
        return getDataCount() + getHeaderCount() + getFooterCount() + getLoadMoreCount();
    }

    public int getDataCount() {
        if (itemProviders.size() != 0) {
            int count = 0;
            // With providers, the data count is the sum over every provider, whatever data holds.
            for (Integer key : itemProviders.keySet()) {
                count += itemProviders.get(key).getItemCount();
            }
            return count;
        }
        return data != null ? data.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        // Tracing 1 header row, 10 data rows and a footer: position 0 is the header, 1 to 10 are
        // data, 11 is the footer and 12 the load-more row.
        if (position < headerCount) {
            return TYPE_HEADER;
        }
        int dataPosition = position - headerCount;
        int dataCount = getDataCount();
        if (dataPosition < dataCount) {
            if (itemProviders.size() != 0) {
                // getItemType receives the position counted from the first data row.
                return getItemType(dataPosition);
            } else {
                return TYPE_DEFAULT;
            }
        }
        int dataPositionnext = dataPosition - dataCount;
        if (dataPositionnext < getFooterCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_LOAD_MORE;

    }

    protected int getItemType(int position) {
        // 0 is the type that onBindViewHolder sends to bindItemViewHolder.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type and position come from the holder, and the position is shifted back past the
        // header row before use.
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case 0: //getItemType的默认类型
                bindItemViewHolder(holder, holder.getLayoutPosition() - getHeaderCount());
                break;
            case TYPE_HEADER:
            case TYPE_FOOTER:
                break;
            case TYPE_LOAD_MORE:
                bindLoadMoreHolder((LoadMoreViewHolder) holder);
                break;
            default:
                if (itemProviders.size() != 0) {
                    BaseAdapter3 provider = itemProviders.get(itemType);
                    // The provider receives the index mapped by getDataPosition, not the raw data
                    // position.
                    provider.bindViewHolder(holder, getDataPosition(itemType, holder.getLayoutPosition() - getHeaderCount()));
                } else {
                    bindItemViewHolder(holder, holder.getLayoutPosition() - getHeaderCount());
                }
        }
    }

    protected int getDataPosition(int itemType, int itemPosition) {
        return itemPosition;
    }


    public boolean updateData(int requestPage, int pagerSize, List<T> datas) {
        // Page 0 empties the list and resets the load-more state before the new rows are added.
        if (requestPage == 0) {
            data.clear();
            notifyDataSetChanged();
            resetLoadMoreState();
        }

        if (datas != null && datas.size() != 0) {
            int start = data.size();
            data.addAll(datas);
            notifyItemRangeInserted(getHeaderCount() + start, datas.size());
            notifyItemRangeChanged(start + getHeaderCount(), datas.size());//刷新新添加的条目
            // With pagerSize 20, a page of 20 keeps loading and a page of 7 ends paging.
            if (datas.size() < pagerSize) { //当pagerSize为-1时,此判断将不成立
                showNoMore();
            } else {
                showLoading();
            }
            return true;
        } else {
            showNoMore();
        }
        // False only when the list is still empty after the update.
        return data.size() == 0 ? false : true;
    }

    /**
     * Returns true only when the removal empties the list. An ordinary removal, or an index at or
     * past the end, returns false.
     */
    public boolean removeItem(int postion) {
        if (data.size() > postion) {
            data.remove(postion);
            if (data.size() == 0) {
                notifyDataSetChanged();
                return true;
            } else {
                notifyItemRemoved(postion + getHeaderCount());
                if (postion != data.size()) {
                    // Rebinds the rows that moved up so positions captured at bind time are
                    // refreshed; removing index 1 of 5 leaves 4 rows and updates 3 rows starting
                    // at index 1.
                    notifyItemRangeChanged(postion + getHeaderCount(), data.size() - postion);
                }
            }
        }
        return false;
    }

    /**
     * Holder for the load-more row; bindLoadMoreHolder sets its spinner and text for each state.
     */
    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        private TextView statusText;
        private ProgressBar progressBar;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        return addHeaderView(header, index, LinearLayout.VERTICAL);
    }

    /**
     * The first call creates the container with the given orientation, and later calls ignore
     * orientation. A negative or too-large index appends at the end.
     */
    public int addHeaderView(View header, int index, int orientation) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                headerLayout.setOrientation(LinearLayout.VERTICAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        final int childCount = headerLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        headerLayout.addView(header, index);
        // Only the first view adds a row; further views grow the existing header row.
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    public void removeHeaderView(View header) {
        // Does nothing when no header row exists, and the row is removed only when its last view
        // goes.
        if (getHeaderCount() == 0) return;
        headerLayout.removeView(header);
        if (headerLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1, LinearLayout.VERTICAL);
    }

    public int addFooterView(View footer, int index) {
        return addFooterView(footer, index, LinearLayout.VERTICAL);
    }

    public int addFooterView(View footer, int index, int orientation) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                footerLayout.setOrientation(LinearLayout.VERTICAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                footerLayout.setOrientation(LinearLayout.HORIZONTAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        final int childCount = footerLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        footerLayout.addView(footer, index);
        if (footerLayout.getChildCount() == 1) {
            // The footer row sits right after the data rows.
            int position = getHeaderCount() + getDataCount();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    public void removeFooterView(View footer) {
        if (getFooterCount() == 0) return;
        footerLayout.removeView(footer);
        if (footerLayout.getChildCount() == 0) {
            int position = getHeaderCount() + getDataCount();
            if (position != -1) {
                notifyItemRemoved(position);
            }
        }
    }

    public int getHeaderCount() {
        // Always 0 or 1, however many header views exist.
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getLoadMoreCount() {
        // There is no row while load-more is disabled, after no-more, or while there is no data.
        if (!loadMoreEnabled) {
            return 0;
        }
        if (loadMoreState == STATE_NO_MORE) {
            return 0;
        }
        if (getDataCount() == 0) {
            return 0;
        }
        return 1;
    }

    public boolean isHeaderType(int position) {
        return getItemViewType(position) == TYPE_HEADER;
    }

    public boolean isLoadMoreType(int position) {
        return getItemViewType(position) == TYPE_LOAD_MORE;
    }

    public boolean isFooterType(int position) {
        return getItemViewType(position) == TYPE_FOOTER;
    }

    //加载更多

    /**
     * 加载中
     */
    public void showLoading() {
        setLoadMoreState(STATE_LOADING);
    }

    /**
     * 加载失败
     */
    public void showLoadFailed() {
        setLoadMoreState(STATE_FAILED);
    }

    /**
     * 没有更多
     */
    public void showNoMore() {
        setLoadMoreState(STATE_NO_MORE);
    }

    /**
     * Ignored while no load-more row is counted; the state and the loading flag then stay as they
     * were. Otherwise it clears loading and redraws the last row, or removes it for no-more.
     */
    public void setLoadMoreState(int newState) {
        if (getLoadMoreCount() == 0) {
            return;
        }
        loading = false;
        this.loadMoreState = newState;
        // The load-more row comes after the header, data and footer rows.
        int position = getHeaderCount() + getDataCount() + getFooterCount();
        if (newState == STATE_NO_MORE) {
            // In no-more, getLoadMoreCount drops to 0, so the row is removed. Later
            // setLoadMoreState calls are then ignored until resetLoadMoreState.
            notifyItemRemoved(position);
        } else {
            notifyItemChanged(position);
        }
    }

    public void resetLoadMoreState() {
        // Only the field changes; no row is notified here.
        loadMoreState = STATE_LOADING;
    }

    @Override
    protected boolean canLoadMore() {
        // Scrolling starts a load only in the loading state, so after a failure the user must tap
        // the row.
        return loadMoreState == STATE_LOADING;
    }

    public int getLoadMoreState() {
        return loadMoreState;
    }

    public boolean isNoMore() {
        return loadMoreState == STATE_NO_MORE;
    }

    protected abstract int getLayoutRes();

    protected abstract RecyclerView.ViewHolder createViewHolder(View itemView);

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    private void bindLoadMoreHolder(LoadMoreViewHolder holder) {
        switch (loadMoreState) {
            case STATE_LOADING: {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.statusText.setText(SessionStore.getInstance().getString(R.string.common_load_more_in));
                holder.itemView.setVisibility(View.VISIBLE);
                break;
            }
            case STATE_FAILED: {
                holder.progressBar.setVisibility(View.GONE);
                holder.statusText.setText(R.string.load_more_fail_click_again_tip);
                // The click listener is attached only in the failed state, so a tap can retry.
                holder.itemView.setOnClickListener(this::onLoadMoreClick);
                holder.itemView.setVisibility(View.VISIBLE);
                break;
            }
            case STATE_NO_MORE: {
                holder.progressBar.setVisibility(View.GONE);
                holder.statusText.setText(R.string.already_to_bottom);
                holder.itemView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private void onLoadMoreClick(View v) {
        if (loading) {
            return;
        }
        if (loadMoreListener != null) {
            // showLoading runs first because setLoadMoreState clears loading; setting loading
            // afterwards keeps it true while the request runs.
            showLoading();
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

}
