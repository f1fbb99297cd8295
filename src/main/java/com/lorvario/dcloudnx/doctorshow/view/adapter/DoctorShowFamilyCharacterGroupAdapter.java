/*
 * Shows a sticky header titled with the family-character string resource above the
 * family-character row. It uses the same count rule as that row: one item when the list is
 * non-empty, none otherwise. So the header and the row appear or disappear together when both are
 * built from the same list.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.doctorshow.R;

import java.util.List;

/**
 * @Description: 家族特征group分组
 */

public class DoctorShowFamilyCharacterGroupAdapter  extends BaseDelegateAdapter<String> {

    public DoctorShowFamilyCharacterGroupAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new StickyLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_group_indicate;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DoctorShowFamilyCharacterGroupAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DoctorShowFamilyCharacterGroupAdapter.ViewHolder realHolder = (DoctorShowFamilyCharacterGroupAdapter.ViewHolder) holder;

        // The title is a fixed resource, so the strings in data are never read here; only the
        // list's size matters.
        realHolder.mTvCategoty.setText(R.string.doctor_show_family_character);
    }

    @Override
    public int getItemCount() {
        return data.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for the header, distinct from 15, which the family-character row uses.
        return 14;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category)
        TextView mTvCategoty;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
