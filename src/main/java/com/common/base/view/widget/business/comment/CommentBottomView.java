/*
 * Draws the comment bar: the layout is inflated once, and setters change the like icon, like
 * count, count color and collect icon. Taps on the comment text, like icon and collect icon go
 * through one shared handler. The handler maps the clicked view id to the matching callback of a
 * single CommentBottomActionListener. The view holds no like or collect state of its own; callers
 * push state in through the setters.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.TextViewUtils;

/**
 * @ClassName CommentBottomView
 * @Description 留言部分
 */
public class CommentBottomView extends FrameLayout {

    /**
     * Only receiver of the three taps. If none is set, taps are ignored.
     */
    private CommentBottomActionListener clickListener;

    private TextView likeCountView;
    private TextView likeText;
    private TextView collectText;
    private ImageView likeIcon;
    private ImageView collectIcon;

    /**
     * When false, setLikeCount hides the count even when it is positive. The change takes effect
     * at the next setLikeCount call.
     */
    private boolean likeCountVisible = true;

    public CommentBottomView(Context context) {
        this(context, null);
    }

    public CommentBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search its children.
        View root = inflate(getContext(), R.layout.common_comment, this);
        TextView commentView = root.findViewById(R.id.tv_comment);

        likeCountView = root.findViewById(R.id.tv_like_count);

        likeIcon = root.findViewById(R.id.iv_like);
        likeText = root.findViewById(R.id.tv_like);

        collectIcon = root.findViewById(R.id.iv_collect);
        collectText = root.findViewById(R.id.tv_collect);

        // One handler serves all three views and tells them apart by view id.
        CommentBottomClickHandler handler = new CommentBottomClickHandler();
        commentView.setOnClickListener(handler);
        likeIcon.setOnClickListener(handler);
        collectIcon.setOnClickListener(handler);
    }

    class CommentBottomClickHandler implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (clickListener == null){
                return;
            }
            int id = v.getId();
            if (R.id.tv_comment == id) {
                clickListener.onCommentClick();
            } else if (R.id.iv_like == id) {
                clickListener.onLikeClick();
            } else if (R.id.iv_collect == id) {
                clickListener.onCollectClick();
            }
        }

    }

    public void setCommentClickListener(CommentBottomActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLikeCount(long likeCount) {
        // The text is set before visibility is chosen. A count of 0 or less is hidden, so 0 never
        // shows.
        TextViewUtils.setTextOrEmpty(likeCountView, likeCount);
        int status = likeCount > 0 && likeCountVisible ? VISIBLE : GONE;
        likeCountView.setVisibility(status);
    }

    public void setCollectVisible(boolean visible){
        int vs = visible ? VISIBLE : GONE;
        collectIcon.setVisibility(vs);
        collectText.setVisibility(vs);
    }

    /**
     * Replaces the shared handler on the collect icon, so collect taps no longer reach the action
     * listener.
     */
    public void setCollectClickListener(OnClickListener onClickListener){
        collectIcon.setOnClickListener(onClickListener);
    }

    public void setLikeCountVisible(boolean visible) {
        likeCountVisible = visible;
    }

    public void setLikeStatus(boolean liked) {
        if (liked) {
            likeIcon.setImageResource(R.drawable.common_comment_bottom_parise_select);
        } else {
            likeIcon.setImageResource(R.drawable.common_comment_bottom_parise_unselect);
        }
        // The count color follows the like state: orange when liked, deep gray otherwise.
        int textColor = liked ? R.color.common_orange : R.color.common_font_deep_gray;
        likeCountView.setTextColor(getContext().getResources().getColor(textColor));
    }

    public void setCollectStatus(boolean collected) {
        collectIcon.setImageResource(collected ? R.drawable.collect_select : R.drawable.collect_unselect);
    }


    public interface CommentBottomActionListener {
        void onCommentClick();

        void onLikeClick();

        void onCollectClick();
    }

}
