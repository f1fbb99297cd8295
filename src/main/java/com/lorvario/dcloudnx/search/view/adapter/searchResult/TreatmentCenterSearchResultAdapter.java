/*
 * Renders treatment-center hits. Each row shows the center image, the highlighted name, a chief
 * line built from the first operator, three counts written into localized templates, and a type
 * label shown only for global centers. The layout, holder and section title come from the
 * overrides. onBindView then fills the holder and hands off to the shared click and header wiring.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.treatmentCenter.SearchTreatmentCenter;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.R2;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class TreatmentCenterSearchResultAdapter extends BaseSearchResultAdapter<SearchTreatmentCenter> {

    public TreatmentCenterSearchResultAdapter(Context context, List<SearchTreatmentCenter> data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_treatment_center);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_treatment_center;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // A position past the end of data leaves the holder untouched rather than letting data.get
        // throw.
        if (data.size() > position) {
            SearchTreatmentCenter searchTreatmentCenter = data.get(position);
            Holder viewHolder = (Holder) holder;
            ImageLoader2.load(context, searchTreatmentCenter.getCenterImg(), viewHolder.mRoundAngleImage);
            viewHolder.mTvCenterName.setText(HtmlUtils.fromHtml(searchTreatmentCenter.getCenterNameHighLight()));
            // When ListUtils.isEmpty reports no operators, the name is "". Otherwise only the
            // first operator's nameHighLight is used and any further operators are ignored.
            String operatorName = ListUtils.isEmpty(searchTreatmentCenter.getOperators()) ? "" : searchTreatmentCenter.getOperators().get(0).nameHighLight;
                String chief = context.getString(R.string.common_center_chief_count);
            String teacher = context.getString(R.string.common_center_teacher_count);
            String expert = context.getString(R.string.common_center_dzj_count);
            String join = context.getString(R.string.common_center_member_count);
            // The chief label is joined to the name before HTML parsing, so the label passes
            // through HtmlUtils.fromHtml too. With a label "Chief: " and a name "<b>abc</b>", only
            // "abc" ends up bold.
            viewHolder.mTvUserName.setText(HtmlUtils.fromHtml(chief + StringFormatUtils.emptyIfNull(operatorName)));
            // String.format puts each count into its template. For a template "%d teachers" and a
            // count of 12, the view gets "12 teachers". The Him3 count uses the teacher template,
            // and the Dzj count uses the expert one.
            TextViewUtils.setTextOrEmpty(viewHolder.mTvHim3Count, String.format(teacher, searchTreatmentCenter.getCountHim3()));
            TextViewUtils.setTextOrEmpty(viewHolder.mTvDzjCount, String.format(expert, searchTreatmentCenter.getCountDzj()));
            TextViewUtils.setTextOrEmpty(viewHolder.mTvJoinCount, String.format(join, searchTreatmentCenter.getCountCurrentMember()));

            // Visibility is set on both branches because holders are recycled. Setting only
            // VISIBLE would leave the label showing on a later non-global row.
            if (searchTreatmentCenter.isGlobalFlag())
                viewHolder.mTvCenterType.setVisibility(View.VISIBLE);
            else
                viewHolder.mTvCenterType.setVisibility(View.GONE);
            setClickListeners(position, viewHolder.itemView, viewHolder.mMore);
            bindHeader(viewHolder, position);
        }
    }

    /**
     * Every position reports type 6.
     */
    @Override
    public int getItemViewType(int position) {
        return 6;
    }

    /**
     * ButterKnife.bind in the constructor fills these seven views plus the inherited ones through
     * TreatmentCenterSearchResultAdapter$Holder_ViewBinding.
     */
    static class Holder extends SearchResultHolder {
        @BindView(R2.id.round_angle_image)
        RoundAngleImageView mRoundAngleImage;
        @BindView(R2.id.tv_center_name)
        TextView mTvCenterName;
        @BindView(R2.id.tv_center_type)
        TextView mTvCenterType;
        @BindView(R2.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R2.id.tv_dzj_count)
        TextView mTvDzjCount;
        @BindView(R2.id.tv_him3_count)
        TextView mTvHim3Count;
        @BindView(R2.id.tv_join_count)
        TextView mTvJoinCount;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
