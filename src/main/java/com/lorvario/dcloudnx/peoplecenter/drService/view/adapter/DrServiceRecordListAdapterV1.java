/*
 * Binds each consultation record to a row showing the creator's name, the content and the creation
 * time. The three text views are looked up on every bind. An empty anonymous ViewHolder wraps the
 * row, since it keeps no fields, and the base adapter handles the click.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;

import java.util.List;

/**
 * Rows of the free service records: who asked, the question and when it was asked.
 */
public class DrServiceRecordListAdapterV1 extends LoadMoreAdapter<InquiriesShow> {

    public DrServiceRecordListAdapterV1(Context context, List<InquiriesShow> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_dr_service_record_list_v1;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        InquiriesShow record = data.get(position);
        View itemView = holder.itemView;
        TextViewUtils.setTextOrEmpty((TextView) itemView.findViewById(R.id.tv_name),
                record.getCreator() == null ? null : record.getCreator().getName());
        TextViewUtils.setTextOrEmpty((TextView) itemView.findViewById(R.id.tv_content), record.getContent());
        // The creation time is shown as the record gives it, with no date formatting applied here.
        TextViewUtils.setTextOrEmpty((TextView) itemView.findViewById(R.id.tv_time), record.getCreatedTime());
        // The click is registered on every bind, so a recycled row gets the listener for its new
        // position.
        bindItemClick(position, itemView);
    }
}
