/*
 * Renders service cards in a load-more list and styles every row by one adapter-wide status. With
 * STATE_USING, rows get the in-use background, icon and highlight text colour. Any other status
 * gives the expired icon, white text and one of two backgrounds, chosen by whether the card's
 * balance is zero. Each row also shows the name, card number, balance over total amount and
 * overdue date. The first row also shows a top spacer.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.DrServiceCard;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class DrServiceCardListAdapter extends LoadMoreAdapter<DrServiceCard> {

    /**
     * These are the values for status. Only STATE_USING is tested, so STATE_EXPIRED or any other
     * number selects the expired styling.
     */
    public static final int STATE_USING = 1;
    public static final int STATE_EXPIRED = 2;
    /**
     * Applies to every row and starts as STATE_USING.
     */
    private int status = 1;
    public DrServiceCardListAdapter(Context context, List<DrServiceCard> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_dr_service_card_list;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrServiceCardListAdapter.ViewHolder viewHolder = (DrServiceCardListAdapter.ViewHolder) holder;
        DrServiceCard drServiceCard = data.get(position);
        // Only the first row shows the spacer. The else branch is needed because recycled holders
        // keep the visibility they were last given.
        if (position == 0) {
            viewHolder.spBlank.setVisibility(View.VISIBLE);
        } else {
            viewHolder.spBlank.setVisibility(View.GONE);
        }
        if (status==STATE_USING) {//使用中
            viewHolder.rl_card.setBackgroundResource(R.drawable.people_center_dr_service_card_use_bg);
            viewHolder.tvUsePoint.setTextColor(Color.parseColor("#ffdd85"));
            viewHolder.tvCardLastTime.setTextColor(Color.parseColor("#ffdd85"));
            viewHolder.ivIcon.setImageResource(R.drawable.people_center_service_icon);
        } else {//已失效
            // balance must be non-null here. A zero balance picks the used-up background and any
            // other value picks the out-of-date one, so 0.0 gives used-up and 5 gives out-of-date.
            if (drServiceCard.balance.doubleValue()==0) {
                viewHolder.rl_card.setBackgroundResource(R.drawable.people_center_dr_service_card_used_bg);
            } else {
                viewHolder.rl_card.setBackgroundResource(R.drawable.people_center_dr_service_card_out_date_bg);
            }
            viewHolder.tvUsePoint.setTextColor(Color.WHITE);
            viewHolder.tvCardLastTime.setTextColor(Color.WHITE);
            viewHolder.ivIcon.setImageResource(R.drawable.people_center_last_service_icon);
        }
        TextViewUtils.setTextOrEmpty(viewHolder.tvCardName, drServiceCard.name);
        TextViewUtils.setTextOrEmpty(viewHolder.tvCardId, drServiceCard.cardNo);
        // The total amount is prefixed with a slash so it reads after the balance: the balance
        // text followed by "/" and the grouped amount.
        TextViewUtils.setTextOrEmpty(viewHolder.tvAllPoint, "/"+ StringFormatUtils.formatGrouped(drServiceCard.amount));
        TextViewUtils.setTextOrEmpty(viewHolder.tvUsePoint, StringFormatUtils.formatGrouped(drServiceCard.balance));
        TextViewUtils.setTextOrEmpty(viewHolder.tvCardLastTime, DateUtil.formatDate(drServiceCard.overdueTime, "yyyy.MM.dd"));
        bindItemClick(position, viewHolder.itemView);
    }

    private int parseAmount(String amount) {
        try {
            return Double.valueOf(Double.parseDouble(amount)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Changes the styling for all rows. Rows already on screen keep their old styling until they
     * are rebound, so callers need to refresh the list after calling this.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Fields are package-private so the binding class in the same package can fill and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_use_point)
        TextView tvUsePoint;
        @BindView(R.id.tv_all_point)
        TextView tvAllPoint;
        @BindView(R.id.tv_card_last_time)
        TextView tvCardLastTime;
        @BindView(R.id.tv_card_last_time_tip)
        TextView tvCardLastTimeTip;
        @BindView(R.id.tv_card_id)
        TextView tvCardId;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.sp_blank)
        Space spBlank;
        @BindView(R.id.rl_card)
        RelativeLayout rl_card;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
