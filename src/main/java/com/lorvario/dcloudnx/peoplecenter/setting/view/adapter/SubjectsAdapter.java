/*
 * Shows a list of Subjects as single-text rows. It shares the people_center_item_single_text
 * layout with SkillFieldAdapter and relies on LoadMoreAdapter to inflate rows and create holders.
 * For each row, bindItemViewHolder writes the subject's name and hands the row to bindItemClick
 * for position-based click handling.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.Subjects;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;

import java.util.List;

public class SubjectsAdapter extends LoadMoreAdapter<Subjects> {

    public SubjectsAdapter(Context mContext, List<Subjects> list) {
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
        // The item is taken by position without a range check, so data must hold at least position
        // + 1 entries.
        Subjects subjects = data.get(position);
        String title = subjects.getName();
        TextViewUtils.setTextOrEmpty(viewHolder.tvName, title);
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
