/*
 * Renders one incoming chat message on the left side of a RecyclerView. It is a BaseAdapter3 of
 * pairs: the second element is the ChatContent, and the first element decides whether a time line
 * is shown. bindViewHolder fills in the message text, then the avatar and name from the DoctorInfo
 * given to setDoctorInfo, then the time line. getItemViewType returns
 * ChatMessageAdapter.VIEW_TYPE_LEFT so the outer adapter can send these rows here.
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

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.ChatContent;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class ChatLeftItemHelper extends BaseAdapter3<Pair<String, ChatContent>> {

    /**
     * Shared by every row and null until setDoctorInfo is called.
     */
    private DoctorInfo doctorInfo;

    public ChatLeftItemHelper(List<Pair<String, ChatContent>> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_record_item_chat_left;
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

        // When doctorInfo is null, the avatar and name views are not touched at all.
        if (doctorInfo != null) {
            ImageLoader2.loadAvatarByGenderString(context, doctorInfo.getProfileImage(), viewHolder.ivAvatar, doctorInfo.gender);
            TextViewUtils.setTextOrEmpty(viewHolder.tvName, doctorInfo.getName());
        }
        // The first value of the pair works only as a flag, and TextUtils.isEmpty treats null and
        // "" alike. Any non-empty string shows the time, but the text comes from
        // chatContent.speakTime in month-day hour:minute form, not from this string.
        String preSpeakTime = data.get(position).first;
        if (TextUtils.isEmpty(preSpeakTime)) {
            viewHolder.tvTime.setVisibility(View.GONE);
        } else {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(viewHolder.tvTime, DateUtil.format(chatContent.speakTime, "MM-dd HH:mm"));
        }


    }


    /**
     * Affects only rows bound after this call; rows already on screen change only when they are
     * bound again.
     */
    public void setDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    /**
     * View type of the left chat item.
     */
    @Override
    public int getItemViewType() {
        return ChatMessageAdapter.VIEW_TYPE_LEFT;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_show)
        LinearLayout llShow;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
