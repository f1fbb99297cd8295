/*
 * Keeps a list of comment threads, each a root comment with its replies, and shows it through a
 * CommentListAdapter built on the same list. appendPage merges a fetched page and picks either the
 * no-more footer or the loading footer. addComment, addReply, updateComment and removeComment edit
 * the list in place and then notify the adapter. Changes are reported through three listener
 * types: load more, load progress with empty state, and a visibility value after a deletion.
 * selectComment records the thread last touched by addReply or removeComment.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.common.base.model.ChildComment;
import com.common.base.model.CommentV2;
import com.common.base.view.base.adapter.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CommentRecyclerView
 * @Description 留言RecyclerView，是CommentRequestRecyclerView的父类
 */
public class CommentRecyclerView extends RecyclerView {

    protected CommentListAdapter adapter;
    /**
     * The adapter is built on this list, so every change here must be followed by an adapter
     * notification.
     */
    protected List<CommentV2> comments = new ArrayList<>();
    private CommentLoadMoreListener commentListener;
    private CommentLoadListener loadListener;
    private CommentV2 selectComment;
    /**
     * Receives GONE when a deletion empties the list and VISIBLE when threads remain.
     */
    CommentFeatureDeleteCallback featureDeleteCallback;

    public CommentRecyclerView(Context context) {
        this(context, null);
    }

