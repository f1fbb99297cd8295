/*
 * Renders IListSelectModel items as tappable chips in the same layout as the tag grid, coloured
 * and weighted by each model's selection state. Label text comes from getItemName. All selection
 * changes are left to the owning view, which flips the state and refreshes. Clicks on a whole row
 * are reported with the adapter position, which the owning view uses as an index into its model
 * list.
 */
package com.lorvario.dcloudnx.widget.casetag;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.cases.IListSelectModel;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

/**
 * 标签
 */

public class SelectModelAdapter extends LoadMoreAdapter<IListSelectModel> {

    public SelectModelAdapter(Context context, List<IListSelectModel> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_case_tag;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new SelectViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectViewHolder viewHolder = (SelectViewHolder) holder;
        IListSelectModel model = data.get(position);
        // Both branches set text colour, typeface and background, so a recycled holder shows only
        // the current item's state.
        if (model.isSelected()) {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.common_27ad9a));
            viewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_case_tag_selected));
        } else {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.common_aaa));
            viewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_case_tag_normal));

        }
        TextViewUtils.setTextOrEmpty(viewHolder.label, model.getItemName());
        bindItemClick(position, new View[]{viewHolder.itemView});
    }

    /**
     * Returns the full data list, with selected and unselected models alike.
     */
    public List<IListSelectModel> getTags() {
        return data;
    }

    static class SelectViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        LinearLayout container;

        SelectViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.tv_tag);
            container = view.findViewById(R.id.ll_tag);
        }
    }
}
