/*
 * Provider for the comment header row, registered under TYPE_COMMENT_HEADER. It supplies the
 * layout id and hands holder creation and binding to a CommentItemCallback.
 */
package com.common.base.view.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.R;

import java.util.List;

public class CommentItemProvider extends BaseAdapter3 {

    private CommentItemCallback callback;

    public CommentItemProvider(List list, CommentItemCallback callback) {
        super(list);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_item_comment;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        // The view inflated for this provider is ignored, and the callback builds its own holder.
        return callback.createHolder();
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        callback.bindHolder(holder, position);
    }

    @Override
    public int getItemViewType() {
        // LoadMoreAdapter uses the returned type as the key to find this provider.
        return CommentListAdapter.TYPE_COMMENT_HEADER;
    }

    public interface CommentItemCallback {

        RecyclerView.ViewHolder createHolder();

        void bindHolder(RecyclerView.ViewHolder holder, int position);

    }
}
