/*
 * Renders a list of CommentV2 items, each a root comment plus its nested replies, on top of
 * LoadMoreAdapter. bindItemViewHolder reads the root comment and its owner into local defaults,
 * fills the header, text, time and praise views, then rebuilds the reply container with one
 * span-styled TextView per child comment. Taps on the row views and on the spans all go to a
 * single OnCommentActionListener, keyed by item position and child index. Before a comment or
 * reply tap is forwarded, the adapter stores the tapped view in clickedView and sets replyMode, so
 * a listener that calls getClickedView and isReplyMode inside its callback sees the state of that
 * tap.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.ChildComment;
import com.common.base.model.CommentV2;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends LoadMoreAdapter<CommentV2> {

    /**
     * Last view tapped to start a comment or reply. It is written just before onCommentClick or
     * onChildCommentClick fires, so it is current during those callbacks and keeps its value until
     * the next such tap.
     */
    public View clickedView;

    /**
     * True only after a tap on the comment icon; content taps on the root comment or on a child
     * reply set it back to false.
     */
    private boolean replyMode = false;

    /**
     * Positions are indices into the adapter's data list, and index is the child's position in
     * that item's childComments list.
     */
    public interface OnCommentActionListener {
        void onCommentClick(int position);

        void onChildCommentClick(int position, int index);

        void onUserClick(String userId);

        void onPraiseClick(int p);
    }

    /**
     * May be unset; every dispatch path checks it and drops the tap when it is null.
     */
    private OnCommentActionListener actionListener;

    public CommentListAdapter(Context context, List<CommentV2> data) {
        super(context, data);
    }

    public void setActionListener(OnCommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_item_comment_v2;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new CommentViewHolder(itemView);
    }

    /**
     * Local defaults let a null rootComment or owner still bind: empty text, zero likes, the
     * unliked style and no hospital. If p is past the end of data, nothing is bound, not even the
     * click listeners.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, final int p) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        if (data.size() > p) {
            CommentV2 item = data.get(p);
            if (item != null) {
                String userName = null, userIcon = null, userHospital = null, comment = null, commentTime = null;
                boolean liked = false;
                List<String> doctorTag = new ArrayList<>();
                int likeCount = 0;
                int childNum = 0;
                if (item.rootComment != null) {
                    comment = item.rootComment.content;
                    commentTime = item.rootComment.createTime;
                    likeCount = item.rootComment.likeCount;
                    liked = item.rootComment.currentUserVoted;
                    if (item.rootComment.owner != null) {
                        userName = item.rootComment.owner.name;
                        userIcon = item.rootComment.owner.profileImage;
                        doctorTag = item.rootComment.owner.tags;
                        // An anonymous owner gets an empty hospital, which hides the hospital view
                        // below.
                        userHospital = item.rootComment.owner.anonymous ? "" : item.rootComment.owner.hospitalName;
                    }
                }
                // 头像
                ImageLoader2.loadAvatarByGenderString(context, userIcon, viewHolder.avatarView, item.rootComment == null ? null : item.rootComment.content);
                // 用户名
                TextViewUtils.setTextOrEmpty(viewHolder.nameView, userName);
                // 医生类型
                TextViewUtils.applyDoctorTitle(context, viewHolder.typeView, doctorTag);
                // 医院
                viewHolder.hospitalView.setVisibility(TextUtils.isEmpty(userHospital) ? View.GONE : View.VISIBLE);
                TextViewUtils.setTextOrEmpty(viewHolder.hospitalView, userHospital);
                // 评论内容
                TextViewUtils.setTextOrEmpty(viewHolder.contentView, comment);
                // 评论时间
                viewHolder.timeView.setText(DateUtil.formatTime(commentTime));
                // 评论赞数量
                TextViewUtils.setTextOrEmpty(viewHolder.praiseView, likeCount > 0 ? String.valueOf(likeCount) : "");
                // 是否点赞
                int color = liked ? R.color.common_orange : R.color.common_font_deep_gray;
                // Text color and the icon below both follow currentUserVoted. The count is blank
                // when likeCount is 0 or less, so only the icon shows.
                viewHolder.praiseView.setTextColor(context.getResources().getColor(color));
                // 点赞图标
                int resId = liked ? R.drawable.common_comment_praise_select : R.drawable.common_comment_praise_sunelect;
                viewHolder.praiseView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                // 评论子回复
                viewHolder.replyLayout.removeAllViews();
                // Replies are rebuilt on every bind because holders are recycled; removeAllViews
                // above first drops the previous item's reply views. Each child view captures p
                // and its index i for click dispatch.
                List<ChildComment> childComments = item.childComments;
                if (!ListUtils.isEmpty(childComments)) {
                    childNum = childComments.size();
                    for (int i = 0; i < childNum; i++) {
                        ChildComment child = childComments.get(i);
                        View childView = createChildCommentView(child, p, i);
                        viewHolder.replyLayout.addView(childView);
                    }
                }
            }

            // Listeners are set again on every bind so that the captured p matches the current
            // item. This also runs when the item itself is null.
            bindClickListeners(viewHolder, p);
        }

    }

    /**
     * One listener serves five views and branches on the view id. ll_user and iv_user_icon both
     * open the root author, and tv_praise forwards the praise. iv_comment and tv_evaluate_content
     * both call onCommentClick and differ only in the replyMode they set.
     */
    private void bindClickListeners(CommentViewHolder viewHolder, final int p) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener == null) {
                    return;
                }

                int id = v.getId();
                if (id == R.id.ll_user || id == R.id.iv_user_icon) {
                    // Anonymous root authors open nothing, so no onUserClick is sent for them.
                    if (data.get(p).isRootAnonymous()) {
                        return;
                    }
                    // Falls back to an empty id if the list has shrunk below p since binding.
                    String userId = data.size() <= p ? "" : data.get(p).getUserId();
                    actionListener.onUserClick(userId);
                } else if (id == R.id.tv_praise) {
                    actionListener.onPraiseClick(p);
                } else if (id == R.id.iv_comment) {
                    // 评论或回复
                    replyMode = true;
                    // clickedView and replyMode are set before the callback so the listener can
                    // read them through getClickedView and isReplyMode.
                    clickedView = v;
                    actionListener.onCommentClick(p);
                } else if (id == R.id.tv_evaluate_content) {
                    replyMode = false;
                    clickedView = v;
                    actionListener.onCommentClick(p);
                }
            }
        };
        viewHolder.userLayout.setOnClickListener(listener);
        viewHolder.praiseView.setOnClickListener(listener);
        viewHolder.commentIcon.setOnClickListener(listener);

        viewHolder.avatarView.setOnClickListener(listener);
        viewHolder.contentView.setOnClickListener(listener);
    }

    /**
     * Builds one reply line as a single TextView: an optional owner name, then, for level above 2,
     * a reply prefix with the target name, then the content. Names get a color span and a user
     * click span. The content gets a span that reports onChildCommentClick with parentPosition and
     * childPosition. A null comment gives an empty TextView that is still styled.
     */
    private View createChildCommentView(ChildComment comment, final int parentPosition, int childPosition) {
        final TextView textView = new TextView(context);
        textView.setLineSpacing(1, 1.18f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 3dp vertical and 7dp horizontal margins, converted to pixels for the current density.
        int vMargin = DensityUtil.dip2px(context, 3);
        int hMargin = DensityUtil.dip2px(context, 7);
        params.setMargins(hMargin, vMargin, hMargin, vMargin);
        textView.setLayoutParams(params);
        textView.setTextColor(context.getResources().getColor(R.color.common_font_light_black));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (comment != null) {
            // Anonymous owners still show their name, but in gray and with a click span that does
            // nothing.
            boolean ownAnonymous = (comment.owner != null && comment.owner.anonymous);
            String ownName = comment.owner == null ? "" : comment.owner.name;
            // A null owner gives an empty name, so the whole name segment is skipped.
            if (!StringFormatUtils.isEmptyOrNull(ownName)) {
                ForegroundColorSpan namespan = createNameColorSpan(ownAnonymous);
                ClickableSpan clickableSpan = createUserClickSpan(comment.owner != null ? comment.owner.userId : "", ownAnonymous);
                SpannableString ownNameText = new SpannableString(ownName);
                ownNameText.setSpan(namespan, 0, ownName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ownNameText.setSpan(clickableSpan, 0, ownName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(ownNameText);
            }

            // Replies at level 1 or 2 show only owner and content; deeper ones also name the user
            // they answer.
            if (comment.level > 2) {
                // 当回复层级大于2时，才有回复xxx:
                boolean replyAnonymous = comment.replyTo != null && comment.replyTo.anonymous;
                String reply = SessionStore.getInstance().getString(R.string.common_space_reply_space);
                String replyTo = comment.replyTo == null ? "" : comment.replyTo.name;
                if (!StringFormatUtils.isEmptyOrNull(replyTo)) {
                    ForegroundColorSpan replySpan = createNameColorSpan(replyAnonymous);
                    ClickableSpan replyClickSpan = createUserClickSpan(comment.replyTo != null ? comment.replyTo.userId : "",
                            replyAnonymous);
                    // Only the name after the localized reply string gets the color and click
                    // spans. For example, with a 7-character reply string and a 4-character name,
                    // both spans cover offsets 7 to 11.
                    SpannableString replyToText = new SpannableString(reply + replyTo);
                    replyToText.setSpan(replySpan, reply.length(), replyToText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyToText.setSpan(replyClickSpan, reply.length(), replyToText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(replyToText);
                }
            }
            builder.append("");
            if (comment.content != null) {
                SpannableString contentText = new SpannableString(comment.content);
                // Stores the tap in clickedView with replyMode false before notifying, the same as
                // a tap on the root content.
                ClickableSpan lastSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (actionListener != null) {
                            replyMode = false;
                            clickedView = widget;
                            actionListener.onChildCommentClick(parentPosition, childPosition);
                        }
                    }

                    // The empty override stops ClickableSpan from applying its link color and
                    // underline, so the content keeps the TextView's own color.
                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }
                };
                contentText.setSpan(lastSpan, 0, comment.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(contentText);
            }
        }
        textView.setText(builder);
        // ClickableSpan taps fire only with LinkMovementMethod set; without it every span here is
        // inert.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    /**
     * Measures spanText in a TextView styled like a reply line. With UNSPECIFIED width and height
     * specs, the result is the text's unconstrained natural size. Only the width is kept, as
     * {width, 0, 0} in measuredSize.
     */
    public void measureText(SpannableString spanText) {
        final TextView textView = new TextView(context);
        textView.setLineSpacing(1, 1.18f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int vMargin = DensityUtil.dip2px(context, 3);
        int hMargin = DensityUtil.dip2px(context, 7);
        params.setMargins(0, vMargin, 0, vMargin);
        textView.setLayoutParams(params);
        textView.setTextColor(context.getResources().getColor(R.color.common_font_light_black));
        textView.setText(spanText);
        int[] size = new int[2];
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        size[0] = textView.getMeasuredWidth();
        size[1] = textView.getMeasuredHeight();

        measuredSize = new int[]{size[0], 0, 0};
    }

    /**
     * Null until measureText has run; after that it holds the last measured width at index 0.
     */
    private int[] measuredSize;

    /**
     * Returns the field's own array, not a copy.
     */
    public int[] getMeasuredSize() {
        return measuredSize;
    }

    /**
     * Anonymous users are drawn in deep gray and others in common_27ad9a. Because updateDrawState
     * is overridden as empty, this span is the only color a name gets.
     */
    private ForegroundColorSpan createNameColorSpan(boolean isAnonymous) {
        int color = isAnonymous ? R.color.common_font_deep_gray : R.color.common_27ad9a;
        return new ForegroundColorSpan(context.getResources().getColor(color));
    }

    /**
     * isAnonymous is checked at tap time, so an anonymous name takes the tap without calling the
     * listener. userId may be empty when the user object was null.
     */
    private ClickableSpan createUserClickSpan(final String userId, final boolean isAnonymous) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isAnonymous) {
                    return;
                }
                if (actionListener != null) {
                    actionListener.onUserClick(userId);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };
    }

    public View getClickedView() {
        return clickedView;
    }

    public boolean isReplyMode() {
        return replyMode;
    }

    /**
     * Looks up the row's views once per inflated layout. The ids found here are the ones
     * bindClickListeners branches on.
     */
    private static class CommentViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        TextView nameView;

        TextView typeView;

        TextView hospitalView;

        RelativeLayout userLayout;

        TextView contentView;

        TextView timeView;

        TextView praiseView;

        ImageView commentIcon;

        LinearLayout replyLayout;

        CommentViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_user_icon);
            nameView = itemView.findViewById(R.id.tv_user_name);
            typeView = itemView.findViewById(R.id.tv_user_type);
            hospitalView = itemView.findViewById(R.id.tv_hospital);
            userLayout = itemView.findViewById(R.id.ll_user);
            contentView = itemView.findViewById(R.id.tv_evaluate_content);
            timeView = itemView.findViewById(R.id.tv_evaluate_time);
            praiseView = itemView.findViewById(R.id.tv_praise);
            commentIcon = itemView.findViewById(R.id.iv_comment);
            replyLayout = itemView.findViewById(R.id.ll_reply);
        }
    }
}
