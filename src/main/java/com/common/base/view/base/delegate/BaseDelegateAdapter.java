/*
 * Base for vlayout sub-adapters that each show a list of K. Subclasses supply the layout resource,
 * view holder, layout helper, view type and binding. The base inflates the layout, sizes the
 * adapter from data and sends clicks on chosen views to one OnItemClickListener. removeItem edits
 * the shared list in place and sends the matching change notifications.
 */
package com.common.base.view.base.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * delegateAdapter的基类
 */
public abstract class BaseDelegateAdapter<K> extends DelegateAdapter.Adapter {

    /**
     * 上下文
     */
    protected Context context;

    /**
     * Item数据
     */
    protected List<K> data;

    /**
     * Layout布局管理器
     */
    protected LayoutHelper layoutHelper;

    /**
     * Optional; while it is null, clicks wired by setClickListeners are dropped.
     */
    protected OnItemClickListener clickListener;

    public BaseDelegateAdapter(Context context, List<K> list) {
        this.context = context;
        // The list is kept by reference, so changes made to the caller's list change what this
        // adapter shows, and the caller must send the notify calls.
        this.data = list;
    }

    /**
     * Final, so every subclass goes through createLayoutHelper, and the result is kept in
     * layoutHelper where subclasses can read it.
     */
    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        layoutHelper = createLayoutHelper();
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the parent's layout params apply but the
        // RecyclerView adds the view itself.
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return data != null ? data.size() : 0;
    }

    /**
     * 设置点击监听
     *
     * @param position 位置
     * @param views    控件
     */
    protected void setClickListeners(int position, View... views) {
        for (View view : views) {
            if (view != null) {
                // The lambda captures the position at bind time, so it goes stale when rows above
                // move until the holder is rebound; removeItem forces that rebind with a range
                // change. Null views are skipped, so optional children can be passed.
                view.setOnClickListener(v -> onItemClick(position, v));
            }
        }
    }

    /**
     * 回掉
     *
     * @param position position
     * @param v        v
     */
    private void onItemClick(int position, View v) {
        if (clickListener != null) {
            // The first argument receives the clicked view's id and the second the adapter
            // position.
            clickListener.onClick(v.getId(), position);
        }
    }

    /**
     * 设置点击监听
     *
     * @param listener 监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * 移除item
     *
     * @param position 位置
     * @return 是否全部删除了
     */
    public boolean removeItem(int position) {
        // Positions at or past the size are ignored and return false.
        if (data.size() > position) {
            data.remove(position);
            boolean removeAll = false;
            if (data.size() == 0) {
                removeAll = true;
                // When the list becomes empty, a full refresh is sent instead of a single removal.
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
                // Example: with five items, removing index 2 leaves four, so positions 2 and 3 are
                // rebound (start 2, count 2). Removing index 4 leaves a size of 4 equal to the
                // position, so no rows after it need rebinding.
                if (position != data.size()) {
                    notifyItemRangeChanged(position, data.size() - position);
                }
            }

            return removeAll;
        } else {
            return false;
        }
    }


    /**
     * 创建ViewHolder
     *
     * @param view view
     * @return ViewHolder
     */
    protected abstract RecyclerView.ViewHolder createViewHolder(View view);

    /**
     * 创建布局管理器
     *
     * @return LayoutHelper
     */
    public abstract LayoutHelper createLayoutHelper();

    /**
     * 绑定 ViewHolder
     *
     * @param holder   viewHolder对象
     * @param position 位置
     */
    protected abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    /**
     * 得到布局id
     *
     * @return layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 由子类提供有效的类型
     *
     * @param position 位置
     * @return Type
     */
    @Override
    public abstract int getItemViewType(int position);

    /**
     * RecyclerView的点击监听
     */
    public interface OnItemClickListener {
        /**
         * item 点击事件
         *
         * @param source 元素id
         */
        void onClick(int source, int id);
    }
}
