/*
 * Wires CreateArchivedCaseFragment's views to its fields when constructed from the fragment's view
 * tree, and clears them again in unbind. Plain views such as the text inputs and the image picker
 * are only looked up and cast into the fragment's fields. Clickable views additionally get a
 * debouncing listener, and all of them call the same onClick(View), so the fragment must tell them
 * apart by the view it receives. Each clickable view is kept in a private field so unbind can
 * detach its listener after the fragment's fields are nulled; unbind may run only once.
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

import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.healthRecord.R;

/**
 * Binds CreateArchivedCaseFragment's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class CreateArchivedCaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private CreateArchivedCaseFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners; the fragment's own fields are
   * nulled first and could not be used for that.
   */
  private View viewLlDiseaseName;

  private View viewCaseInfoM;

  private View viewCaseInfoW;

  private View viewBtnSubmit;

  private View viewLlDiseaseTime;

  private View viewRlHospital;

  private View viewTvPatientAge;

  private View viewLlCamera;

  /**
   * There is no single-argument constructor here: a fragment has no window to search, so the
   * caller must pass the fragment's inflated root view as source.
   */
  public CreateArchivedCaseFragment_ViewBinding(final CreateArchivedCaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; it fails at bind time if select_image_view is
    // missing or is not a SelectImageView.
    target.selectImageView = Utils.findRequiredViewAsType(source, R.id.select_image_view, "field 'selectImageView'", SelectImageView.class);
    // The description text names both the field and the handler so the error points at either if
    // ll_disease_name is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_disease_name, "field 'llDiseaseName' and method 'onClick'");
    target.llDiseaseName = Utils.castView(view, R.id.ll_disease_name, "field 'llDiseaseName'", LinearLayout.class);
    viewLlDiseaseName = view;
    // Every listener in this class forwards to the same onClick(View); the passed view is the one
    // tapped, for example case_info_m for the first gender icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_info_m, "field 'caseInfoM' and method 'onClick'");
    // caseInfoM and caseInfoW are separate ImageViews with separate listeners, both ending in
    // onClick, so choosing between them is up to the fragment.
    target.caseInfoM = Utils.castView(view, R.id.case_info_m, "field 'caseInfoM'", ImageView.class);
    viewCaseInfoM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_info_w, "field 'caseInfoW' and method 'onClick'");
    target.caseInfoW = Utils.castView(view, R.id.case_info_w, "field 'caseInfoW'", ImageView.class);
    viewCaseInfoW = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disease_time, "field 'llDiseaseTime' and method 'onClick'");
    target.llDiseaseTime = Utils.castView(view, R.id.ll_disease_time, "field 'llDiseaseTime'", LinearLayout.class);
    viewLlDiseaseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text inputs and labels from here on get fields but no listeners, so they are not in
    // unbind's listener cleanup.
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvDiseaseName = Utils.findRequiredViewAsType(source, R.id.tv_diseaseName, "field 'tvDiseaseName'", TextView.class);
    target.tvDiseaseTime = Utils.findRequiredViewAsType(source, R.id.tv_diseaseTime, "field 'tvDiseaseTime'", TextView.class);
    target.etCondition = Utils.findRequiredViewAsType(source, R.id.et_condition, "field 'etCondition'", EditText.class);
    target.etDiagnose = Utils.findRequiredViewAsType(source, R.id.et_diagnose, "field 'etDiagnose'", EditText.class);
    target.etSocialIdCard = Utils.findRequiredViewAsType(source, R.id.et_social_id_card, "field 'etSocialIdCard'", EditText.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // rlHospital is clickable while tvHospital and ivHospitalArrow inside the same area are bound
    // only as fields.
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onClick'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    viewRlHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.ivHospitalArrow = Utils.findRequiredViewAsType(source, R.id.iv_hospital_arrow, "field 'ivHospitalArrow'", ImageView.class);
    // A TextView that is clickable: tvPatientAge gets both a field and an onClick listener.
    view = Utils.findRequiredView(source, R.id.tv_patient_age, "field 'tvPatientAge' and method 'onClick'");
    target.tvPatientAge = Utils.castView(view, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    viewTvPatientAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiseaseHospital = Utils.findRequiredViewAsType(source, R.id.tv_disease_hospital, "field 'tvDiseaseHospital'", TextView.class);
    // llCamera is the last clickable view; its listener also forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onClick'");
    target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    viewLlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared first, so a repeated call sees null
    // and throws.
    CreateArchivedCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fragment fields set by the constructor are nulled, including those that never
    // had a listener.
    target.selectImageView = null;
    target.llDiseaseName = null;
    target.caseInfoM = null;
    target.caseInfoW = null;
    target.btnSubmit = null;
    target.llDiseaseTime = null;
    target.etAge = null;
    target.tvDiseaseName = null;
    target.tvDiseaseTime = null;
    target.etCondition = null;
    target.etDiagnose = null;
    target.etSocialIdCard = null;
    target.rlMain = null;
    target.rlHospital = null;
    target.tvHospital = null;
    target.ivHospitalArrow = null;
    target.tvPatientAge = null;
    target.tvDiseaseHospital = null;
    target.llCamera = null;

    // The eight kept clickable views lose their listeners and are dropped, matching the eight
    // setOnClickListener calls made in the constructor.
    viewLlDiseaseName.setOnClickListener(null);
    viewLlDiseaseName = null;
    viewCaseInfoM.setOnClickListener(null);
    viewCaseInfoM = null;
    viewCaseInfoW.setOnClickListener(null);
    viewCaseInfoW = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLlDiseaseTime.setOnClickListener(null);
    viewLlDiseaseTime = null;
    viewRlHospital.setOnClickListener(null);
    viewRlHospital = null;
    viewTvPatientAge.setOnClickListener(null);
    viewTvPatientAge = null;
    viewLlCamera.setOnClickListener(null);
    viewLlCamera = null;
  }
}
