/*
 * Row helper for one view type in an attention list built on BaseAdapter3: it supplies the type
 * key 1005, the row layout and a ButterKnife-bound holder, then binds each row. Binding writes
 * only the formatted creation time into the date view and attaches a click handler to the upgrade
 * block. A click opens nothing directly; it posts a CheckVersionEvent through EventPoster carrying
 * that block's view id and leaves the response to whoever receives the event.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.CheckVersionEvent;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.support.EventPoster;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class AttentionDefaultUpGradeHelper extends BaseAdapter3<AttentionDynamicModel> {

    public AttentionDefaultUpGradeHelper(List<AttentionDynamicModel> datas) {
        super(datas);
    }

    @Override
    public int getItemViewType() {
        // The other helpers here return 1001 and 1003, so this key keeps this row's views apart
        // from theirs.
        return 1005;
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_center_item_attention_default_up_grade;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View convertView) {
        return new AttentionDefaultUpGradeHelper.ViewHolder(convertView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AttentionDynamicModel item = data.get(position);
        // When the item is null or has no createTime, the date view is not written on this bind
        // and keeps whatever text it held before.
        if (item != null && !StringFormatUtils.isEmptyOrNull(item.createTime)) {
            TextViewUtils.setTextOrEmpty((viewHolder).tvDate, DateUtil.formatTime(item.createTime));
        }

        // The listener is replaced on every bind; it reads only the holder's view, not the item,
        // so every row posts the same event.
        viewHolder.rlDefaultUpGrade.setOnClickListener(v -> onUpgradeClick(viewHolder, v));
    }

    private static void onUpgradeClick(AttentionDefaultUpGradeHelper.ViewHolder holder, View view){
        // The id belongs to the layout's rl_default_up_grade view, so it is the same for every
        // row; the clicked view argument is not used.
        CheckVersionEvent checkVersionEvent = new CheckVersionEvent(holder.rlDefaultUpGrade.getId());
        EventPoster.postCheckVersion(checkVersionEvent);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_company_logo)
        ImageView ivCompanyLogo;
        @BindView(R2.id.rl_default_up_grade)
        RelativeLayout rlDefaultUpGrade;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_date)
        TextView tvDate;
        @BindView(R2.id.ll_default_up_grade)
        LinearLayout llDefaultUpGrade;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
