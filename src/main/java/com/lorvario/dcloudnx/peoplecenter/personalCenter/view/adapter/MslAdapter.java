/*
 * Lists OperatorCenterMSL entries in a load-more list: LoadMoreAdapter inflates the row layout,
 * asks createViewHolder for a holder and calls bindItemViewHolder for each position. Each row
 * shows the avatar, user name and province, then one of two last-contact states. If the
 * conversation has an active time, the row shows a gray label and the formatted time; otherwise it
 * shows a red not-yet-contacted label and hides the time view. Row taps are wired through the base
 * class's bindItemClick with the row's position.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.OperatorCenterMSL;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class MslAdapter extends LoadMoreAdapter<OperatorCenterMSL> {
    /**
     * The context and list go to LoadMoreAdapter, and the list is read back as this.data.
     */
    public MslAdapter(Context context, List<OperatorCenterMSL> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_operator_center_msl;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MslAdapter.ViewHolder holder = (MslAdapter.ViewHolder) viewHolder;
        // Positions at or past the list size are skipped, leaving the holder untouched and without
        // a click binding; with 5 entries, position 5 binds nothing.
        if (this.data.size() > position) {
            // This local named data hides the list field, which is why the list is reached through
            // this.data from here on.
            OperatorCenterMSL data = this.data.get(position);
            ImageLoader2.loadAvatarByGender(context, data.profileImage, holder.ivProfileImage);
            TextViewUtils.setTextOrEmpty(holder.tvName, data.userName);
            TextViewUtils.setTextOrEmpty(holder.tvProvince, data.provinceName);
            OperatorCenterMSL.ConversationBean conversationBean = data.conversation;
            // A conversation alone is not enough; if its activeTime is null, the row shows the
            // same not-yet-contacted state as a missing conversation.
            if (conversationBean != null && conversationBean.activeTime != null) {
                // 上次沟通时间
                holder.tvLastChatTime.setTextColor(context.getResources().getColor(R.color.common_font_deep_gray));
                TextViewUtils.setTextOrEmpty(holder.tvLastChatTime, context.getString(R.string.people_center_last_communication_time));
                holder.tvLastChatTimeValue.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(holder.tvLastChatTimeValue, DateUtil.formatTime(conversationBean.activeTime));
            } else {
                holder.tvLastChatTime.setTextColor(context.getResources().getColor(R.color.common_font_waring_red));
                // 暂未沟通
                TextViewUtils.setTextOrEmpty(holder.tvLastChatTime, context.getString(R.string.people_center_never_communication));
                // In this state the time value is hidden and the label alone carries the message;
                // the other branch makes it visible again.
                holder.tvLastChatTimeValue.setVisibility(View.GONE);
            }
            // 点击事件
            bindItemClick(position, holder.itemView);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.lorvario.dcloudnx.R.layout.medical_science_item_live_voice)
        ImageView ivProfileImage;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_province)
        TextView tvProvince;
        @BindView(R2.id.tv_last_chat_time)
        TextView tvLastChatTime;
        @BindView(R2.id.tv_last_chat_time_value)
        TextView tvLastChatTimeValue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
