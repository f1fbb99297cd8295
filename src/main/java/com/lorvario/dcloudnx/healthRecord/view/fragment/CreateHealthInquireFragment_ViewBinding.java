/*
 * Wires CreateHealthInquireFragment's views to its fields from the fragment's view tree and clears
 * them in unbind. The constructor looks up each required id, casts it into the fragment's field,
 * and gives clickable views a debouncing listener that calls onClick(View). Clickable views are
 * also kept privately so unbind can detach their listeners after the fragment's fields are nulled.
 * The submit button is the exception: it gets a listener but no fragment field. unbind may run
 * only once.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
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
 * Binds CreateHealthInquireFragment's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class CreateHealthInquireFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null tells unbind that bindings were already
   * cleared.
   */
  private CreateHealthInquireFragment target;

  /**
   * Private copies of the seven clickable views, kept only for removing their listeners in unbind.
   */
  private View viewTvCaseName;

  private View viewTvSelectHospital;

  private View viewRlPatientInfo;

  private View viewLlCamera;

  private View viewCommonImageMan;

  private View viewCommonImageWoman;

  private View viewBtnSubmit;

  /**
   * The caller must pass the fragment's inflated root as source; every bound id must be present in
   * it or binding fails.
   */
  public CreateHealthInquireFragment_ViewBinding(final CreateHealthInquireFragment target, View source) {
    this.target = target;

    View view;
    target.tvPatientInfoShow = Utils.findRequiredViewAsType(source, R.id.tv_patient_info_show, "field 'tvPatientInfoShow'", TextView.class);
    target.tvCaseNameText = Utils.findRequiredViewAsType(source, R.id.tv_case_name_text, "field 'tvCaseNameText'", TextView.class);
    // tvCaseName is a clickable TextView, while the tvCaseNameText label bound just above has no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_case_name, "field 'tvCaseName' and method 'onClick'");
    target.tvCaseName = Utils.castView(view, R.id.tv_case_name, "field 'tvCaseName'", TextView.class);
    viewTvCaseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHospitalText = Utils.findRequiredViewAsType(source, R.id.tv_hospital_text, "field 'tvHospitalText'", TextView.class);
    // All listeners in this class forward to one onClick(View), so the fragment must tell them
    // apart by the view it receives, for example tv_select_hospital here.
    view = Utils.findRequiredView(source, R.id.tv_select_hospital, "field 'tvSelectHospital' and method 'onClick'");
    target.tvSelectHospital = Utils.castView(view, R.id.tv_select_hospital, "field 'tvSelectHospital'", TextView.class);
    viewTvSelectHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHospital = Utils.findRequiredViewAsType(source, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    target.rlHospital = Utils.findRequiredViewAsType(source, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    // The field tvDiseaseHospital is bound to the id tv_diseaseHospital; the id, not the field
    // name, decides which view is found.
    target.tvDiseaseHospital = Utils.findRequiredViewAsType(source, R.id.tv_diseaseHospital, "field 'tvDiseaseHospital'", TextView.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_streetName, "field 'etStreet'", EditText.class);
    target.tvHealthConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_health_consultant_name, "field 'tvHealthConsultantName'", TextView.class);
    // The patient info row is clickable, while tvPatientInfoShow, bound earlier, is only read or
    // written through its field.
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "field 'rlPatientInfo' and method 'onClick'");
    target.rlPatientInfo = Utils.castView(view, R.id.rl_patient_info, "field 'rlPatientInfo'", RelativeLayout.class);
    viewRlPatientInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Age label and input use the ids x_tv_age_text and x_et_age, which differ from the field
    // names tvAgeText and etAge.
    target.tvAgeText = Utils.findRequiredViewAsType(source, R.id.x_tv_age_text, "field 'tvAgeText'", TextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.x_et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onClick'");
    target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    viewLlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etConditionDescription = Utils.findRequiredViewAsType(source, R.id.et_condition_description, "field 'etConditionDescription'", EditText.class);
    // Report and treatment images each bind to their own CaseSelectImageView; the cast fails at
    // bind time if either id holds another type.
    target.selectImageViewReport = Utils.findRequiredViewAsType(source, R.id.select_image_view_report, "field 'selectImageViewReport'", CaseSelectImageView.class);
    target.selectImageViewTreatment = Utils.findRequiredViewAsType(source, R.id.select_image_view_treatment, "field 'selectImageViewTreatment'", CaseSelectImageView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_tell_doctor_what_you_will_ask, "field 'etQuestion'", EditText.class);
    // The id common_image_man is stored in the field caseInfoM, so field name and id differ here.
    view = Utils.findRequiredView(source, R.id.common_image_man, "field 'caseInfoM' and method 'onClick'");
    target.caseInfoM = Utils.castView(view, R.id.common_image_man, "field 'caseInfoM'", ImageView.class);
    viewCommonImageMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // common_image_woman goes into caseInfoW and, like the other icon, reports taps through
    // onClick.
    view = Utils.findRequiredView(source, R.id.common_image_woman, "field 'caseInfoW' and method 'onClick'");
    target.caseInfoW = Utils.castView(view, R.id.common_image_woman, "field 'caseInfoW'", ImageView.class);
    viewCommonImageWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // btn_submit gets only a listener: no fragment field is assigned, so the fragment can react to
    // its tap but holds no reference to it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target into a local first lets this.target be cleared before the fields, making a
    // second call throw.
    CreateHealthInquireFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field the constructor set is nulled here; btn_submit has none to clear.
    target.tvPatientInfoShow = null;
    target.tvCaseNameText = null;
    target.tvCaseName = null;
    target.tvHospitalText = null;
    target.tvSelectHospital = null;
    target.llHospital = null;
    target.rlHospital = null;
    target.tvDiseaseHospital = null;
    target.etStreet = null;
    target.tvHealthConsultantName = null;
    target.rlPatientInfo = null;
    target.tvAgeText = null;
    target.etAge = null;
    target.llCamera = null;
    target.etConditionDescription = null;
    target.selectImageViewReport = null;
    target.selectImageViewTreatment = null;
    target.etQuestion = null;
    target.caseInfoM = null;
    target.caseInfoW = null;
    target.rlMain = null;

    // The seven kept views lose their listeners; viewBtnSubmit is the only reference to the submit
    // button, so this is the only place its listener is removed.
    viewTvCaseName.setOnClickListener(null);
    viewTvCaseName = null;
    viewTvSelectHospital.setOnClickListener(null);
    viewTvSelectHospital = null;
    viewRlPatientInfo.setOnClickListener(null);
    viewRlPatientInfo = null;
    viewLlCamera.setOnClickListener(null);
    viewLlCamera = null;
    viewCommonImageMan.setOnClickListener(null);
    viewCommonImageMan = null;
    viewCommonImageWoman.setOnClickListener(null);
    viewCommonImageWoman = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
