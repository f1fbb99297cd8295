/*
 * Renders one row per card cost entry in a load-more list. Each row shows the operation type, the
 * content, the amount as a whole number and the creation time to the minute, and is registered for
 * item clicks at its position.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.DrServiceCardCost;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class DrServiceCardCostListAdapter extends LoadMoreAdapter<DrServiceCardCost> {

    public DrServiceCardCostListAdapter(Context context, List<DrServiceCardCost> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_dr_service_card_cost_list;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrServiceCardCostListAdapter.ViewHolder viewHolder = (DrServiceCardCostListAdapter.ViewHolder) holder;
        DrServiceCardCost drServiceRecord = data.get(position);
        TextViewUtils.setTextOrEmpty(viewHolder.tvType, drServiceRecord.operationType);
        TextViewUtils.setTextOrEmpty(viewHolder.tvDetail, drServiceRecord.content);
        // The amount string is shown as an integer. For example, "12.8" becomes 12, and a null or
        // unparsable amount becomes 0.
        TextViewUtils.setTextOrEmpty(viewHolder.tvPoint, parseAmount(drServiceRecord.amount));
        TextViewUtils.setTextOrEmpty(viewHolder.tvTime, DateUtil.formatDate(drServiceRecord.createTime, "yyyy-MM-dd HH:mm"));
        bindItemClick(position, viewHolder.itemView);
    }

    /**
     * Parses amount as a double and truncates it toward zero, so "-3.7" gives -3. Any exception,
     * including a NullPointerException for null or a NumberFormatException for malformed text, is
     * printed and yields 0.
     */
    private int parseAmount(String amount) {
        try {
            return Double.valueOf(Double.parseDouble(amount)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Holds one row's views. Its fields are package-private so the binding class in this package
     * can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from the row view. The lookup throws if a required
            // id is absent.
            ButterKnife.bind(this, view);
        }
    }
}
