/*
 * Drives the comment list from the server. load and refresh start from the first page, and
 * loadMore continues after the id of the last root comment. Each response goes through appendPage
 * and is then handed to the data listeners. requestSeq numbers each fetch, so only the newest
 * response is applied and an older page cannot land after a refresh. Adapter taps become reply,
 * user and login callbacks on CommentActionListener. Praise taps send a like request and update
 * the comment in place.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.util.AttributeSet;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.ChildComment;
import com.common.base.model.CommentV2;
import com.common.base.model.cases.PraiseBody;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.callback.ValueCallback2;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  @ClassName CommentRequestRecyclerView
 *  @Description 留言列表，带用户交互功能的
 */
public class CommentRequestRecyclerView extends CommentRecyclerView {
    private CommentActionListener listener;
    /**
     * Page size sent to the server and used by appendPage to spot the last page. setOnlyFeatured
     * raises it to 100.
     */
    private int pageSize = 10;
    /**
     * Cursor for the next request; null asks for the first page.
     */
    private Long lastCommentId;
    private String targetId;
    private String targetType;
    private boolean onlyFeatured = false;
    /**
     * Raised by one for each fetch. A response is applied only if its number is still the latest.
     */
    private int requestSeq = 0;

    /**
     * Each listener receives every loaded page, empty ones included.
     */
    private List<CommentDataListener> dataListeners = new ArrayList<>();

    public CommentRequestRecyclerView(Context context) {
        this(context, null);
    }

    public CommentRequestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRequestRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public void addDataListener(CommentDataListener dataListener){
        if (dataListeners != null){
            dataListeners.add(dataListener);
        }
    }

    private void initListeners() {
        // The base class calls this when more items are wanted, including right after a root
        // thread is removed.
        setCommentListener(new CommentLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        setItemClickListener(new CommentListAdapter.OnCommentActionListener() {
            @Override
            public void onCommentClick(int position) {
                // Positions past the end are ignored. A reply to a root comment reports -1 as the
                // child position.
                if (listener != null && comments.size() > position) {
                    CommentV2 commentV2 = comments.get(position);
                    listener.onReplyClick(commentV2.rootComment, position, -1);
                }
            }

            @Override
            public void onChildCommentClick(int position, int childPosition) {
                if (listener != null && comments.size() > position) {
                    CommentV2 commentV2 = comments.get(position);
                    List<ChildComment> childComments = commentV2.childComments;
                    if (!ListUtils.isEmpty(childComments) && childComments.size() > childPosition) {
                        listener.onReplyClick(childComments.get(childPosition), position, childPosition);
                    }
                }
            }

            @Override
            public void onPraiseClick(int position) {
                // Logged-out users go to onLoginRequired, and no request is made.
                if (!SessionStore.getInstance().isLoggedIn()) {
                    if (listener != null) {
                        listener.onLoginRequired();
                    }
                    return;
                }

                if (comments.size() > position) {
                    CommentV2 commentV2 = comments.get(position);
                    ChildComment comment = commentV2.rootComment;
                    // A comment the current user has already voted on is skipped.
                    if (comment == null || comment.currentUserVoted) {
                        return;
                    }

                    String commentId = String.valueOf(commentV2.rootComment.id);
                    // The comment id is sent as the target, with the fixed type COMMENT.
                    PraiseBody praiseBody = new PraiseBody(null, "COMMENT", commentId);
                    DownloadUtils.subscribe(RetrofitManager
                            .getInstance()
                            .getApiService()
                            .praise(praiseBody), new ValueCallback2<Object>() {
                        @Override
                        public void call(Object o) {
                            // Changes the comment object held in the list, so a redraw shows the
                            // new count and voted state without a reload.
                            comment.likeCount++;
                            comment.currentUserVoted = true;
                            ToastUtils.showSuccessToast(getContext(), SessionStore.getInstance().getString(R.string.common_praise_success));
                            notifyChanged(position);
                        }
                    });
                }
            }

            @Override
            public void onUserClick(String username) {
                if (listener != null) {
                    listener.onTextClick(username);
                }
            }
        });
    }

    public void loadMore() {
        // Runs only while paging is still open and at least one thread is loaded. The cursor
        // becomes the id of the last root comment.
        if (!adapter.isNoMore() && comments.size() != 0) {
            CommentV2 commentV2 = comments.get(comments.size() - 1);
            if (commentV2 == null || commentV2.rootComment == null) {
                // A thread without a root comment stops with a message, because no cursor can be
                // taken from it.
                ToastUtils.showMessage(getContext(), "rootComment is null");
                return;
            }
            lastCommentId = commentV2.rootComment.id;
            fetchComments();
        }
    }

    public void refresh() {
        // Clearing the cursor makes appendPage empty the list before adding the first page.
        lastCommentId = null;
        fetchComments();
    }

    public void load(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;

        lastCommentId = null;
        fetchComments();
    }

    private void fetchComments() {
        // Example: refresh takes seq 3 while request 2 is still pending. When 2 returns, 2 is not
        // 3, so it is dropped.
        final int seq = ++requestSeq;
        DownloadUtils.subscribe(RetrofitManager
                .getInstance()
                .getApiService()
                .getComments(targetId, targetType, pageSize, 0, 1000, lastCommentId, onlyFeatured), list -> {
                    if (seq == requestSeq) {
                        onCommentsLoaded(list);
                    }
                });

    }

    private void onCommentsLoaded(List list) {
        // lastCommentId still holds this request's cursor, because any newer fetch would also have
        // raised requestSeq.
        appendPage(lastCommentId, pageSize, list);
        if (dataListeners != null){
            for (CommentDataListener dataListener : dataListeners){
                if (dataListener != null){
                    dataListener.onGetData(list);
                }
            }
        }
    }

    public void setOnlyFeatured(boolean onlyFeatured) {
        // Featured mode also asks for up to 100 comments per page.
        this.onlyFeatured = onlyFeatured;
        pageSize = 100;
    }

    public int childCountAt(int position) {
        // Out-of-range positions and threads without replies both give 0.
        if (position < 0 || position >= comments.size()) {
            return 0;
        }
        CommentV2 item = comments.get(position);
        if (item.childComments == null || item.childComments.size() <= 0){
            return 0;
        }
        return comments.get(position).childComments.size();
    }

    public interface CommentDataListener{
        void onGetData(List<CommentV2> comments);
    }

    public interface CommentActionListener {
        void onLoginRequired();

        void onTextClick(String username);

        /**
         * position2 is the reply's index within its thread, or -1 when the root comment is the one
         * replied to.
         */
        void onReplyClick(ChildComment originComment, int position1, int position2);
    }

}
