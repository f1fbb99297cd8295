/*
 * Connects the eleven views of a doctor-candidate row, including two StarBar rating widgets, to
 * DoctorCandidateAdapter.ViewHolder. It releases them again under ButterKnife's Unbinder contract.
 * The constructor finds each required view by id in the source view and assigns it. unbind clears
 * all of them and drops the target, so a repeated call fails.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.StarBar;
import com.lorvario.dcloudnx.healthRecord.R;

public class DoctorCandidateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DoctorCandidateAdapter.ViewHolder target;

    public DoctorCandidateAdapter$ViewHolder_ViewBinding(DoctorCandidateAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup throws an exception naming the field if its id is missing or the view has
        // another type. The layout must therefore hold all eleven views, including those the
        // adapter always hides.
        target.ivDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'ivDoctorAvatar'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorIdentity = Utils.findRequiredViewAsType(source, R.id.tv_doctor_identity, "field 'tvDoctorIdentity'", TextView.class);
        target.tvDoctorHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'", TextView.class);
        // Ids such as starBar_professional_competence, starBa_service_attitude and
        // tv_distance_Spare must match the names in the layout resource exactly, character for
        // character.
        target.starBarProfessionalCompetence = Utils.findRequiredViewAsType(source, R.id.starBar_professional_competence, "field 'starBarProfessionalCompetence'", StarBar.class);
        target.llProfessionalCompetence = Utils.findRequiredViewAsType(source, R.id.ll_professional_competence, "field 'llProfessionalCompetence'", LinearLayout.class);
        target.tvDistanceSpare = Utils.findRequiredViewAsType(source, R.id.tv_distance_Spare, "field 'tvDistanceSpare'", TextView.class);
        target.starBaServiceAttitude = Utils.findRequiredViewAsType(source, R.id.starBa_service_attitude, "field 'starBaServiceAttitude'", StarBar.class);
        target.llServiceAttitude = Utils.findRequiredViewAsType(source, R.id.ll_service_attitude, "field 'llServiceAttitude'", LinearLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvAddRelation = Utils.findRequiredViewAsType(source, R.id.tv_add_relation, "field 'tvAddRelation'", TextView.class);
    }

    @Override
    public void unbind() {
        DoctorCandidateAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call hits the null check above
        // and throws.
        this.target = null;

        target.ivDoctorAvatar = null;
        target.tvDoctorName = null;
        target.tvDoctorIdentity = null;
        target.tvDoctorHospital = null;
        target.starBarProfessionalCompetence = null;
        target.llProfessionalCompetence = null;
        target.tvDistanceSpare = null;
        target.starBaServiceAttitude = null;
        target.llServiceAttitude = null;
        target.tvDistance = null;
        target.tvAddRelation = null;
    }
}
