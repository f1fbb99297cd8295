/*
 * Fixed view that inflates the end-of-comments layout into itself when built and does nothing
 * else.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.common.base.R;

/**
 * @ClassName CommentLoadEndView
 * @Description 留言或评论加载结束显示View
 */
public class CommentLoadEndView extends FrameLayout {


    public CommentLoadEndView(@NonNull Context context) {
        this(context, null);
    }

    public CommentLoadEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentLoadEndView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        // Passing this as the root attaches the inflated layout as a child of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.common_comment_end, this);
    }

}
