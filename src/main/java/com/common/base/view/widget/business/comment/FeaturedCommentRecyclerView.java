/*
 * Wraps a CommentRequestRecyclerView in featured-only mode and hides the whole wrapper when a
 * loaded page has no comments. load starts the request and registers a data listener. That
 * listener sets this view GONE or VISIBLE from the page content. refresh, addReply and
 * removeComment pass straight through to the inner list.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.common.base.R;
import com.common.base.model.ChildComment;
import com.common.base.model.CommentV2;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * @ClassName FeaturedCommentRecyclerView
 * @Description 留言RecyclerView
 */
public class FeaturedCommentRecyclerView extends FrameLayout {

    private CommentRequestRecyclerView recyclerView;

    public FeaturedCommentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FeaturedCommentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeaturedCommentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.common_comment_featured, this);
        recyclerView = root.findViewById(R.id.comment_special_list_view);
        // Featured mode is set before any load, so the first request already uses it.
        recyclerView.setOnlyFeatured(true);
        // Nested scrolling is off, so an enclosing scroll container handles the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void load(String targetId, String targetType) {
        recyclerView.load(targetId, targetType);
        // Each loaded page, even an empty one, reaches updateVisibility through this listener.
        recyclerView.addDataListener(comments-> updateVisibility(comments));
    }

    private void updateVisibility(List<CommentV2> comments) {
        // An empty page hides this view, and a later non-empty page shows it again.
        int visibility = ListUtils.isEmpty(comments) ? GONE : VISIBLE;
        setVisibility(visibility);
    }

    public CommentRequestRecyclerView getCommentRecyclerView(){
        return recyclerView;
    }

    public void refresh() {
        if (recyclerView != null){
            recyclerView.refresh();
        }
    }

    public void addReply(ChildComment comment, int position){
        if (recyclerView != null){
            recyclerView.addReply(comment, position);
        }
    }

    public void removeComment(int parentPosition, int remove, boolean isChild, boolean isCommentFragment){
        if (recyclerView != null){
            recyclerView.removeComment(parentPosition, remove, isChild, isCommentFragment);
        }
    }
}
