package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.msl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.peopleCenter.MslMemo;
import com.common.base.view.base.delegate.PagingDelegateAdapter;

import java.util.List;

/**
 * The paged communication memos of the MSL workbench: content and time of each.
 */
public class OperatorCenterMslMemoHelper extends PagingDelegateAdapter<MslMemo> {

    public OperatorCenterMslMemoHelper(Context context, List<MslMemo> data) {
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
        MslMemo memo = data.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(memo.content);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(memo.createdTime);
    }

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public int getItemViewType(int position) {
        return 35;
    }
}
