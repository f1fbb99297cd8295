/*
 * Lists SkillField entries as single-text rows, using LoadMoreAdapter for inflation, holder
 * creation and clicks. Each bound row shows one entry's fieldName, and a click on the row is wired
 * by position through bindItemClick.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.SkillField;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;

import java.util.List;

public class SkillFieldAdapter extends LoadMoreAdapter<SkillField> {
    public SkillFieldAdapter(Context mContext, List<SkillField> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_single_text;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reads the public fieldName field straight from the item at this position. Unlike the
        // reply adapter, there is no null or range check on data here.
        TextViewUtils.setTextOrEmpty(viewHolder.tvName, (data.get(position).fieldName));
        bindItemClick(position, viewHolder.itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
