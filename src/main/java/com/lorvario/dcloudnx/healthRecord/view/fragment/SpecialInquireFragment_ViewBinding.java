/*
 * Binds the views of an inflated SpecialInquireFragment layout into that fragment's fields and
 * releases them later. The constructor takes the fragment and the root view, looks up each
 * required ID under that root, checks its type and assigns it to the matching field. Two of the
 * views, rl_contact_doctor and tv_to_evaluate, also get click listeners that forward to
 * target.onClick. unbind is called once after construction to null every field that was set and
 * detach both listeners; a second call throws. Lookups run in the order written, so the first
 * missing or mistyped view stops binding with an exception and leaves later fields unset.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.PhotoShowView;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.TitleContentView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SpecialInquireFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private SpecialInquireFragment target;

  /**
   * Views that received click listeners are kept here so unbind can detach the listeners after the
   * target's own fields are nulled.
   */
  private View rlContactDoctorView;

  private View tvToEvaluateView;

  /**
   * source must be the root the layout was inflated into, since every ID is searched for under it.
   * ButterKnife's Utils throws IllegalStateException, naming the quoted field text, when a
   * required view is absent or of the wrong class.
   */
  public SpecialInquireFragment_ViewBinding(final SpecialInquireFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup with a cast to the given class. A layout change
    // that swaps a widget's type therefore fails here rather than at first use.
    target.xiHead = Utils.findRequiredViewAsType(source, R.id.xi_head, "field 'xiHead'", XItemHeadLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rlFirstLine = Utils.findRequiredViewAsType(source, R.id.rl_first_line, "field 'rlFirstLine'", RelativeLayout.class);
    target.ivHeaderCircle = Utils.findRequiredViewAsType(source, R.id.iv_header_circle, "field 'ivHeaderCircle'", ImageView.class);
    target.tvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.mTitleContentViewPatientInfo = Utils.findRequiredViewAsType(source, R.id.title_content_view_patient_info, "field 'mTitleContentViewPatientInfo'", TitleContentView.class);
    target.mTvHealthRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_health_record_content, "field 'mTvHealthRecordContent'", TextView.class);
    target.mIvHealthRecordContent = Utils.findRequiredViewAsType(source, R.id.iv_health_record_content, "field 'mIvHealthRecordContent'", ImageView.class);
    target.titleContentViewPatientHospital = Utils.findRequiredViewAsType(source, R.id.title_content_view_patient_hospital, "field 'titleContentViewPatientHospital'", TitleContentView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagFlDiseaseName = Utils.findRequiredViewAsType(source, R.id.tag_fl_disease_name, "field 'tagFlDiseaseName'", TagFlowLayout.class);
    target.titleContentViewPatientDiseaseDes = Utils.findRequiredViewAsType(source, R.id.title_content_view_patient_disease_des, "field 'titleContentViewPatientDiseaseDes'", TitleContentView.class);
    target.tvPatientRelationPhoto = Utils.findRequiredViewAsType(source, R.id.tv_patient_relation_photo, "field 'tvPatientRelationPhoto'", TextView.class);
    target.photoShowView = Utils.findRequiredViewAsType(source, R.id.photo_show_view, "field 'photoShowView'", PhotoShowView.class);
    target.tvReportDes = Utils.findRequiredViewAsType(source, R.id.tv_report_des, "field 'tvReportDes'", TextView.class);
    // lineTreatment, lineProblem and lineDiseaseDes use findRequiredView with no cast, so any View
    // class satisfies them.
    target.lineTreatment = Utils.findRequiredView(source, R.id.line_treatment, "field 'lineTreatment'");
    target.tvPatientTreatmentImg = Utils.findRequiredViewAsType(source, R.id.tv_patient_treatment_img, "field 'tvPatientTreatmentImg'", TextView.class);
    target.treatmentPhotoShowView = Utils.findRequiredViewAsType(source, R.id.treatment_photo_show_view, "field 'treatmentPhotoShowView'", PhotoShowView.class);
    target.tvTreatmentDes = Utils.findRequiredViewAsType(source, R.id.tv_treatment_des, "field 'tvTreatmentDes'", TextView.class);
    target.lineProblem = Utils.findRequiredView(source, R.id.line_problem, "field 'lineProblem'");
    target.titleContentViewPatientProblem = Utils.findRequiredViewAsType(source, R.id.title_content_view_patient_problem, "field 'titleContentViewPatientProblem'", TitleContentView.class);
    target.llItemPatientUploadShow = Utils.findRequiredViewAsType(source, R.id.ll_item_patient_upload_show, "field 'llItemPatientUploadShow'", LinearLayout.class);
    target.llAppendContent = Utils.findRequiredViewAsType(source, R.id.ll_append_content, "field 'llAppendContent'", LinearLayout.class);
    target.llPatientEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_patient_evaluate, "field 'llPatientEvaluate'", LinearLayout.class);
    target.tvPersonalProfileText = Utils.findRequiredViewAsType(source, R.id.tv_personal_profile_text, "field 'tvPersonalProfileText'", TextView.class);
    target.tvHealthConsultantNameWait = Utils.findRequiredViewAsType(source, R.id.tv_health_consultant_name_wait, "field 'tvHealthConsultantNameWait'", TextView.class);
    target.tvHealthConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_health_consultant_name, "field 'tvHealthConsultantName'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.scPaintAskShow = Utils.findRequiredViewAsType(source, R.id.sc_paint_ask_show, "field 'scPaintAskShow'", NestedScrollView.class);
    target.llBefore = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'llBefore'", LinearLayout.class);
    target.tvContactExpert = Utils.findRequiredViewAsType(source, R.id.tv_contact_expert, "field 'tvContactExpert'", TextView.class);
    target.llAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
    target.llPaintAskShow = Utils.findRequiredViewAsType(source, R.id.ll_paint_ask_show, "field 'llPaintAskShow'", LinearLayout.class);
    target.rlHealthConsultantCaseWait = Utils.findRequiredViewAsType(source, R.id.rl_health_consultant_case_wait, "field 'rlHealthConsultantCaseWait'", RelativeLayout.class);
    target.rlHealthConsultantCaseWill = Utils.findRequiredViewAsType(source, R.id.rl_health_consultant_case_will, "field 'rlHealthConsultantCaseWill'", RelativeLayout.class);
    target.tvChangeContent = Utils.findRequiredViewAsType(source, R.id.tv_change_content, "field 'tvChangeContent'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.tvAppendContent = Utils.findRequiredViewAsType(source, R.id.tv_append_content, "field 'tvAppendContent'", TextView.class);
    target.tvContactCount = Utils.findRequiredViewAsType(source, R.id.tv_contact_count, "field 'tvContactCount'", TextView.class);
    target.tvContactDoctorCount = Utils.findRequiredViewAsType(source, R.id.tv_contact_doctor_count, "field 'tvContactDoctorCount'", TextView.class);
    target.rlContactExpert = Utils.findRequiredViewAsType(source, R.id.rl_contact_expert, "field 'rlContactExpert'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.rlAppend = Utils.findRequiredViewAsType(source, R.id.rl_append, "field 'rlAppend'", RelativeLayout.class);
    target.lineDiseaseDes = Utils.findRequiredView(source, R.id.line_disease_des, "field 'lineDiseaseDes'");
    target.llSolve = Utils.findRequiredViewAsType(source, R.id.ll_solve, "field 'llSolve'", LinearLayout.class);
    target.ivDraft = Utils.findRequiredViewAsType(source, R.id.iv_draft, "field 'ivDraft'", ImageView.class);
    target.tvToHealthContent = Utils.findRequiredViewAsType(source, R.id.tv_to_health_content, "field 'tvToHealthContent'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    // Both a field and the click handler depend on this view, and the description text names both
    // in any missing-view error.
    View view = Utils.findRequiredView(source, R.id.rl_contact_doctor, "field 'rlContactDoctor' and method 'onClick'");
    // castView checks the view, already found, against RelativeLayout as a separate step from the
    // lookup.
    target.rlContactDoctor = Utils.castView(view, R.id.rl_contact_doctor, "field 'rlContactDoctor'", RelativeLayout.class);
    // Kept so unbind can still reach this view after the rlContactDoctor field has been nulled.
    rlContactDoctorView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted after a
    // click, has run. That enabled flag is shared by every such listener, so a quick tap on
    // tv_to_evaluate right after rl_contact_doctor is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the single onClick handler can tell the two sources apart.
        target.onClick(p0);
      }
    });
    // The same local is reused for the second clickable view; the first view's reference is
    // already saved in rlContactDoctorView.
    view = Utils.findRequiredView(source, R.id.tv_to_evaluate, "field 'tvToEvaluate' and method 'onClick'");
    // Assigned without a cast, so the field's declared type has to accept a plain View.
    target.tvToEvaluate = view;
    tvToEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the listeners, so a missing tv_contact_doctor throws with both listeners already
    // attached to their views.
    target.tvContactDoctor = Utils.findRequiredViewAsType(source, R.id.tv_contact_doctor, "field 'tvContactDoctor'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the guard and all the clearing work on one reference.
    SpecialInquireFragment target = this.target;
    // Unbinding twice throws, so the owner may call unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree, and the fragment must
    // not use these fields after unbind.
    target.xiHead = null;
    target.ivIcon = null;
    target.ivArrow = null;
    target.rlFirstLine = null;
    target.ivHeaderCircle = null;
    target.tvPatientInfo = null;
    target.tvSubmitTime = null;
    target.mTitleContentViewPatientInfo = null;
    target.mTvHealthRecordContent = null;
    target.mIvHealthRecordContent = null;
    target.titleContentViewPatientHospital = null;
    target.tvTitle = null;
    target.tagFlDiseaseName = null;
    target.titleContentViewPatientDiseaseDes = null;
    target.tvPatientRelationPhoto = null;
    target.photoShowView = null;
    target.tvReportDes = null;
    target.lineTreatment = null;
    target.tvPatientTreatmentImg = null;
    target.treatmentPhotoShowView = null;
    target.tvTreatmentDes = null;
    target.lineProblem = null;
    target.titleContentViewPatientProblem = null;
    target.llItemPatientUploadShow = null;
    target.llAppendContent = null;
    target.llPatientEvaluate = null;
    target.tvPersonalProfileText = null;
    target.tvHealthConsultantNameWait = null;
    target.tvHealthConsultantName = null;
    target.llMain = null;
    target.scPaintAskShow = null;
    target.llBefore = null;
    target.tvContactExpert = null;
    target.llAfter = null;
    target.llPaintAskShow = null;
    target.rlHealthConsultantCaseWait = null;
    target.rlHealthConsultantCaseWill = null;
    target.tvChangeContent = null;
    target.tvToPay = null;
    target.tvAppendContent = null;
    target.tvContactCount = null;
    target.tvContactDoctorCount = null;
    target.rlContactExpert = null;
    target.rlCancel = null;
    target.rlAppend = null;
    target.lineDiseaseDes = null;
    target.llSolve = null;
    target.ivDraft = null;
    target.tvToHealthContent = null;
    target.llEvaluate = null;
    target.rlContactDoctor = null;
    target.tvToEvaluate = null;
    target.tvContactDoctor = null;

    // Listeners are removed through the saved views because the matching fields are already null.
    // This also drops the anonymous listeners, which hold the final target parameter.
    rlContactDoctorView.setOnClickListener(null);
    rlContactDoctorView = null;
    tvToEvaluateView.setOnClickListener(null);
    tvToEvaluateView = null;
  }
}
