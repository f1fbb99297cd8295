/*
 * Supplies a single-row block for a delegate-style list, with one item layout whose top and bottom
 * views the owner can show or hide. The row appears only when the data list is non-empty, whatever
 * its size. The adapter keeps the last bound holder so that the visibility setters can reach the
 * row on screen.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

public class AnswerQuestionAdapter extends BaseDelegateAdapter<Object> {

    /**
     * Holds the holder most recently passed to onBindView, and stays null until the row has been
     * bound once.
     */
    ViewHolder viewHolder;

    public AnswerQuestionAdapter(Context context, List<Object> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_answer_question;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // The holder is stored so that setTopVisible and setBottomVisible act on the row currently
        // shown.
        viewHolder = (ViewHolder) holder;
        setClickListeners(position, viewHolder.itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed type because this block has only one kind of row.
        return 37;
    }

    @Override
    public int getItemCount() {
        // Any non-empty list collapses to one row: three items still give a count of 1, and an
        // empty list gives 0.
        return data.size() > 0 ? 1 : 0;
    }

    /**
     * Needs a bound row, because viewHolder is null before the first onBindView. GONE removes the
     * view's space as well as hiding it.
     */
    public void setTopVisible(boolean visible) {

        viewHolder.vTop.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomVisible(boolean visible) {

        viewHolder.vBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_top)
        View vTop;
        @BindView(R.id.v_bottom)
        View vBottom;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
