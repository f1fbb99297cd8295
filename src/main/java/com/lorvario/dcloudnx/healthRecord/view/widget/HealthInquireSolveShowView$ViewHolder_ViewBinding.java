/*
 * Binds the nine view fields of HealthInquireSolveShowView.ViewHolder by finding each required id
 * in a source view and casting it, and releases them again. The constructor fills every field at
 * once. unbind clears the held target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HealthInquireSolveShowView$ViewHolder_ViewBinding implements Unbinder {
  private HealthInquireSolveShowView.ViewHolder target;

  public HealthInquireSolveShowView$ViewHolder_ViewBinding(HealthInquireSolveShowView.ViewHolder target,
      View source) {
    this.target = target;

    // Two fields use the widget's own view classes, CaseDoctorCardView and TreatmentPlanView, so
    // the layout must declare those exact types at these ids or the cast check fails.
    target.mDoctorCardView = Utils.findRequiredViewAsType(source, R.id.doctor_card, "field 'mDoctorCardView'", CaseDoctorCardView.class);
    target.tagFlDiseaseName = Utils.findRequiredViewAsType(source, R.id.tag_fl_disease_name, "field 'tagFlDiseaseName'", TagFlowLayout.class);
    target.tvDoctorDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_doctor_diagnosis, "field 'tvDoctorDiagnosis'", TextView.class);
    target.treatmentPlanView = Utils.findRequiredViewAsType(source, R.id.treatment_plan_view, "field 'treatmentPlanView'", TreatmentPlanView.class);
    target.tvDoctorHealthAdvice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_healthAdvice, "field 'tvDoctorHealthAdvice'", TextView.class);
    target.rcvHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.rcv_horizontalScrollView, "field 'rcvHorizontalScrollView'", RecyclerView.class);
    target.llHealthInquireHaveDoctorInquireSolveList = Utils.findRequiredViewAsType(source, R.id.ll_health_inquire_have_doctor_inquire_solve_list, "field 'llHealthInquireHaveDoctorInquireSolveList'", LinearLayout.class);
    // llItemDoctorInquireSolve is bound and cleared here but is not read anywhere in
    // HealthInquireSolveShowView.
    target.llItemDoctorInquireSolve = Utils.findRequiredViewAsType(source, R.id.ll_item_doctor_inquire_solve, "field 'llItemDoctorInquireSolve'", LinearLayout.class);
    target.llDoctorDiagnosis = Utils.findRequiredViewAsType(source, R.id.ll_doctor_diagnosis, "field 'llDoctorDiagnosis'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthInquireSolveShowView.ViewHolder target = this.target;
    // This guard makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorCardView = null;
    target.tagFlDiseaseName = null;
    target.tvDoctorDiagnosis = null;
    target.treatmentPlanView = null;
    target.tvDoctorHealthAdvice = null;
    target.rcvHorizontalScrollView = null;
    target.llHealthInquireHaveDoctorInquireSolveList = null;
    target.llItemDoctorInquireSolve = null;
    target.llDoctorDiagnosis = null;
  }
}
