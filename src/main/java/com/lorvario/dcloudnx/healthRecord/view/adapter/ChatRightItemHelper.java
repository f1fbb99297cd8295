/*
 * Renders one outgoing chat message on the right side of a RecyclerView. It takes pairs whose
 * second element is the ChatContent and whose first element only decides whether a time line is
 * shown. The avatar URL is set in the constructor and loaded into every row, while the left helper
 * reads a doctor's profile instead. getItemViewType returns ChatMessageAdapter.VIEW_TYPE_RIGHT so
 * the outer adapter can choose this helper for those rows.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.healthRecord.ChatContent;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class ChatRightItemHelper extends BaseAdapter3<Pair<String, ChatContent>> {

    /**
     * Set once in the constructor and never changed afterwards, so every row uses this same URL.
     */
    private String avatarUrl;

    public ChatRightItemHelper(List<Pair<String, ChatContent>> dataList, String avatarUrl) {
        super(dataList);
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_record_item_chat_right;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        ChatContent chatContent = data.get(position).second;

        TextViewUtils.setTextOrEmpty(viewHolder.tvContent, chatContent.content);
        // Called on every bind without a gender argument, passing the same URL each time.
        ImageLoader2.loadAvatarByGender(context, avatarUrl, viewHolder.ivAvatar);
        // A null or empty first value hides the time. Otherwise the shown text is
        // chatContent.speakTime formatted as month-day hour:minute; the string itself is never
        // displayed.
        String preSpeakTime = data.get(position).first;
        if (TextUtils.isEmpty(preSpeakTime)) {
            viewHolder.tvTime.setVisibility(View.GONE);
        } else {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(viewHolder.tvTime, DateUtil.format(chatContent.speakTime, "MM-dd HH:mm"));
        }


    }

    /**
     * View type of the right chat item.
     */
    @Override
    public int getItemViewType() {
        return ChatMessageAdapter.VIEW_TYPE_RIGHT;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.ll_show)
        LinearLayout llShow;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
