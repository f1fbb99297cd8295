/*
 * Lists doctor hits. Each row's content is handed entirely to one BaseDoctorView. The adapter
 * itself only picks the holder and layout, guards the position, and adds the shared click and
 * header wiring from BaseSearchResultAdapter.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.doctor.DoctorCandidateBean;
import com.common.base.view.widget.business.BaseDoctorView;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.R2;

import java.util.List;

public class UserSearchResultAdapter extends BaseSearchResultAdapter<DoctorCandidateBean> {
    public UserSearchResultAdapter(Context context, List<DoctorCandidateBean> data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_doctor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_doctor;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new DoctorViewHolder(itemView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Positions beyond the data list are ignored, so data.get cannot go out of range.
        if (data.size() > position) {
            DoctorViewHolder doctorViewHolder = (DoctorViewHolder) holder;
            DoctorCandidateBean item = data.get(position);
            // The whole DoctorCandidateBean goes to BaseDoctorView.setData with the flag true.
            // This adapter sets no per-field text.
            doctorViewHolder.mDoctorView.setData(item, true);
            // mMore is the inherited field that the base binding fills.
            setClickListeners(position, doctorViewHolder.itemView, doctorViewHolder.mMore);
            bindHeader(doctorViewHolder, position);
        }
    }

    /**
     * Type 1 is returned for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * The constructor's ButterKnife.bind fills mDoctorView and, through the parent binding, the
     * inherited fields.
     */
    static class DoctorViewHolder extends SearchResultHolder {
        @BindView(R2.id.base_doctor_view)
        BaseDoctorView mDoctorView;

        DoctorViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
