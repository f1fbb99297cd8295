/*
 * Fills the reply rows of a help-detail conversation from a list of HelpDetail.Reply, using
 * LoadMoreAdapter for layout inflation, holder creation and row clicks. For each row,
 * bindItemViewHolder picks a label and an indent from the reply's content type, prefixes the
 * indent to the reply text, and sets the date and the divider. It also shows the reply's
 * attachments through ImageGridHelper, or hides the image group when there are none. A long press
 * on the text goes to dispatchItemClick, which copies the text to the clipboard and shows a toast.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.HelpDetail;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.util.ImageGridHelper;
import com.galbetra.android.lib.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HelpDetailReplyAdapter extends LoadMoreAdapter<HelpDetail.Reply> {
    /**
     * Two blank prefixes put in front of the reply text: answerIndent for replies whose type is
     * "ANSWER", myIndent for every other reply. dispatchItemClick removes only answerIndent when
     * copying.
     */
    private final String answerIndent = "            ";
    private final String myIndent = "         ";

    public HelpDetailReplyAdapter(Context context, List<HelpDetail.Reply> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_help_reply;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Quietly skips a position outside the list, for example position 3 when data holds 3
        // replies. The row is left with whatever it showed before.
        if (data == null || data.size() <= position) {
            return;
        }
        HelpDetail.Reply reply = data.get(position);
        // Only the exact string "ANSWER" selects the customer-service form. Any other content
        // type, null included, gets the shorter indent and the "my" label below.
        String indent = "ANSWER".equals(reply.getContentType()) ? answerIndent : myIndent;
        String content = indent + (TextUtils.isEmpty(reply.getContent()) ? "" : reply.getContent());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        viewHolder.mTvReplyContent.setText(spannableStringBuilder);
        // LinkMovementMethod lets link spans in the text react to taps. The long-click listener is
        // set again on every bind, so a recycled holder always copies its current reply.
        viewHolder.mTvReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning false from the listener leaves the long click unconsumed after the copy.
        viewHolder.mTvReplyContent.setOnLongClickListener(v -> dispatchItemClick(viewHolder, v));
        String type = "ANSWER".equals(reply.getContentType())
                ? context.getString(R.string.people_center_customer_service_colon)
                : context.getString(R.string.people_center_my_colon);
        TextViewUtils.setTextOrEmpty(viewHolder.mTvReplyType, type);
        TextViewUtils.setTextOrEmpty(viewHolder.mTvReplyDate,
                DateUtil.formatDate(reply.getCreateTime(), DateUtil.DATE_TIME_PATTERN));
        // The first row hides its divider, so lines appear only between replies. Both branches set
        // visibility because holders are recycled.
        if (position == 0) {
            viewHolder.mVLine.setVisibility(View.GONE);
        } else {
            viewHolder.mVLine.setVisibility(View.VISIBLE);
        }
        //图片展示
        if (reply.getAttachments() != null && reply.getAttachments().size() > 0) {
            viewHolder.mLlImageGroup.setVisibility(View.VISIBLE);
            List<String> strings = new ArrayList<>();
            for (String attachment : reply.getAttachments()) {
                strings.add(attachment);
            }
            ImageGridHelper gridHelper = new ImageGridHelper();
            gridHelper.showImages(context, viewHolder.mLlImageGroup, strings);
        } else {
            viewHolder.mLlImageGroup.setVisibility(View.GONE);
        }

        bindItemClick(position, viewHolder.itemView);
    }

    /**
     * Copies the row's displayed text with every occurrence of answerIndent removed, then confirms
     * with a short toast. It reads the text back from the TextView rather than from the data list.
     */
    private boolean dispatchItemClick(ViewHolder holder, View view) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(holder.mTvReplyContent.getText().toString().replace(answerIndent, ""));
        Toast.makeText(context, R.string.people_center_already_copy_to_board, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Holder for one reply row; ButterKnife fills the five annotated fields from the inflated item
     * view in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_reply_content)
        TextView mTvReplyContent;
        @BindView(R2.id.tv_reply_date)
        TextView mTvReplyDate;
        @BindView(R2.id.tv_reply_type)
        TextView mTvReplyType;
        @BindView(R2.id.v_line)
        View mVLine;
        @BindView(R2.id.ll_image_group)
        LinearLayout mLlImageGroup;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
