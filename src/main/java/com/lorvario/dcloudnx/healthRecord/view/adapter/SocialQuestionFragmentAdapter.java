/*
 * LoadMoreAdapter that shows each SocialQuestion as a RecordLayout row with connector lines drawn
 * like a timeline. SocialQuestionAdapter creates it and places it in its nested list.
 * bindItemViewHolder sets the connector lines from the row's position, writes the formatted commit
 * time and the description, and gives the row a click that opens the question as a web page.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.constant.H5Urls;
import com.common.base.model.healthRecord.SocialQuestion;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.widget.RecordLayout;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class SocialQuestionFragmentAdapter extends LoadMoreAdapter<SocialQuestion> {

    public SocialQuestionFragmentAdapter(Context context, List<SocialQuestion> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_medical_treatment_history;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The top line is hidden on the first row and the bottom line on the last. With 3 items:
        // row 0 has no top line, row 1 has both, and row 2 has no bottom line. A single item has
        // neither.
        if (position == 0) {
            h.record.setTopLineShow(false);
        } else {
            h.record.setTopLineShow(true);
        }
        if (position == data.size() - 1) {
            h.record.setBottomLineShow(false);
        } else {
            h.record.setBottomLineShow(true);
        }

        // position must index an existing item, because List.get is called without a size check.
        SocialQuestion question = data.get(position);
        // A new listener is set on each bind, so a recycled row opens the question it is now
        // showing.
        h.itemView.setOnClickListener(v -> openQuestion(question, v));

        h.record.setTime(DateUtil.formatTime(question.commitTime));
        h.record.setDesc(question.onlineAcademicName);
    }

    private void openQuestion(SocialQuestion question, View v) {
        // The URL comes from the H5Urls format string filled with the question's sampleId and
        // templateCode, in that order, and opens through WebNavigator.
        WebNavigator.openWeb(context, String.format(H5Urls.ResearchSampleUrls.URL_FORMAT, question.sampleId, question.templateCode));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.record)
        RecordLayout record;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
