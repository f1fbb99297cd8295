/*
 * Shows the numbered circles of an answer card, with one row per question up to the count fixed at
 * construction. Each row shows its position plus one. Its text colour comes from comparing the
 * position with currentPosition, and its frame marks selectedPosition; setPositions sets both
 * before rows are bound.
 */
package com.galdalix.expert.re.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter2;
import com.galdalix.expert.re.R;

public class QuestionFormAdapter extends BaseAdapter2 {

    /**
     * Row whose circle gets the green frame; every other row gets the white frame.
     */
    private int selectedPosition = 0;
    private int currentPosition = 0;
    private int itemCount = 0;
    private Context context;

    public QuestionFormAdapter(Context context, int itemCount) {
        this.context = context;
        this.itemCount = itemCount;
    }

    /**
     * Only stores the two positions; rows already on screen keep their old colours until they are
     * bound again.
     */
    public void setPositions(int selectedPosition, int currentPosition) {
        this.selectedPosition = selectedPosition;
        this.currentPosition = currentPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.re_item_question_form, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        int textColorRes = getTextColorRes(position);
        int backgroundRes = getBackgroundRes(position);
        vh.mTvPosition.setTextColor(context.getResources().getColor(textColorRes));
        vh.mTvPosition.setBackgroundResource(backgroundRes);
        TextViewUtils.setTextOrEmpty(vh.mTvPosition, position + 1);
        // Hands the row view and its position to the base adapter's click binding.
        bindItemClick(position, vh.itemView);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Splits rows into three bands around currentPosition: later rows are grey, the current row
     * has its own colour and earlier rows are dark. With currentPosition 3, row 5 is grey, row 3
     * is highlighted and row 1 is dark.
     */
    private int getTextColorRes(int position) {
        if (position > currentPosition) {
            return R.color.common_bg_mid_gray;
        } else if (position == currentPosition) {
            return R.color.common_doctor;
        } else {
            return R.color.common_font_deep_black;
        }
    }

    private int getBackgroundRes(int position) {
        if (position == selectedPosition) {
            return R.drawable.re_bg_circle_frame_green;
        } else {
            return R.drawable.re_bg_circle_frame_white;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.lorvario.dcloudnx.R.layout.people_center_item_feedback)
        TextView mTvPosition;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
