/*
 * Shows a one-row heading for the one-minute science section. The row appears only when the video
 * list has at least one entry, and it never shows the videos themselves. Binding sets tvTitle to
 * the one_minute_science string read through SessionStore.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.app.SessionStore;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

public class ScienceOneMinuteScienceGroupAdapter extends BaseDelegateAdapter<MedicalTeachVideo> {
    public ScienceOneMinuteScienceGroupAdapter(Context context, List<MedicalTeachVideo> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The title comes from a fixed string resource, so neither the position nor the item data
        // affects it.
        viewHolder.tvTitle.setText(SessionStore.getInstance().getString(R.string.one_minute_science));
    }

    @Override
    public int getItemCount() {
        // Example: an empty list gives 0 rows, which hides the heading; any non-empty list gives
        // exactly 1.
        return data.size() > 0 ? 1 : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.science_group_item_one_minute;
    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports type 19.
        return 19;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
