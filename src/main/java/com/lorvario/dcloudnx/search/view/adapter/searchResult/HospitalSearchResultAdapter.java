/*
 * Shows HospitalData results: an image loaded through ImageLoader2 and the name, level and content
 * text, each set through TextViewUtils.setTextOrEmpty, then the shared click wiring and header
 * state from the base adapter. DoctorViewHolder holds these four views beside the inherited header
 * fields.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.HospitalData;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.search.R;

import java.util.List;

public class HospitalSearchResultAdapter extends BaseSearchResultAdapter<HospitalData> {

    public HospitalSearchResultAdapter(Context context, List<HospitalData> data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.common_hospital);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_hospital;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DoctorViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Binds only when position is below data.size(); otherwise the holder is left as it was.
        if (data.size() > position) {
            DoctorViewHolder doctorViewHolder = (DoctorViewHolder) holder;

            HospitalData hospitalData = data.get(position);
            ImageLoader2.loadAvatarByGender(context,  hospitalData.getAddress(), doctorViewHolder.ivProfileImage);
            // Every text field is written on every bind, so each view is rewritten for the current
            // hospital even in a recycled holder.
            TextViewUtils.setTextOrEmpty(doctorViewHolder.tvName, hospitalData.getName());
            TextViewUtils.setTextOrEmpty(doctorViewHolder.tvLevel, hospitalData.getLevel());
            TextViewUtils.setTextOrEmpty(doctorViewHolder.tvIntroduction, hospitalData.getContent());

            // The whole row and the more footer both get click handling for this position.
            setClickListeners(position, doctorViewHolder.itemView, doctorViewHolder.mMore);

            bindHeader(doctorViewHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Constant 1 for every position; the sibling adapters return 0, 3, 4 and 5.
        return 1;
    }

    /**
     * Holder for a hospital row; construction binds these four views plus the inherited header
     * views.
     */
    static class DoctorViewHolder extends SearchResultHolder {

        @BindView(com.lorvario.dcloudnx.R.layout.health_record_fragment_add_pathological_signs)
        ImageView ivProfileImage;
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_picker_view_choose_time)
        TextView tvName;
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_item_dr_service_record_list_v1)
        TextView tvLevel;
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_item_attention_dynamic_news)
        TextView tvIntroduction;


        DoctorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
