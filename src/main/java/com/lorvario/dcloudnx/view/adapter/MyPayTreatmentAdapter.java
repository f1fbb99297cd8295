/*
 * Lists paid treatment orders, each row showing the disease, the amount with a currency suffix, a
 * status text and a creation time. A spacer appears only above the first row, and a pay button
 * appears only for orders whose status OrderStatusHelper reports as open. Unlike the other
 * load-more adapters here, binding reads data.get(position) with no bounds check. It relies on the
 * base class calling it only for positions inside the data list.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.user.PayTreatment;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.OrderStatusHelper;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class MyPayTreatmentAdapter extends LoadMoreAdapter<PayTreatment> {


    public MyPayTreatmentAdapter(Context context, List<PayTreatment> data) {
        super(context, data);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        PayTreatment payTreatment = data.get(position);
        TextViewUtils.setTextOrEmpty(mHolder.tvDisease, payTreatment.disease);
        // The amount is formatted with grouping, and the yuan string read from resources through
        // SessionStore is appended.
        TextViewUtils.setTextOrEmpty(mHolder.tvCount, StringFormatUtils.formatGrouped(payTreatment.moneyAmount) + SessionStore.getInstance().getString(R.string.yuan));
        mHolder.tvStatus.setText(OrderStatusHelper.getStatusText(payTreatment.status));
        // Creation time is formatted with DateUtil.DEFAULT_PATTERN, and status text comes from
        // OrderStatusHelper.
        mHolder.tvTime.setText(DateUtil.formatDate(payTreatment.createTime, DateUtil.DEFAULT_PATTERN));
        // Both branches set visibility because holders are recycled. Without the else, a holder
        // last used for row 0 would keep showing its spacer on a later row.
        if (position == 0) {
            mHolder.sp_blank.setVisibility(View.VISIBLE);
        } else {
            mHolder.sp_blank.setVisibility(View.GONE);
        }
        // Visibility is set both ways for the same recycling reason, so a pay button from an open
        // order never lingers on a closed one.
        if (OrderStatusHelper.isOpen(payTreatment.status)) {
            mHolder.tvPay.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvPay.setVisibility(View.GONE);
        }
        // Both the whole row and the pay button are passed to bindItemClick together with the
        // position.
        bindItemClick(position, mHolder.itemView, mHolder.tvPay);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_my_pay_treatment;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_disease)
        TextView tvDisease;
        @BindView(R.id.tv_count_tip)
        TextView tvCountTip;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_status_tip)
        TextView tvStatusTip;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time_tip)
        TextView tvTimeTip;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.sp_blank)
        Space sp_blank;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
