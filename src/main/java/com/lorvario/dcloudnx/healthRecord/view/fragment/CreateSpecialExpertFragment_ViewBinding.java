/*
 * Wires CreateSpecialExpertFragment's views to its fields from the fragment's view tree and clears
 * them in unbind. Each required id is looked up and cast into the fragment's field; clickable
 * views also get a debouncing listener that calls the fragment's single onClick(View). The seven
 * clickable views are kept in private fields so unbind can remove their listeners after it nulls
 * the fragment's fields. Bindings are made in a different order than in the similar inquiry form,
 * but order does not matter since each lookup is independent. unbind may run only once.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseSelectImageView;

/**
 * Binds CreateSpecialExpertFragment's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class CreateSpecialExpertFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private CreateSpecialExpertFragment target;

  /**
   * Private handles to the clickable views, used only by unbind to detach their listeners.
   */
  private View viewLlCamera;

  private View viewBtnSubmit;

  private View viewRlPatientInfo;

  private View viewTvSelectHospital;

  private View viewTvCaseName;

  private View viewCommonImageWoman;

  private View viewCommonImageMan;

  /**
   * The caller passes the fragment's root view as source; any bound id missing from it stops
   * binding with an exception.
   */
  public CreateSpecialExpertFragment_ViewBinding(final CreateSpecialExpertFragment target, View source) {
    this.target = target;

    View view;
    // etStreet is bound to the id et_streetName as an input field with no listener.
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_streetName, "field 'etStreet'", EditText.class);
    // llCamera gets both a field and a listener that forwards taps to onClick.
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onClick'");
    target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    viewLlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectImageViewReport = Utils.findRequiredViewAsType(source, R.id.select_image_view_report, "field 'selectImageViewReport'", CaseSelectImageView.class);
    // Here the submit button is bound to a field btnSubmit as well as getting a click listener, so
    // the fragment can reach the button directly.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectImageViewTreatment = Utils.findRequiredViewAsType(source, R.id.select_image_view_treatment, "field 'selectImageViewTreatment'", CaseSelectImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.rlHospital = Utils.findRequiredViewAsType(source, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    // rlHealthConsultantCaseWill is bound only as a field; no listener is set on it.
    target.rlHealthConsultantCaseWill = Utils.findRequiredViewAsType(source, R.id.rl_health_consultant_case_will, "field 'rlHealthConsultantCaseWill'", RelativeLayout.class);
    // Tapping the patient info row reaches onClick with rl_patient_info as the view, which the
    // fragment uses to tell it from the other clickable views.
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "field 'rlPatientInfo' and method 'onClick'");
    target.rlPatientInfo = Utils.castView(view, R.id.rl_patient_info, "field 'rlPatientInfo'", RelativeLayout.class);
    viewRlPatientInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_tell_doctor_what_you_will_ask, "field 'etQuestion'", EditText.class);
    // tvSelectHospital is clickable, while llHospital, rlHospital and tvHospitalText are bound
    // only as fields.
    view = Utils.findRequiredView(source, R.id.tv_select_hospital, "field 'tvSelectHospital' and method 'onClick'");
    target.tvSelectHospital = Utils.castView(view, R.id.tv_select_hospital, "field 'tvSelectHospital'", TextView.class);
    viewTvSelectHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPatientInfoShow = Utils.findRequiredViewAsType(source, R.id.tv_patient_info_show, "field 'tvPatientInfoShow'", TextView.class);
    target.llHospital = Utils.findRequiredViewAsType(source, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    target.tvHospitalText = Utils.findRequiredViewAsType(source, R.id.tv_hospital_text, "field 'tvHospitalText'", TextView.class);
    // tvCaseName is clickable; its label tvCaseNameText, bound next, is not.
    view = Utils.findRequiredView(source, R.id.tv_case_name, "field 'tvCaseName' and method 'onClick'");
    target.tvCaseName = Utils.castView(view, R.id.tv_case_name, "field 'tvCaseName'", TextView.class);
    viewTvCaseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCaseNameText = Utils.findRequiredViewAsType(source, R.id.tv_case_name_text, "field 'tvCaseNameText'", TextView.class);
    target.etConditionDescription = Utils.findRequiredViewAsType(source, R.id.et_condition_description, "field 'etConditionDescription'", EditText.class);
    // tvDiseaseHospital is bound to tv_disease_hospital, an id that differs from the one used for
    // the same field name in the inquiry form binding.
    target.tvDiseaseHospital = Utils.findRequiredViewAsType(source, R.id.tv_disease_hospital, "field 'tvDiseaseHospital'", TextView.class);
    // common_image_woman is stored as caseInfoW; both gender icons forward to onClick, so choosing
    // between them is left to the fragment.
    view = Utils.findRequiredView(source, R.id.common_image_woman, "field 'caseInfoW' and method 'onClick'");
    target.caseInfoW = Utils.castView(view, R.id.common_image_woman, "field 'caseInfoW'", ImageView.class);
    viewCommonImageWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etAge comes from x_et_age while tvAgeText comes from tv_age_text, so the two age views use
    // differently prefixed ids.
    target.etAge = Utils.findRequiredViewAsType(source, R.id.x_et_age, "field 'etAge'", EditText.class);
    target.tvAgeText = Utils.findRequiredViewAsType(source, R.id.tv_age_text, "field 'tvAgeText'", TextView.class);
    // common_image_man is stored as caseInfoM and gets the last listener set in this constructor.
    view = Utils.findRequiredView(source, R.id.common_image_man, "field 'caseInfoM' and method 'onClick'");
    target.caseInfoM = Utils.castView(view, R.id.common_image_man, "field 'caseInfoM'", ImageView.class);
    viewCommonImageMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvHealthConsultantName is the last lookup; it has a field only.
    target.tvHealthConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_health_consultant_name, "field 'tvHealthConsultantName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes any second unbind call throw
    // instead of clearing twice.
    CreateSpecialExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three fragment fields set by the constructor are nulled, whether or not they had
    // listeners.
    target.etStreet = null;
    target.llCamera = null;
    target.selectImageViewReport = null;
    target.btnSubmit = null;
    target.selectImageViewTreatment = null;
    target.rlMain = null;
    target.rlHospital = null;
    target.rlHealthConsultantCaseWill = null;
    target.rlPatientInfo = null;
    target.etQuestion = null;
    target.tvSelectHospital = null;
    target.tvPatientInfoShow = null;
    target.llHospital = null;
    target.tvHospitalText = null;
    target.tvCaseName = null;
    target.tvCaseNameText = null;
    target.etConditionDescription = null;
    target.tvDiseaseHospital = null;
    target.caseInfoW = null;
    target.etAge = null;
    target.tvAgeText = null;
    target.caseInfoM = null;
    target.tvHealthConsultantName = null;

    // The seven kept views lose their listeners and are dropped, matching the seven
    // setOnClickListener calls in the constructor.
    viewLlCamera.setOnClickListener(null);
    viewLlCamera = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewRlPatientInfo.setOnClickListener(null);
    viewRlPatientInfo = null;
    viewTvSelectHospital.setOnClickListener(null);
    viewTvSelectHospital = null;
    viewTvCaseName.setOnClickListener(null);
    viewTvCaseName = null;
    viewCommonImageWoman.setOnClickListener(null);
    viewCommonImageWoman = null;
    viewCommonImageMan.setOnClickListener(null);
    viewCommonImageMan = null;
  }
}
