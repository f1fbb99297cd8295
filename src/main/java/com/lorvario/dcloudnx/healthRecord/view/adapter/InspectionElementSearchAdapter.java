/*
 * Shows AbnormalStandardBean search results as a paged list of names using the
 * case_item_symptom_search row layout. Row taps are handed to the base LoadMoreAdapter's click
 * handling.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

public class InspectionElementSearchAdapter extends LoadMoreAdapter<AbnormalStandardBean> {


    public InspectionElementSearchAdapter(Context context, List<AbnormalStandardBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.case_item_symptom_search;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The name is set only when position is inside data. Otherwise the row keeps whatever text
        // it already had.
        if (data.size()>position){
            TextViewUtils.setTextOrEmpty(viewHolder. tvSearchSymptomName,data.get(position).getName());
        }


        // Click wiring sits outside the bounds check, so it runs for every bound position. The
        // whole row is the clickable view.
        bindItemClick(position, new View[]{viewHolder.itemView});
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_search_symptom_name)
        TextView tvSearchSymptomName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
