/*
 * Comment list whose data rows start with a fixed header row, followed by one row per comment or,
 * when there are none, a single placeholder row. Three providers share the work: the header
 * provider gets a one-entry list, while the comment provider and the placeholder provider both see
 * the comments list. getItemType picks the provider for each data position, and getDataPosition
 * turns that position into an index in the provider's list. updateData offsets its notifications
 * by one to step over the header row.
 */
package com.common.base.view.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.Comment;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentListAdapter extends TypedAdapter {

    protected Context context2;
    protected List<String> headerData = new ArrayList<>();//空数据，仅用于显示
    protected List<Comment> comments;

    /**
     * These are provider keys in LoadMoreAdapter and do not clash with its own row types.
     */
    public static final int TYPE_COMMENT_HEADER = 101;
    public static final int TYPE_COMMENT_LIST = 102;
    public static final int TYPE_NO_COMMENT = 103;

    public CommentListAdapter(List<Comment> comments, Context context) {
        super(context, comments);
        this.comments = comments;
        this.context2 = context;
        setupProviders();
    }

    private void setupProviders() {
        // A single empty entry, so the header provider has one row to show.
        headerData.add("");
        CommentItemProvider commentItemProvider = new CommentItemProvider(headerData, new CommentItemProvider.CommentItemCallback() {
            @Override
            public RecyclerView.ViewHolder createHolder() {
                return createItemHolder(null, TYPE_COMMENT_HEADER);
            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder holder, int pos) {
                bindCommentItem(holder, pos);
            }
        });
        CommentAdapter commentAdapter = new CommentAdapter(comments, new CommentAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(int position, View view) {
                bindItemClick(position + 1, view);//实际位于RecycledView的位置为数据+1
            }
        });
        NoCommentProvider noCommentProvider = new NoCommentProvider(comments);


        addItemProvider(commentItemProvider);
        addItemProvider(commentAdapter);
        addItemProvider(noCommentProvider);
    }

    @Override
    protected int getItemType(int position) {
        // The position here is counted within the data rows, after any added header views.
        if (position == 0) {
            return TYPE_COMMENT_HEADER;
        }
        if (comments == null || comments.size() == 0) {
            return TYPE_NO_COMMENT;
        }
        return TYPE_COMMENT_LIST;
    }

    @Override
    public boolean updateData(int requestPage, int pagerSize, List datas) {
        if (requestPage == 0) {
            comments.clear();
            notifyDataSetChanged();
            resetLoadMoreState();
        }

        if (datas != null && datas.size() != 0) {
            int start = comments.size();
            comments.addAll((List<Comment>) datas);
            // The +1 skips the header row: with no header views and 10 comments, 5 new ones are
            // reported at 11 to 15.
            notifyItemRangeInserted(getHeaderCount() + start + 1, datas.size());
            notifyItemRangeChanged(start + getHeaderCount() + 1, datas.size());//刷新新添加的条目
            // Unlike LoadMoreAdapter, any page size other than pagerSize, larger or smaller, ends
            // paging.
            if (datas.size() != pagerSize) {
                showNoMore();
            } else {
                showLoading();
            }
            return true;
        } else {
            showNoMore();
        }
        return comments.size() == 0 ? false : true;
    }

    @Override
    protected int getDataPosition(int itemType, int itemPosition) {
        int position = itemPosition;
        switch (itemType) {
            case TYPE_COMMENT_HEADER: {
                position = 0;
                break;
            }
            case TYPE_COMMENT_LIST: {
                // Comment rows sit one below their index, so data position 3 shows comment 2.
                position = itemPosition - 1;
                break;
            }
            case TYPE_NO_COMMENT: {
                position = 0;
            }
        }
        return position;
    }

    protected abstract void bindCommentItem(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder createItemHolder(ViewGroup viewGroup, int viewType);

}
