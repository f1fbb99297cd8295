/*
 * Binds doctor comments into the common comment row layout. CommentViewHolder looks up the row's
 * views once, and bindViewHolder fills them from the Comment at a position: the author header, an
 * optional quoted reply to an earlier comment, the text and a formatted time. Clicks on the avatar
 * and on the comment area both go to the OnCommentClickListener passed to the constructor. The
 * view type comes from CommentListAdapter's comment type.
 */
package com.common.base.view.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.Comment;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.EllipsizeLayout;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class CommentAdapter extends BaseAdapter3<Comment> {

    /**
     * Set only by the constructor; null is allowed, and the click helpers then do nothing.
     */
    private OnCommentClickListener listener;

    public CommentAdapter(List<Comment> data, OnCommentClickListener listener) {
        super(data);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_item_comment;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new CommentViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        // A position past the end, or a null entry, leaves the holder unchanged, so a recycled row
        // keeps its previous content.
        if (data.size() > position) {
            Comment entity = data.get(position);
            if (entity == null)
                return;
            Comment.DoctorDetailBean doctor = entity.getDoctorDetail();
            // Without doctor details, the header views are cleared so a recycled holder drops
            // what it last showed.
            if (doctor != null) {
                ImageLoader2.loadAvatarByGenderString(context, doctor.getProfileImage(), commentViewHolder.avatarView,
                        doctor.getGender());
                TextViewUtils.setTextOrEmpty(commentViewHolder.nameView, doctor.getName());
                TextViewUtils.applyDoctorTitle(context, commentViewHolder.typeView, doctor.getTags());
                // The lambda captures the position at bind time, so the index reported is the one
                // from the last bind even if the list has changed since.
                commentViewHolder.avatarView.setOnClickListener(view -> onUserClick(position, view));
            } else {
                commentViewHolder.avatarView.setImageResource(R.drawable.common_doctor);
                commentViewHolder.nameView.setText("");
                commentViewHolder.typeView.setVisibility(View.GONE);
                commentViewHolder.avatarView.setOnClickListener(null);
                commentViewHolder.avatarView.setClickable(false);
            }

            // Builds the quoted line as the reply label, then the earlier author's name when
            // known, then a space, an opening quote and that comment's content; if there is no
            // earlier comment, the whole block is hidden.
            Comment lastComment = entity.getLastLevelComment();
            if (lastComment != null) {
                commentViewHolder.lastCommentLayout.setVisibility(View.VISIBLE);
                StringBuilder replyText = new StringBuilder(SessionStore.getInstance().getString(R.string.common_reply));
                if (lastComment.getDoctorDetail() != null)
                    replyText.append(lastComment.getDoctorDetail().getName());
                replyText.append(" “").append(lastComment.getContent());
                TextViewUtils.setTextOrEmpty(commentViewHolder.lastCommentView, replyText);
            } else {
                commentViewHolder.lastCommentLayout.setVisibility(View.GONE);
            }

            TextViewUtils.setTextOrEmpty(commentViewHolder.contentView, entity.getContent());
            commentViewHolder.timeView.setText(DateUtil.formatTime(entity.getCreateTime()));
            // Set on every successful bind, so a recycled row always reports its current position.
            commentViewHolder.commentLayout.setOnClickListener(view -> onCommentClick(position, view));
        }
    }

    /**
     * Avatar clicks reach the same onCommentClick callback as comment clicks; the View argument
     * tells the caller which one was tapped.
     */
    private void onUserClick(int position, View view) {
        OnCommentClickListener listener = this.listener;
        if (listener != null)
            listener.onCommentClick(position, view);
    }

    /**
     * Reads the field into a local once, so the null check and the call use the same listener.
     */
    private void onCommentClick(int position, View view) {
        OnCommentClickListener listener = this.listener;
        if (listener != null)
            listener.onCommentClick(position, view);
    }

    @Override
    public int getItemViewType() {
        // Shares the type value from CommentListAdapter, so holders of that type are created and
        // bound by this adapter.
        return CommentListAdapter.TYPE_COMMENT_LIST;
    }

    /**
     * Holds the row's views so binding does not repeat findViewById each time the holder is
     * reused.
     */
    private static class CommentViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView nameView;
        TextView typeView;
        LinearLayout userLayout;
        TextView lastCommentView;
        TextView contentView;
        TextView timeView;
        RelativeLayout commentLayout;
        EllipsizeLayout lastCommentLayout;

        CommentViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_user_icon);
            nameView = view.findViewById(R.id.tv_user_name);
            typeView = view.findViewById(R.id.tv_user_type);
            userLayout = view.findViewById(R.id.ll_user);
            lastCommentView = view.findViewById(R.id.tv_last_comment);
            contentView = view.findViewById(R.id.tv_evaluate_content);
            timeView = view.findViewById(R.id.tv_evaluate_time);
            commentLayout = view.findViewById(R.id.rl_comment);
            lastCommentLayout = view.findViewById(R.id.rl_last_comment);
        }
    }

    public interface OnCommentClickListener {

        void onCommentClick(int position, View view);
    }
}
