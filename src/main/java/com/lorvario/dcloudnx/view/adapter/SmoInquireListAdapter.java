/*
 * Fills the rows of a load-more list of case summaries. For each position inside the data list,
 * bindItemViewHolder reads the item's nested caseDTO and writes its gender label, age text,
 * comma-joined disease names and creation time into the holder's four text views. It then wires
 * the row's click through bindItemClick. Layout and holder creation follow the LoadMoreAdapter
 * hooks getLayoutRes and createViewHolder.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.CaseSimpleDetail;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class SmoInquireListAdapter extends LoadMoreAdapter<CaseSimpleDetail> {

    /**
     * Holds whichever holder was bound last; bindItemViewHolder overwrites it on every call, even
     * when it then returns early.
     */
    private SmoInquireListAdapter.ViewHolder currentHolder;

    public SmoInquireListAdapter(Context context, List<CaseSimpleDetail> datas) {
        super(context, datas);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        SmoInquireListAdapter.ViewHolder viewHolder = new SmoInquireListAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    protected void bindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        currentHolder = (SmoInquireListAdapter.ViewHolder) holder;
        // Positions at or past the end of data hold no case, so the method returns before reading
        // the list.
        if (position >= data.size()) {
            return;
        }
        CaseSimpleDetail caseDTO = data.get(position);
        // An item or nested caseDTO that is null leaves the text views as they were and binds no
        // click.
        if (null != caseDTO && null != caseDTO.caseDTO) {
            CaseSimpleDetail.CaseDTO caseSub = caseDTO.caseDTO;
            TextViewUtils.setTextOrEmpty(currentHolder.tvGender, StringFormatUtils.genderToLabel(caseSub.gender));
            String ageString = StringFormatUtils.ageText(caseSub.age, caseSub.ageUnit);
            TextViewUtils.setTextOrEmpty(currentHolder.tvAge, ageString);
            String diseaseNames = StringFormatUtils.join(caseSub.diseaseNames, ",");
            TextViewUtils.setTextOrEmpty(currentHolder.tvDisease, diseaseNames);
            String formatTime = DateUtil.formatTime(caseSub.createdTime, "yyyy-MM-dd HH:mm");
            TextViewUtils.setTextOrEmpty(currentHolder.tvTime, formatTime);
            // The click is bound only for rows that received case data.
            bindItemClick(position, currentHolder.itemView);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_smo_inquire_list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_gender)
        TextView tvGender;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_disease)
        TextView tvDisease;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
}
