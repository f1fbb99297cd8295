/*
 * Shows all family-character strings as one row by joining them into a single text. The row exists
 * only when the list is non-empty. onBindView ignores position, so the whole list is rendered
 * whichever position is bound.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.doctorshow.R;

import java.util.List;

/**
 * @Description: 患者帮-家族特征adapter
 */

public class DoctorShowFamilyCharacterAdapter extends BaseDelegateAdapter<String> {

    public DoctorShowFamilyCharacterAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_item_symptoms_warning;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DoctorShowFamilyCharacterAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DoctorShowFamilyCharacterAdapter.ViewHolder realHolder = (DoctorShowFamilyCharacterAdapter.ViewHolder) holder;

        // The full-width comma is the separator passed to join, so the strings share one line
        // instead of getting a row each.
        TextViewUtils.setTextOrEmpty(realHolder.mTvSymptomsWarning, StringFormatUtils.join(data, "，"));
    }

    @Override
    public int getItemCount() {
        // Any non-empty list gives one row, for example five strings give a count of 1; an empty
        // list removes the row.
        return data.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type, distinct from every other value returned by the adapters shown here.
        return 15;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_symptoms_warning)
        TextView mTvSymptomsWarning;
        @BindView(R.id.v_line_big_bottom)
        View mVline;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
