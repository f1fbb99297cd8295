/*
 * vlayout delegate adapter that shows all SocialQuestion data as one block. It has at most one
 * item, laid out by a SingleLayoutHelper. Binding that item decides between an empty-state text
 * and a nested list. It builds a new SocialQuestionFragmentAdapter over the same data list and
 * attaches it vertically to the inner RecyclerView, which draws one row per question. The more
 * link starts SocialQuestionListActivity.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.model.healthRecord.SocialQuestion;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.SocialQuestionListActivity;

import java.util.List;

public class SocialQuestionAdapter extends BaseDelegateAdapter<SocialQuestion> {
    public SocialQuestionAdapter(Context context, List<SocialQuestion> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // SingleLayoutHelper places this adapter's single item as its own full block in the
        // virtual layout.
        return new SingleLayoutHelper();
    }


    @Override
    public int getItemCount() {

        // The whole data list is shown as one item. For example, 7 questions give a count of 1 and
        // an empty or null list gives 0.
        return data != null && data.size() > 0 ? 1 : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_item_big_social_question;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // A first entry with sampleId -1 is treated like an empty list: the no-record text shows
        // and the inner list is hidden. The inner adapter below is still attached.
        if (data == null || data.size() == 0 || data.get(0).sampleId == -1) {
            h.tvNoRecord.setVisibility(View.VISIBLE);
            h.rv.setVisibility(View.GONE);
        } else {
            h.tvNoRecord.setVisibility(View.GONE);
            h.rv.setVisibility(View.VISIBLE);
        }
        h.tvMore.setOnClickListener(v -> openSocialQuestionList(v));
        // A new inner adapter is created and attached on every bind. It shares this adapter's data
        // list instead of copying it.
        SocialQuestionFragmentAdapter socialQuestionFragmentAdapter = new SocialQuestionFragmentAdapter(context, data);
        RecyclerViewHelper.create().attachVertical(context, h.rv, socialQuestionFragmentAdapter);
    }

    private void openSocialQuestionList(View view) {
        // Uses this adapter's context to start the activity.
        Intent intent = new Intent(context, SocialQuestionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        // The one item reports view type 2 for any position.
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.swipe_layout)
        VpSwipeRefreshLayout swipeLayout;
        @BindView(R2.id.rv)
        RecyclerView rv;
        @BindView(R2.id.ll_top)
        LinearLayout llTop;
        @BindView(R2.id.v_line_bottom)
        View vLineBottom;
        @BindView(R2.id.tv_no_record)
        TextView tvNoRecord;
        @BindView(R2.id.tv_more)
        TextView tvMore;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which fills all six @BindView fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
