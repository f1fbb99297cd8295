/*
 * Binds the views of HealthInquireShowFragment to its fields by id and sends clicks on the health
 * record content text and the seek-help row to the fragment's onClick. Every lookup happens once
 * in the constructor against the source view, and each one is required, so a layout without one of
 * these ids stops binding with an error naming the field. unbind reverses the work: it nulls every
 * bound field, detaches both click listeners and refuses to run a second time.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.PhotoShowView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthInquireSolveShowView;
import com.lorvario.dcloudnx.healthRecord.view.widget.TitleContentView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HealthInquireShowFragment_ViewBinding implements Unbinder {
  private HealthInquireShowFragment target;

  /**
   * Held only so unbind can detach the listener set on the health record content text.
   */
  private View viewHealthRecordContent;

  /**
   * Held only so unbind can detach the listener set on the seek-help row.
   */
  private View viewSeekHelp;

  public HealthInquireShowFragment_ViewBinding(final HealthInquireShowFragment target,
      View source) {
    // The fragment is stored so the click listeners below and unbind can reach it.
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name in its message when the id is missing,
    // and fields after a failed lookup stay unset.
    target.mTitleContentViewPatientInfo = Utils.findRequiredViewAsType(source, R.id.title_content_view_patient_info, "field 'mTitleContentViewPatientInfo'", TitleContentView.class);
    // Clickable views are first fetched as plain views so the same reference can both fill the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_health_record_content, "field 'mTvHealthRecordContent' and method 'onClick'");
    // castView checks that the view found is a TextView before assigning it to the field.
    target.mTvHealthRecordContent = Utils.castView(view, R.id.tv_health_record_content, "field 'mTvHealthRecordContent'", TextView.class);
    viewHealthRecordContent = view;
    // Clicks are debounced and then handed to the fragment's shared onClick with the clicked view
    // as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are fetched and type-checked in a single findRequiredViewAsType
    // call.
    target.mIvHealthRecordContent = Utils.findRequiredViewAsType(source, R.id.iv_health_record_content, "field 'mIvHealthRecordContent'", ImageView.class);
    target.titleContentViewPatientHospital = Utils.findRequiredViewAsType(source, R.id.title_content_view_patient_hospital, "field 'titleContentViewPatientHospital'", TitleContentView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagFlDiseaseName = Utils.findRequiredViewAsType(source, R.id.tag_fl_disease_name, "field 'tagFlDiseaseName'", TagFlowLayout.class);
    target.tvPatientRelationPhoto = Utils.findRequiredViewAsType(source, R.id.tv_patient_relation_photo, "field 'tvPatientRelationPhoto'", TextView.class);
    target.photoShowView = Utils.findRequiredViewAsType(source, R.id.photo_show_view, "field 'photoShowView'", PhotoShowView.class);
    // lineTreatment is fetched with findRequiredView and no type, so the field holds a plain View;
    // viewInquireNoDoctorMessage, mBottom and lineDiseaseDes are bound the same way.
    target.lineTreatment = Utils.findRequiredView(source, R.id.line_treatment, "field 'lineTreatment'");
    target.tvPatientTreatmentImg = Utils.findRequiredViewAsType(source, R.id.tv_patient_treatment_img, "field 'tvPatientTreatmentImg'", TextView.class);
    target.treatmentPhotoShowView = Utils.findRequiredViewAsType(source, R.id.treatment_photo_show_view, "field 'treatmentPhotoShowView'", PhotoShowView.class);
    target.llItemPatientUploadShow = Utils.findRequiredViewAsType(source, R.id.ll_item_patient_upload_show, "field 'llItemPatientUploadShow'", LinearLayout.class);
    target.llSystemMessageLog = Utils.findRequiredViewAsType(source, R.id.ll_system_message_log, "field 'llSystemMessageLog'", LinearLayout.class);
    target.llDoctorCreateState = Utils.findRequiredViewAsType(source, R.id.ll_doctor_create_state, "field 'llDoctorCreateState'", LinearLayout.class);
    target.ivSeekHelp = Utils.findRequiredViewAsType(source, R.id.iv_seek_help, "field 'ivSeekHelp'", ImageView.class);
    // The seek-help row follows the same pattern as the record text, so both clickable views end
    // in the same onClick method.
    view = Utils.findRequiredView(source, R.id.rl_seek_help, "field 'rlSeekHelp' and method 'onClick'");
    target.rlSeekHelp = Utils.castView(view, R.id.rl_seek_help, "field 'rlSeekHelp'", RelativeLayout.class);
    viewSeekHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Custom widget types are checked like framework types, so the layout must use these exact
    // classes or a subclass of them.
    target.healthInquireSolveShowView = Utils.findRequiredViewAsType(source, R.id.health_inquire_solve_show_view, "field 'healthInquireSolveShowView'", HealthInquireSolveShowView.class);
    target.llPatientFeedback = Utils.findRequiredViewAsType(source, R.id.ll_patient_feedback, "field 'llPatientFeedback'", LinearLayout.class);
    target.fragLayout = Utils.findRequiredViewAsType(source, R.id.frag_layout, "field 'fragLayout'", FrameLayout.class);
    target.viewInquireNoDoctorMessage = Utils.findRequiredView(source, R.id.view_inquire_no_doctor_message, "field 'viewInquireNoDoctorMessage'");
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.scPaintAskShow = Utils.findRequiredViewAsType(source, R.id.sc_paint_ask_show, "field 'scPaintAskShow'", NestedScrollView.class);
    target.llPaintAskShow = Utils.findRequiredViewAsType(source, R.id.ll_paint_ask_show, "field 'llPaintAskShow'", LinearLayout.class);
    // The bottom block is found by the id include_bottom in source, so that id must stay on the
    // included layout.
    target.mBottom = Utils.findRequiredView(source, R.id.include_bottom, "field 'mBottom'");
    target.ivHeaderCircle = Utils.findRequiredViewAsType(source, R.id.iv_header_circle, "field 'ivHeaderCircle'", ImageView.class);
    target.tvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
    target.titleContentViewPatientDiseaseDes = Utils.findRequiredViewAsType(source, R.id.title_content_view_patient_disease_des, "field 'titleContentViewPatientDiseaseDes'", TitleContentView.class);
    target.tvReportDes = Utils.findRequiredViewAsType(source, R.id.tv_report_des, "field 'tvReportDes'", TextView.class);
    target.tvTreatmentDes = Utils.findRequiredViewAsType(source, R.id.tv_treatment_des, "field 'tvTreatmentDes'", TextView.class);
    target.lineDiseaseDes = Utils.findRequiredView(source, R.id.line_disease_des, "field 'lineDiseaseDes'");
    target.llAppendContent = Utils.findRequiredViewAsType(source, R.id.ll_append_content, "field 'llAppendContent'", LinearLayout.class);
    target.titleContentViewPatientProblem = Utils.findRequiredViewAsType(source, R.id.title_content_view_patient_problem, "field 'titleContentViewPatientProblem'", TitleContentView.class);
    target.tvToHealthContent = Utils.findRequiredViewAsType(source, R.id.tv_to_health_content, "field 'tvToHealthContent'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    // Binding ends here; no other field of the fragment is touched.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable while this.target is cleared below.
    HealthInquireShowFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the fragment keeps
    // no view reference after unbinding.
    target.mTitleContentViewPatientInfo = null;
    target.mTvHealthRecordContent = null;
    target.mIvHealthRecordContent = null;
    target.titleContentViewPatientHospital = null;
    target.tvTitle = null;
    target.tagFlDiseaseName = null;
    target.tvPatientRelationPhoto = null;
    target.photoShowView = null;
    target.lineTreatment = null;
    target.tvPatientTreatmentImg = null;
    target.treatmentPhotoShowView = null;
    target.llItemPatientUploadShow = null;
    target.llSystemMessageLog = null;
    target.llDoctorCreateState = null;
    target.ivSeekHelp = null;
    target.rlSeekHelp = null;
    target.healthInquireSolveShowView = null;
    target.llPatientFeedback = null;
    target.fragLayout = null;
    target.viewInquireNoDoctorMessage = null;
    target.llMain = null;
    target.scPaintAskShow = null;
    target.llPaintAskShow = null;
    target.mBottom = null;
    target.ivHeaderCircle = null;
    target.tvPatientInfo = null;
    target.titleContentViewPatientDiseaseDes = null;
    target.tvReportDes = null;
    target.tvTreatmentDes = null;
    target.lineDiseaseDes = null;
    target.llAppendContent = null;
    target.titleContentViewPatientProblem = null;
    target.tvToHealthContent = null;
    target.tvSubmitTime = null;
    target.ivArrow = null;

    // Listeners are removed from the two clickable views so they no longer reach the fragment, and
    // the held views are then dropped.
    viewHealthRecordContent.setOnClickListener(null);
    viewHealthRecordContent = null;
    viewSeekHelp.setOnClickListener(null);
    viewSeekHelp = null;
  }
}
