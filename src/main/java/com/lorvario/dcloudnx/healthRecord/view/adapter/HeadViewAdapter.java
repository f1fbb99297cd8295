/*
 * Renders one header row in a vlayout delegate list, showing a doctor avatar, a brief text and a
 * flow of tag views built from the inherited HealthRecordTag list. The base delegate adapter
 * inflates the header layout, gets a ButterKnife-filled ViewHolder from createViewHolder and then
 * calls onBindView. onBindView reads the tags from data, and the avatar and brief from the
 * DoctorInfo passed at construction.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.HealthRecordTag;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HeadViewAdapter extends BaseDelegateAdapter<HealthRecordTag> {

    /**
     * Source of the avatar, gender and brief text. It may be null, in which case onBindView shows
     * a default avatar and the empty-text tip.
     */
    DoctorInfo doctorInfo;

    public HeadViewAdapter(Context context, List<HealthRecordTag> data , DoctorInfo doctorInfo) {
        super(context, data);
        this.doctorInfo = doctorInfo;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, which matches getItemCount returning 1.
        LayoutHelper layoutHelper = new SingleLayoutHelper();
        return layoutHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_layout_record_header;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null or empty list still gets an adapter, bound with an empty list. This replaces any
        // adapter set on an earlier bind, so tags from a previous bind are not left behind.
        if (data != null && data.size() > 0) {
            bindTagAdapter(viewHolder.idFlowLayout, data);
        } else {
            bindTagAdapter(viewHolder.idFlowLayout, new ArrayList<>());
        }

        if (doctorInfo != null) {
            ImageLoader2.loadAvatarByGenderString(context , doctorInfo.getProfileImage() , viewHolder.ivHeaderImage , doctorInfo.gender);
            // A null or empty brief is replaced by the health_record_empty_word_tip string, since
            // TextUtils.isEmpty treats null and "" alike.
            viewHolder.tvBrief.setText(TextUtils.isEmpty(doctorInfo.getBrief()) ? context.getString(R.string.health_record_empty_word_tip): doctorInfo.getBrief());
        } else {
            ImageLoader2.loadAvatarByGender(context , "" , viewHolder.ivHeaderImage);
            viewHolder.tvBrief.setText(context.getString(R.string.health_record_empty_word_tip));
        }
    }

    public void bindTagAdapter(TagFlowLayout flowLayout , List<HealthRecordTag> data) {
        // A new TagAdapter is created on every bind. Each tag view is inflated with flowLayout as
        // parent only for its layout params and is not attached, so the layout's root must be a
        // TextView for the cast.
        flowLayout.setAdapter(new TagAdapter<HealthRecordTag>(data) {
            @Override
            public View getView(FlowLayout parent, int position, HealthRecordTag o) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.health_record_item_record_tag , flowLayout , false);
                TextViewUtils.setTextOrEmpty(textView, o.getTag());
                return textView;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is always one row, however many tags data holds, because all tags are shown
        // inside that row's flow layout.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_header_image)
        ImageView ivHeaderImage;
        @BindView(R2.id.id_flow_layout)
        TagFlowLayout idFlowLayout;
        @BindView(R2.id.tv_brief)
        TextView tvBrief;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
