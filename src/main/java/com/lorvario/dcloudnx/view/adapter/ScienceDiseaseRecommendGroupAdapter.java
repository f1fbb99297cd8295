/*
 * Renders a single header row for the recommended materials section of a vlayout-based list. It
 * holds the same material list as the section but only reads the list's size. Binding sets the
 * fixed title string and nothing else.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.user.MedicalPopularMaterialDTO;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

/**
 * The title row of the recommended materials section; shown while the section holds materials.
 */
public class ScienceDiseaseRecommendGroupAdapter extends BaseDelegateAdapter<MedicalPopularMaterialDTO> {

    public ScienceDiseaseRecommendGroupAdapter(Context context, List<MedicalPopularMaterialDTO> data) {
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
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(R.string.science_recommend);
    }

    @Override
    public int getItemCount() {
        // The list is never indexed here, so any nonempty list gives exactly one title row. An
        // empty list gives zero rows, which removes the title together with the empty section.
        return data.size() > 0 ? 1 : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_item_science_matiral_group;
    }

    @Override
    public int getItemViewType(int position) {
        return 23;
    }
}