    public CommentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAdapter();
    }

    public void setCommentListener(CommentLoadMoreListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setLoadListener(CommentLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    private void initAdapter() {
        adapter = new CommentListAdapter(getContext(), comments);
        // The helper attaches the adapter in a vertical layout and calls notifyLoadMore when it
        // signals a load more.
        RecyclerViewHelper.create()
                .attachVertical(getContext(), this, adapter)
                .setOnLoadMoreListener(()->notifyLoadMore());
    }

    private void notifyLoadMore() {
        if (commentListener != null){
            commentListener.onLoadMore();
        }
    }

    public void setItemClickListener(CommentListAdapter.OnCommentActionListener listener) {
        adapter.setActionListener(listener);
    }

    public void appendPage(Long lastId, int pageLimit, List<CommentV2> pageData) {
        //如果lastId为空，说明要从头开始
        if (lastId == null) {
            // A null lastId means the first page, so the list is cleared and the footer state
            // reset before the page is added.
            comments.clear();
            adapter.notifyDataSetChanged();
            adapter.resetLoadMoreState();
        }

        //如果pageData为空，说明已经没有更多了，刷新并显示一个“没有更多了”的view
        if (pageData == null || pageData.size() == 0) {
            // An empty page always ends paging. Listeners hear empty state only when no thread is
            // loaded at all; otherwise they hear load finished.
            adapter.showNoMore();
            if (loadListener != null){
                int count = comments.size();
                if (count == 0) {
                    loadListener.onEmptyState();
                }else{
                    loadListener.onLoadFinished();
                }
            }
        } else {
            int oldSize = comments.size();
            comments.addAll(pageData);
            // Positions are offset by the header count because headers come first in the adapter.
            // With 2 headers and 10 loaded threads, a 10-item page inserts at position 12.
            adapter.notifyItemRangeInserted(oldSize + adapter.getHeaderCount(), pageData.size());
            adapter.notifyItemRangeChanged(oldSize + adapter.getHeaderCount(), pageData.size());
            //如果pageData的数量小于pageLimit，说明没有更多了，否则显示“加载更多”的view
            if (pageData.size() < pageLimit) {
                // A short page ends paging. With a pageLimit of 10, a page of 7 shows no more,
                // while a page of 10 shows the loading footer and asks for more.
                adapter.showNoMore();
                if (loadListener != null){
                    loadListener.onLoadFinished();
                }
            } else {
                adapter.showLoading();
                if (loadListener != null){
                    loadListener.onLoadMoreRequested();
                }
            }
        }
    }

    public void addHeader(View headerView){
        adapter.addHeaderView(headerView);
    }

    public void addFooter(View footerView){
        adapter.addFooterView(footerView);
    }


    /**
     * @param comment 传入对应的父留言
     * @Description 增加留言
     */
    public void addComment(ChildComment comment) {
        if (comment == null){
            return;
        }
        // A new root comment is wrapped in a thread with an empty reply list and placed at the
        // top.
        CommentV2 commentV2 = new CommentV2();
        commentV2.rootComment = comment;
        commentV2.childComments = new ArrayList<>();
        comments.add(0, commentV2);            //把新增加的放到第一个
        adapter.notifyDataSetChanged();
        // A size of 1 means the list was empty before, so the footer switches to no more.
        if (comments.size() == 1) {
            adapter.showNoMore();
            if (loadListener != null){
                loadListener.onLoadFinished();
            }
        }
    }

    /**
     * @param comment  传入对应的子留言
     * @param position 回复的留言在Item中的位置
     * @Description 增加回复留言
     */
    public void addReply(ChildComment comment, int position) {
        // Out-of-range positions are ignored. Otherwise the reply is added to the end of that
        // thread, and the thread is kept in selectComment.
        if (position >= 0 && comments.size() > position){
            selectComment = comments.get(position);
            if (selectComment.childComments == null){
                selectComment.childComments = new ArrayList<>();
            }
            selectComment.childComments.add(comment);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Thread last touched by addReply or removeComment; null until one of them gets a valid
     * position.
     */
    public CommentV2 getSelectCommentV2(){
        return selectComment;
    }

    /**
     * @param commentV2 传进来的留言，找到相同的留言后替换或移除
     * @Description 更新或删除留言
     */
    public void updateComment(CommentV2 commentV2, boolean isUpdate, boolean isCommentFragment) {
        if (commentV2 == null){
            return;
        }
        int size = comments.size();
        if (size <= 0){
            return;
        }
        // Threads match by root comment id. Only the first match is handled, and then the loop
        // breaks.
        for (int i = 0; i < size; i++) {
            CommentV2 item = comments.get(i);
            if (item.rootComment != null && commentV2.rootComment != null
                    && item.rootComment.id == commentV2.rootComment.id) {
                //移除旧的留言，添加新的留言
                if (!isUpdate) {
                    // isUpdate false replaces the matched thread at the same index; true removes
                    // it.
                    comments.remove(i);
                    comments.add(i, commentV2);
                //移除留言
                } else {
                    comments.remove(i);
                }
                adapter.notifyDataSetChanged();
                // With isCommentFragment true, only an emptied list is reported, to loadListener.
                // With false, featureDeleteCallback gets GONE or VISIBLE depending on whether any
                // thread remains.
                if (isCommentFragment) {
                    if (comments.size() == 0) {
                        adapter.showNoMore();
                        if (loadListener != null){
                            loadListener.onEmptyState();
                        }
                    }
                } else {
                    if (featureDeleteCallback != null){
                        if (comments.size() == 0) {
                            featureDeleteCallback.onItemDeleted(GONE);
                        }else{
                            featureDeleteCallback.onItemDeleted(VISIBLE);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * @param remove     传进来的子留言位置
     * @param isChild    是否删除子留言，否则删除父留言
     * @Description 删除事件
     */
    public void removeComment(int parentPosition, int remove, boolean isChild, boolean isCommentFragment) {
        //判断父留言是否越界
        if (parentPosition >= 0 && parentPosition < comments.size()) {
            //赋值被删除的父留言
            selectComment = comments.get(parentPosition);
            // Removing a root thread also asks commentListener for another page at once.
            if (!isChild){
                comments.remove(parentPosition);
                adapter.notifyDataSetChanged();
                if (commentListener != null) {
                    commentListener.onLoadMore();
                }
                // Here isCommentFragment false reports an emptied list to loadListener, and true
                // sends GONE or VISIBLE to featureDeleteCallback.
                if (!isCommentFragment) {
                    if (comments.size() == 0) {
                        adapter.showNoMore();
                        if (loadListener != null){
                            loadListener.onEmptyState();
                        }
                    }
                } else {
                    if (featureDeleteCallback != null){
                        if (comments.size() == 0) {
                            featureDeleteCallback.onItemDeleted(GONE);
                        }else{
                            featureDeleteCallback.onItemDeleted(VISIBLE);
                        }
                    }
                }
            } else {
                //判断子留言是否越界
                if (remove >= 0 && remove < comments.get(parentPosition).childComments.size()) {
                    // A reply is removed only when its index is within the thread's reply list.
                    // selectComment still points at the parent thread.
                    comments.get(parentPosition).childComments.remove(remove);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setFeatureDeleteCallBack(CommentFeatureDeleteCallback callback){
        this.featureDeleteCallback = callback;
    }

    @SuppressWarnings("unused")
    public boolean hasMore() {
        // Reports whether the adapter is in its loading state, which appendPage sets after a full
        // page.
        return adapter.isLoading();
    }

    public void notifyChanged(int position){
        // Redraws the whole list rather than the single position.
        adapter.notifyDataSetChanged();
    }

    public interface CommentLoadMoreListener {
        void onLoadMore();
    }

    public interface CommentLoadListener {
        void onLoadFinished();
        void onLoadMoreRequested();
        void onEmptyState();
    }

    public interface CommentFeatureDeleteCallback{
        void onItemDeleted(int visibility);
    }

    public void scrollToItem(int position){
        // Scrolls by adapter position, which counts header views.
        smoothScrollToPosition(position);
    }

}
