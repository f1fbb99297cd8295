/*
 * Binds seven view fields of PatientSolveWriteFragment and wires three clickable views, the
 * disease chooser row, the submit button and the treatment link, to the fragment's single
 * onClick(View). That method then branches on the view id. unbind nulls the fields and detaches
 * the three listeners, and a second call throws.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class PatientSolveWriteFragment_ViewBinding implements Unbinder {
  private PatientSolveWriteFragment target;

  /**
   * These three raw views are kept only so that unbind can detach their click listeners.
   */
  private View viewRlChoseName;

  private View viewBtnPatientSolveSubmit;

  private View viewTvTreatmentContent;

  public PatientSolveWriteFragment_ViewBinding(final PatientSolveWriteFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvDiseaseNameText = Utils.findRequiredViewAsType(source, R.id.tv_disease_name_text, "field 'tvDiseaseNameText'", TextView.class);
    target.tvPatientDiseaseName = Utils.findRequiredViewAsType(source, R.id.tv_patient_disease_name, "field 'tvPatientDiseaseName'", TextView.class);
    // Each clickable view is found once and cast separately, so the same instance both fills the
    // field and gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_chose_name, "field 'rlChoseName' and method 'onClick'");
    target.rlChoseName = Utils.castView(view, R.id.rl_chose_name, "field 'rlChoseName'", RelativeLayout.class);
    viewRlChoseName = view;
    // All three listeners forward the clicked view, so the fragment's onClick can tell them apart
    // by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etLifeAdvice = Utils.findRequiredViewAsType(source, R.id.et_life_advice, "field 'etLifeAdvice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_patient_solve_submit, "field 'btnPatientSolveSubmit' and method 'onClick'");
    target.btnPatientSolveSubmit = Utils.castView(view, R.id.btn_patient_solve_submit, "field 'btnPatientSolveSubmit'", Button.class);
    viewBtnPatientSolveSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_treatment_content, "field 'tvTreatmentContent' and method 'onClick'");
    target.tvTreatmentContent = Utils.castView(view, R.id.tv_treatment_content, "field 'tvTreatmentContent'", TextView.class);
    viewTvTreatmentContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PatientSolveWriteFragment target = this.target;
    // Nulling target before the field clears turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiseaseNameText = null;
    target.tvPatientDiseaseName = null;
    target.rlChoseName = null;
    target.etLifeAdvice = null;
    target.btnPatientSolveSubmit = null;
    target.llMain = null;
    target.tvTreatmentContent = null;

    // Removing the listeners drops their references to the fragment once bindings are cleared.
    viewRlChoseName.setOnClickListener(null);
    viewRlChoseName = null;
    viewBtnPatientSolveSubmit.setOnClickListener(null);
    viewBtnPatientSolveSubmit = null;
    viewTvTreatmentContent.setOnClickListener(null);
    viewTvTreatmentContent = null;
  }
}
