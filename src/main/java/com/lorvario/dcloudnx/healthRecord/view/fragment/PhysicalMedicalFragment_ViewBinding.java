/*
 * Binds PhysicalMedicalFragment's fields to layout views and wires its two @OnClick views to
 * onClick, then undoes both in unbind. The constructor resolves each id against source. The two
 * clickable views are fetched as plain View, kept in moreButtonView and addCaseView, given a
 * debouncing listener and cast to their field type. unbind nulls the fragment fields, removes
 * those two listeners and may run only once.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordHeaderView;

public class PhysicalMedicalFragment_ViewBinding implements Unbinder {
  private PhysicalMedicalFragment target;

  /**
   * Kept so that unbind can detach the click listener even after the fragment's own field has been
   * nulled.
   */
  private View moreButtonView;
  private View addCaseView;

  public PhysicalMedicalFragment_ViewBinding(PhysicalMedicalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so every listed id must exist in the layout.
    target.tvNormalCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_normal_check_tip, "field 'tvNormalCheckTip'", TextView.class);
    target.tvWaitCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_wait_check_tip, "field 'tvWaitCheckTip'", TextView.class);
    target.tvRecommendCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_recommend_check_tip, "field 'tvRecommendCheckTip'", TextView.class);
    target.rlNormalCheck = Utils.findRequiredViewAsType(source, R.id.rl_normal_check, "field 'rlNormalCheck'", RelativeLayout.class);
    target.tvOrganizationCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_organization_check_tip, "field 'tvOrganizationCheckTip'", TextView.class);
    target.tvRemainCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_remain_check_tip, "field 'tvRemainCheckTip'", TextView.class);
    target.tvOrganizationRecommendCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_organization_recommend_check_tip, "field 'tvOrganizationRecommendCheckTip'", TextView.class);
    target.rlOrganizationCheck = Utils.findRequiredViewAsType(source, R.id.rl_organization_check, "field 'rlOrganizationCheck'", RelativeLayout.class);
    target.tvMedicalTreatmentHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_medical_treatment_history_tip, "field 'tvMedicalTreatmentHistoryTip'", TextView.class);
    // Fetched as a plain View so the listener can be attached before the cast. The description
    // names both the field and the method so a missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.tv_medical_treatment_history_more, "field 'tvMedicalTreatmentHistoryMore' and method 'onClick'");
    // castView throws if the view found under this id is not a TextView.
    target.tvMedicalTreatmentHistoryMore = Utils.castView(view, R.id.tv_medical_treatment_history_more, "field 'tvMedicalTreatmentHistoryMore'", TextView.class);
    moreButtonView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled after the
    // previous one. It passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlMedicalTreatmentHistory = Utils.findRequiredViewAsType(source, R.id.rl_medical_treatment_history, "field 'rlMedicalTreatmentHistory'", RelativeLayout.class);
    target.rvMedicalTreatmentHistory = Utils.findRequiredViewAsType(source, R.id.rv_medical_treatment_history, "field 'rvMedicalTreatmentHistory'", RecyclerView.class);
    // The field is declared as View, so no cast is needed and any view type under this id is
    // accepted.
    target.mTvNoRecord = Utils.findRequiredView(source, R.id.tv_no_record, "field 'mTvNoRecord'");
    view = Utils.findRequiredView(source, R.id.rl_add_case, "field 'rlAddCase' and method 'onClick'");
    target.rlAddCase = Utils.castView(view, R.id.rl_add_case, "field 'rlAddCase'", RelativeLayout.class);
    addCaseView = view;
    // Uses the same onClick as the "more" view; the two are told apart only by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mHealthRecordHeaderView = Utils.findRequiredViewAsType(source, R.id.health_record_header_view, "field 'mHealthRecordHeaderView'", HealthRecordHeaderView.class);
  }

  @Override
  public void unbind() {
    PhysicalMedicalFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalCheckTip = null;
    target.tvWaitCheckTip = null;
    target.tvRecommendCheckTip = null;
    target.rlNormalCheck = null;
    target.tvOrganizationCheckTip = null;
    target.tvRemainCheckTip = null;
    target.tvOrganizationRecommendCheckTip = null;
    target.rlOrganizationCheck = null;
    target.tvMedicalTreatmentHistoryTip = null;
    target.tvMedicalTreatmentHistoryMore = null;
    target.rlMedicalTreatmentHistory = null;
    target.rvMedicalTreatmentHistory = null;
    target.mTvNoRecord = null;
    target.rlAddCase = null;
    target.mHealthRecordHeaderView = null;

    // The anonymous listeners capture target, so removing them stops these views from reaching the
    // fragment after unbind.
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    addCaseView.setOnClickListener(null);
    addCaseView = null;
  }
}
