package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.msl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;

import java.util.List;

/**
 * The title row of a workbench section. "HOSPITAL" shows while there are hospitals; "MEMO" always
 * shows, and a tap on it adds a memo.
 */
public class OperatorCenterMslGroupHelper<T> extends BaseDelegateAdapter<T> {
    private String groupType;

    public OperatorCenterMslGroupHelper(Context context, List<T> data) {
        super(context, data);
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    private boolean isMemoGroup() {
        return "MEMO".equals(groupType);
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
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(isMemoGroup()
                ? R.string.people_center_communication_memo : R.string.people_center_msl_hospitals);
        if (isMemoGroup()) {
            setClickListeners(position, holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return isMemoGroup() || data.size() > 0 ? 1 : 0;
    }

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int getItemViewType(int position) {
        return isMemoGroup() ? 32 : 33;
    }
}
