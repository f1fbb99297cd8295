/*
 * Shows doctor candidates in a LoadMoreAdapter, one row per doctor with avatar, name, hospital, a
 * distance line and an add-relation text. Each bind first sets the optional blocks so that only
 * the distance text stays visible, then fills in the doctor's data. The add-relation text and the
 * whole row are both registered through bindItemClick with the same position.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.doctor.DoctorCandidateBean;
import com.common.base.util.ImageLoader2;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.StarBar;
import com.lorvario.dcloudnx.healthRecord.R;

import java.util.List;

public class DoctorCandidateAdapter extends LoadMoreAdapter<DoctorCandidateBean> {

    /**
     * The same context passed to the base class, kept here for image loading and for string
     * lookups.
     */
    private Context context3;
    /**
     * The list passed to the base class is also kept here, and bindItemViewHolder reads its rows
     * from this field.
     */
    private List<DoctorCandidateBean> doctorList;

    public DoctorCandidateAdapter(Context context, List<DoctorCandidateBean> doctorListBeans) {
        super(context, doctorListBeans);
        this.doctorList = doctorListBeans;
        this.context3 = context;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_doctor_candidate;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    /**
     * Sets all four optional blocks in one call; each false flag uses GONE, so hidden blocks take
     * no space in the row.
     */
    private void setItemVisibility(ViewHolder holder, boolean isProfessionalCompetence, boolean isDistanceSpare,
                                   boolean isServiceAttitude, boolean isDistance) {
        holder.llProfessionalCompetence.setVisibility(isProfessionalCompetence ? View.VISIBLE : View.GONE);
        holder.tvDistanceSpare.setVisibility(isDistanceSpare ? View.VISIBLE : View.GONE);
        holder.llServiceAttitude.setVisibility(isServiceAttitude ? View.VISIBLE : View.GONE);
        holder.tvDistance.setVisibility(isDistance ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // For every row, the two rating blocks and the spare distance text are hidden and only the
        // distance text is shown.
        setItemVisibility(viewHolder, false, false,
                false, true);
        // No bounds check comes first, so position must be below doctorList.size(); otherwise
        // List.get throws IndexOutOfBoundsException.
        DoctorCandidateBean doctorBean = doctorList.get(position);
        // A null entry skips all content and click binding; only the visibility reset above
        // applies to it.
        if (doctorBean != null) {

            ImageLoader2.loadAvatarByGenderString(context3, doctorBean.getProfileImage(), viewHolder.ivDoctorAvatar, doctorBean.getGender());

            // The label string comes first, followed directly by getDistance() with no separator
            // added between them.
            viewHolder.tvDistance.setText(context3.getString(R.string.health_record_distance_empty) + doctorBean.getDistance());
            viewHolder.tvDoctorName.setText(doctorBean.getName());
            viewHolder.tvDoctorHospital.setText(doctorBean.getHospitalName());

            // Star bars are display-only: swallow all touches
            viewHolder.starBarProfessionalCompetence.setOnTouchListener((v, event) -> true);
            viewHolder.starBaServiceAttitude.setOnTouchListener((v, event) -> true);
            // The add-relation text and the whole row both report the same position to the base
            // adapter's click handling.
            bindItemClick(position, viewHolder.tvAddRelation);
            bindItemClick(position, viewHolder.itemView);

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_doctor_avatar)
        ImageView ivDoctorAvatar;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_identity)
        TextView tvDoctorIdentity;
        @BindView(R.id.tv_doctor_hospital)
        TextView tvDoctorHospital;
        @BindView(R.id.starBar_professional_competence)
        StarBar starBarProfessionalCompetence;
        @BindView(R.id.ll_professional_competence)
        LinearLayout llProfessionalCompetence;
        @BindView(R.id.tv_distance_Spare)
        TextView tvDistanceSpare;
        @BindView(R.id.starBa_service_attitude)
        StarBar starBaServiceAttitude;
        @BindView(R.id.ll_service_attitude)
        LinearLayout llServiceAttitude;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_add_relation)
        TextView tvAddRelation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
