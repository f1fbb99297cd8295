/*
 * Provider for the placeholder row shown when there are no comments. It reports one row while its
 * list is empty by ListUtils.isEmpty and none otherwise, and it binds nothing.
 */
package com.common.base.view.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.common.base.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class NoCommentProvider extends BaseAdapter3 {


    public NoCommentProvider(List list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_item_not_comment;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new NoCommentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // CommentListAdapter passes in the same comments list, so the row appears and disappears
        // with that list's contents.
        return ListUtils.isEmpty(data) ? 1 : 0;
    }

    @Override
    public int getItemViewType() {
        return CommentListAdapter.TYPE_NO_COMMENT;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    private static class NoCommentViewHolder extends RecyclerView.ViewHolder {

        NoCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
