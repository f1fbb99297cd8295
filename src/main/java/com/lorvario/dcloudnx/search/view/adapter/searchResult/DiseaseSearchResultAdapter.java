/*
 * Shows Disease results as three lines of highlighted text: the name, a subject line built from a
 * label plus the joined subject names, and the definition. Each string goes through
 * HtmlUtils.fromHtml, so markup in the highlight fields ends up as a Spanned instead of literal
 * text; then row clicks and header state are set as in the other sections.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.medicalScience.Disease;
import com.common.base.util.HtmlUtils;
import com.lorvario.dcloudnx.search.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class DiseaseSearchResultAdapter extends BaseSearchResultAdapter<Disease> {

    public DiseaseSearchResultAdapter(Context context, List<Disease> data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.disease);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_disease;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DiseaseViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Positions not below data.size() are skipped, so data.get never sees an out-of-range
        // index.
        if (data.size() > position){
            DiseaseViewHolder diseaseViewHolder = (DiseaseViewHolder) holder;
            Disease diseaseInfo = data.get(position);
            diseaseViewHolder.tvDiseaseName.setText( HtmlUtils.fromHtml(diseaseInfo.diseaseNameHighLight));
            // The label resource and the joined names are concatenated first and parsed as one
            // HTML string; ListUtils.join decides how the names are separated.
            Spanned spanned = HtmlUtils.fromHtml(context.getString(R.string.search_subject_colon)+ ListUtils.join(diseaseInfo.medicalSubjectNamesHighLight));
            diseaseViewHolder.tvMedicalBranchNames.setText(spanned);
            diseaseViewHolder.tvSearchHit.setText(HtmlUtils.fromHtml(diseaseInfo.diseaseDefinitionHighLight));
            setClickListeners(position, diseaseViewHolder.itemView, diseaseViewHolder.mMore);
            // Header state is set on every bind because holders are reused across positions;
            // without it a recycled row could keep another position's title or footer.
            bindHeader(diseaseViewHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Constant 4 for every position; the sibling adapters use 0, 1, 3 and 5.
        return 4;
    }


    /**
     * Holder for a disease row; its constructor binds these text views and the inherited header
     * views.
     */
    static class DiseaseViewHolder extends SearchResultHolder {
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_fragment_dr_service_record_list)
        TextView tvDiseaseName;
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_item_sml_memo)
        TextView tvMedicalBranchNames;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_camera)
        TextView tvSearchHit;

        DiseaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
