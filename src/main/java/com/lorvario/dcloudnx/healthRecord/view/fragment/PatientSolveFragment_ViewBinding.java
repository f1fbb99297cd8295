/*
 * Binds the view fields of PatientSolveFragment to views looked up by id in a source view, and
 * sends clicks on the submit button to the fragment's onClick. The constructor does all the
 * binding at once. unbind undoes it by nulling the fields and removing the listener. unbind only
 * works after construction and fails with an exception if called a second time.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PatientSolveFragment_ViewBinding implements Unbinder {
  private PatientSolveFragment target;

  private View viewBtnPatientSolveSubmit;

  /**
   * Each required lookup throws if the id is absent from source or has the wrong type. The quoted
   * string names the field or method for that error message.
   */
  public PatientSolveFragment_ViewBinding(final PatientSolveFragment target, View source) {
    this.target = target;

    View view;
    target.tvDiseaseNameText = Utils.findRequiredViewAsType(source, R.id.tv_disease_name_text, "field 'tvDiseaseNameText'", TextView.class);
    target.rlChoseName = Utils.findRequiredViewAsType(source, R.id.rl_chose_name, "field 'rlChoseName'", LinearLayout.class);
    target.tagFlDiseaseName = Utils.findRequiredViewAsType(source, R.id.tag_fl_disease_name, "field 'tagFlDiseaseName'", TagFlowLayout.class);
    target.etLifeAdvice = Utils.findRequiredViewAsType(source, R.id.et_life_advice, "field 'etLifeAdvice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_patient_solve_submit, "field 'btnPatientSolveSubmit' and method 'onClick'");
    target.btnPatientSolveSubmit = Utils.castView(view, R.id.btn_patient_solve_submit, "field 'btnPatientSolveSubmit'", Button.class);
    // The raw view is kept here so that unbind can still remove its listener after the target's
    // fields are nulled.
    viewBtnPatientSolveSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientSolveFragment target = this.target;
    // Clearing target first makes a second unbind fail on this check instead of on a null
    // dereference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiseaseNameText = null;
    target.rlChoseName = null;
    target.tagFlDiseaseName = null;
    target.etLifeAdvice = null;
    target.btnPatientSolveSubmit = null;
    target.llMain = null;

    // The listener captures the fragment, so detaching it keeps the view from holding the fragment
    // after unbind.
    viewBtnPatientSolveSubmit.setOnClickListener(null);
    viewBtnPatientSolveSubmit = null;
  }
}
