/*
 * Renders the message center list. Each item is either a notification catalogue or a chat, chosen
 * by comparing its type with MessageLoader.TYPE_CONVERSATION. One layout holds both row variants
 * and the unused one is hidden. Chat unread counts come from a map keyed by IM user id when it has
 * an entry, and otherwise from the conversation info. Clicks are bound to the visible variant's
 * container, not the whole item.
 */
package com.lorvario.dcloudnx.view.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.im.ConversationDTO;
import com.common.base.model.im.ImUserInfo;
import com.common.base.model.message.AllMessage;
import com.common.base.util.ImageLoader2;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.util.MessageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message center's rows: a notification catalogue (rl_notification) or a chat
 * (rl_conversation), each with its unread count. A chat shows the unread count of its
 * conversation unless setUnreadCount gave it another; null gives the conversation's back.
 */
public class MessageCenterAdapter extends LoadMoreAdapter<AllMessage> {
    /**
     * Keyed by IM user id. An entry here takes precedence over the conversation's own unread count
     * when the row is bound.
     */
    private final Map<String, Integer> unreadCounts = new HashMap<>();

    public MessageCenterAdapter(Context context, List<AllMessage> data, OnItemClickListener listener) {
        super(context, data);
        setOnItemClickListener(listener);
    }

    /**
     * Only records the value and does not notify the adapter, so the row shows it after its next
     * bind.
     */
    public void setUnreadCount(String imUserId, Integer count) {
        if (count == null) {
            unreadCounts.remove(imUserId);
        } else {
            unreadCounts.put(imUserId, count);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_message_center;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllMessage message = data.get(position);
        View itemView = holder.itemView;
        View rlNotification = itemView.findViewById(R.id.rl_notification);
        View rlConversation = itemView.findViewById(R.id.rl_conversation);
        boolean conversation = TextUtils.equals(MessageLoader.TYPE_CONVERSATION, message.type);
        // Both variants' visibility is set on every bind, because a recycled row may still show
        // the other variant.
        rlNotification.setVisibility(conversation ? View.GONE : View.VISIBLE);
        rlConversation.setVisibility(conversation ? View.VISIBLE : View.GONE);
        if (!conversation) {
            ImageLoader2.load(context, message.profileImage, (ImageView) itemView.findViewById(R.id.iv_notice_icon));
            ((TextView) itemView.findViewById(R.id.tv_notice_name)).setText(message.name);
            showCount((TextView) itemView.findViewById(R.id.tv_notice_unread), message.unReadCount);
            bindItemClick(position, rlNotification);
            return;
        }
        ImUserInfo imUser = message.imUser;
        // A missing imUser falls back to the item's own name, with no avatar, no latest message
        // and no override lookup. Missing conversation info gives an unread count of 0.
        ConversationDTO dto = imUser == null ? null : imUser.getConversationInfo();
        ImageLoader2.load(context, imUser == null ? null : imUser.getProfileImage(), (ImageView) itemView.findViewById(R.id.iv_avatar));
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(imUser == null ? message.name : imUser.getName());
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(dto == null ? null : dto.getLatestMessage());
        // Example: the conversation reports 4 unread and the override for this user is 0, so 0 is
        // used and the badge is hidden. With no override, 4 is shown.
        Integer count = imUser == null ? null : unreadCounts.get(imUser.getImUserId());
        if (count == null) {
            count = dto == null ? 0 : dto.getUnreadMessageCount();
        }
        showCount((TextView) itemView.findViewById(R.id.tv_unread), count);
        bindItemClick(position, rlConversation);
    }

    /**
     * Hides the badge for zero or negative counts and caps the text at 99+, so 150 shows as 99+
     * while 99 stays 99.
     */
    private void showCount(TextView tvCount, int count) {
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
