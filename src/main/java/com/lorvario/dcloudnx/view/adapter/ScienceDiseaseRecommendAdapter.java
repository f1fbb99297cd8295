package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.user.MedicalPopularMaterialDTO;
import com.common.base.view.base.delegate.PagingDelegateAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

/**
 * The paged rows of recommended popular-science materials: who pushed each and its first tag. A
 * tap reports the row's position as the listener's second argument.
 */
public class ScienceDiseaseRecommendAdapter extends PagingDelegateAdapter<MedicalPopularMaterialDTO> {

    public ScienceDiseaseRecommendAdapter(Context context, List<MedicalPopularMaterialDTO> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        MedicalPopularMaterialDTO material = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(material.pusherName);
        String tag = material.pusherTags == null || material.pusherTags.isEmpty() ? "" : material.pusherTags.get(0);
        ((TextView) holder.itemView.findViewById(R.id.tv_tag)).setText(tag);
        setClickListeners(position, holder.itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.science_disease_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 24;
    }
}
