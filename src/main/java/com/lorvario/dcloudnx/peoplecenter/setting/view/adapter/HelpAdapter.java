/*
 * Lists help questions, each row showing a status label and the question title. A status of
 * "RESOLVED" shows resolved text on a gray background; any other value, including null, shows
 * unresolved text on an orange background. Row taps are wired through the base adapter's
 * bindItemClick.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.doctorShow.Help;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;

import java.util.List;

public class HelpAdapter extends LoadMoreAdapter<Help> {

    public HelpAdapter(Context context, List<Help> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_help;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        Holder holder = (Holder) baseHolder;
        if (data.size() > position) {
            Help help = data.get(position);
            // With the constant on the left, a null status safely falls to the unresolved branch.
            if ("RESOLVED".equals(help.getIssueStatus())) {
                holder.mTvType.setText(R.string.people_center_resolved);
                holder.mTvType.setBackgroundResource(R.drawable.common_shape_radius_gray);
            } else {
                holder.mTvType.setText(R.string.people_center_unresolved);
                holder.mTvType.setBackgroundResource(R.drawable.common_shape_radius_orange_e27a42);
            }
            TextViewUtils.setTextOrEmpty(holder.mTvQuestion, help.getTitle());
        }
        // Runs even for positions past the end of data, unlike the content binding above it.
        bindItemClick(position, holder.itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(com.lorvario.dcloudnx.R.id.tv_type)
        TextView mTvType;
        @BindView(com.lorvario.dcloudnx.R.id.tv_question)
        TextView mTvQuestion;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
