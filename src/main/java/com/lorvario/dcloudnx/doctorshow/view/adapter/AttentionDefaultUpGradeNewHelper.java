/*
 * Renders one upgrade-notice row of the attention feed. It supplies the row layout and holder and
 * fills in only the date from the item. A tap on the row container posts a version-check event
 * through EventPoster. getItemViewType reports TYPE_OTHER from AttentionDynamicAdapter for this
 * kind of row.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.CheckVersionEvent;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.EventPoster;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.doctorshow.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class AttentionDefaultUpGradeNewHelper extends BaseAdapter3<AttentionDynamicModel> {

    public AttentionDefaultUpGradeNewHelper(List<AttentionDynamicModel> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.doctor_show_item_attention_default_up_grade;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AttentionDynamicModel attentionDynamicModel = data.get(position);
        // The date is written only when the item exists and its createTime is non-empty; otherwise
        // tvDate is left as it was. Title and content are never set here.
        if (attentionDynamicModel != null && !StringFormatUtils.isEmptyOrNull(attentionDynamicModel.createTime)) {
            TextViewUtils.setTextOrEmpty(viewHolder.tvDate, DateUtil.formatDate(attentionDynamicModel.createTime));
        }
        // The listener is replaced on every bind, so a reused holder does not keep an older one;
        // it captures the holder, not the position or the model.
        viewHolder.rlDefaultUpGrade.setOnClickListener(view -> onUpGradeClick(viewHolder, view));
    }

    /**
     * The event carries only the container's view id, a fixed resource id that is the same for
     * every row; the clicked view argument is not read.
     */
    private static void onUpGradeClick(ViewHolder viewHolder, View view) {
        // 发送版本检测消息
        EventPoster.postCheckVersion(new CheckVersionEvent(viewHolder.rlDefaultUpGrade.getId()));
    }

    @Override
    public int getItemViewType() {
        return AttentionDynamicAdapter.TYPE_OTHER;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_default_up_grade)
        RelativeLayout rlDefaultUpGrade;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_default_up_grade)
        LinearLayout llDefaultUpGrade;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
