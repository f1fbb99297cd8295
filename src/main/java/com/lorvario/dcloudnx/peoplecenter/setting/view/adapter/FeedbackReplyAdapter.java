/*
 * Shows the replies to one feedback entry; FeedbackAdapter creates a new instance of it each time
 * a feedback row is bound. Each row gets indented reply text, the reply time, a divider shown only
 * on the first row, and an image grid drawn by ImageGridHelper when the reply has pictures. A long
 * press on the text copies it to the clipboard with the indent removed.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.MyCenterFeedbackReply;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.util.ImageGridHelper;
import com.galbetra.android.lib.util.ClipboardUtils;
import com.galbetra.android.lib.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackReplyAdapter extends LoadMoreAdapter<MyCenterFeedbackReply> {

    /**
     * Twelve spaces are prepended to every reply text; when copying, replace removes every
     * occurrence of this run, not only the leading one.
     */
    private final String indent = "            ";

    public FeedbackReplyAdapter(Context context, List<MyCenterFeedbackReply> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_feedback_reply;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        if (data != null && data.size() > position) {
            MyCenterFeedbackReply feedbackReply = data.get(position);
            String replyContent = TextUtils.isEmpty(feedbackReply.getReplyContent()) ? "" : feedbackReply.getReplyContent();
            replyContent = indent + replyContent;
            SpannableStringBuilder builder = new SpannableStringBuilder(replyContent);
            holder.mTvReplyContent.setText(builder);
            // LinkMovementMethod makes clickable spans in the text respond to taps.
            holder.mTvReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
            // The handler returns false, so the long press is not reported as consumed.
            holder.mTvReplyContent.setOnLongClickListener((view) -> dispatchItemClick(holder, view));
            TextViewUtils.setTextOrEmpty(holder.mTvReplyDate, DateUtil.format(feedbackReply.getReplyTime(), DateUtil.DEFAULT_FORMAT));

            // Visibility is set in both branches because holders are recycled; only position 0
            // shows the divider.
            if (position != 0) {
                holder.mVLine.setVisibility(View.GONE);
            } else {
                holder.mVLine.setVisibility(View.VISIBLE);
            }

            if (feedbackReply.getPics() != null && feedbackReply.getPics().size() > 0) {
                holder.mLlImageGroup.setVisibility(View.VISIBLE);
                // The URLs are copied into a new list, so the grid helper works on its own list
                // rather than the reply's.
                List<String> images = new ArrayList<>();
                for (String imageUrl : feedbackReply.getPics()) {
                    images.add(imageUrl);
                }

                ImageGridHelper gridHepler = new ImageGridHelper();
                gridHepler.showImages(context, holder.mLlImageGroup, images);
            } else {
                holder.mLlImageGroup.setVisibility(View.GONE);
            }
            bindItemClick(position, holder.itemView);
        }
    }

    private boolean dispatchItemClick(ViewHolder holder, View view) {
        // Reads the displayed text back from the view and strips the indent, so the clipboard gets
        // the reply as received.
        String content = holder.mTvReplyContent.getText().toString().replace(indent, "");
        ClipboardUtils.copy(context, content);
        return false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.lorvario.dcloudnx.R.id.tv_reply_content)
        TextView mTvReplyContent;
        @BindView(com.lorvario.dcloudnx.R.id.tv_reply_date)
        TextView mTvReplyDate;
        @BindView(com.lorvario.dcloudnx.R.id.v_line)
        View mVLine;
        @BindView(com.lorvario.dcloudnx.R.layout.ratetype_item)
        LinearLayout mLlImageGroup;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
