/*
 * Shows a comment total inside a bracketed format string. The total is loaded from the server for
 * a target, and callers can also change it locally. setTarget stores the target and fetches the
 * count. The loaded value, increments, decrements and subtractions all change the count field and
 * then call updateText, so the text matches the field after each change.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;

/**
 * @ClassName CommentCountView
 * @Description 留言数目显示
 */
public class CommentCountView extends FrameLayout {

    private TextView countText;
    private int count;
    private String targetId;
    private String targetType;

    public CommentCountView(Context context) {
        this(context, null);
    }

    public CommentCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_comment_count, this);
        countText = view.findViewById(R.id.tv_comment_total);
    }

    public void setTarget(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;

        getData();
    }

    public void getData() {
        // Fetches the count for the target last given to setTarget; refresh reuses that target.
        DownloadUtils.subscribe(RetrofitManager
                .getInstance()
                .getApiService()
                .getCommentCount(targetId, targetType), integer -> onCountLoaded(integer));
    }

    private void onCountLoaded(Integer integer) {
        // A null response leaves the current count and text unchanged.
        if (integer != null){
            setCommentNumber(integer);
        }
    }

    @SuppressWarnings("unused")
    public void refresh() {
        getData();
    }

    public void setCommentNumber(int commentNumber) {
        this.count = commentNumber;
        updateText();
    }

    @SuppressWarnings("unused")
    public void increment() {
        // Local changes alter only the shown number, and the server is not contacted. Starting
        // from 3, increment shows 4, and subtractCount(2) then shows 2.
        count ++;
        updateText();
    }

    @SuppressWarnings("unused")
    public void decrement() {
        count --;
        updateText();
    }

    public void subtractCount(int remove){
        count -= remove;
        updateText();
    }

    private void updateText() {
        // The resource string supplies the brackets, and count fills its placeholder.
        String text = String.format(SessionStore.getInstance().getString(R.string.common_comment_brackets_placeholder), count);
        countText.setText(text);
    }

}
