/*
 * Shows a list of medical teaching videos as a single row that holds a horizontal RecyclerView.
 * The outer adapter reports one item when the list is non-empty. Binding that row attaches a
 * ScienceOneMinuteHorizontalAdapter, built from the same list, to the row's rv. Clicks on inner
 * items pass through onItemClick to the listener set with setOnItemClickListener, and expandAll
 * refreshes the inner adapter.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

public class ScienceOneMinuteScienceAdapter extends BaseDelegateAdapter<MedicalTeachVideo> {
    private com.common.base.view.base.adapter.OnItemClickListener itemClickListener;
    private ScienceOneMinuteHorizontalAdapter horizontalAdapter;

    public ScienceOneMinuteScienceAdapter(Context context, List<MedicalTeachVideo> data) {
        super(context, data);
        // Built once here, so every bind reuses this inner adapter.
        horizontalAdapter = new ScienceOneMinuteHorizontalAdapter(context, data);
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
        RecyclerViewHelper.create().attachHorizontal(context, viewHolder.rv, horizontalAdapter).setOnItemClickListener((postion, view) -> onItemClick(postion, view));
    }

    private void onItemClick(int postion, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(postion, view);
        }
    }

    @Override
    public int getItemCount() {
        // Example: three videos give a count of 1 and an empty list gives 0, so the row disappears
        // when there is no data.
        return data.size() > 0 ? 1 : 0;
    }

    public void expandAll() {
        horizontalAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(com.common.base.view.base.adapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_one_minute_science;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 22, the one row type this adapter creates.
        return 22;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
