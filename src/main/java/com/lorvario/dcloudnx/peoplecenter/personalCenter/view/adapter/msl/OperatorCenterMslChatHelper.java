package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.msl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.peopleCenter.OperatorCenterMSL;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;

import java.util.List;

/**
 * The chat row of the MSL workbench: the MSL's name and when they last chatted. A tap starts the
 * chat.
 */
public class OperatorCenterMslChatHelper extends BaseDelegateAdapter<OperatorCenterMSL> {

    public OperatorCenterMslChatHelper(Context context, List<OperatorCenterMSL> data) {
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
        OperatorCenterMSL msl = data.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(msl.userName);
        String activeTime = msl.conversation == null ? null : msl.conversation.activeTime;
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(activeTime == null ? ""
                : context.getString(R.string.people_center_msl_last_chat, activeTime));
        setClickListeners(position, holder.itemView);
    }

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public int getItemViewType(int position) {
        return 31;
    }
}
