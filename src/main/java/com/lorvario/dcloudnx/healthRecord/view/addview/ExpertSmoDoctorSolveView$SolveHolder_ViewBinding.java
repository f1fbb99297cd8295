/*
 * Binds each view field of a SolveHolder to the child view with the matching id under a source
 * view, and later clears those fields again. The constructor looks up every id and requires that
 * view to exist with the stated class, using the quoted field label in any error. unbind releases
 * the stored holder first and then nulls each field, so the pair is meant to be used once, in that
 * order.
 */
package com.lorvario.dcloudnx.healthRecord.view.addview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseDoctorCardView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExpertSmoDoctorSolveView$SolveHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
   */
  private ExpertSmoDoctorSolveView.SolveHolder target;

  /**
   * Runs with the holder and the inflated root view, so a missing id or a view of the wrong class
   * fails here at bind time rather than at first use.
   */
  public ExpertSmoDoctorSolveView$SolveHolder_ViewBinding(ExpertSmoDoctorSolveView.SolveHolder target, View source) {
    this.target = target;

    target.cvHeadView = Utils.findRequiredViewAsType(source, R.id.cv_head_view, "field 'cvHeadView'", CaseDoctorCardView.class);
    target.tvDiseaseNameText = Utils.findRequiredViewAsType(source, R.id.tv_disease_name_text, "field 'tvDiseaseNameText'", TextView.class);
    target.tagFlDiseaseName = Utils.findRequiredViewAsType(source, R.id.tag_fl_disease_name, "field 'tagFlDiseaseName'", TagFlowLayout.class);
    target.rlDiseaseName = Utils.findRequiredViewAsType(source, R.id.rl_disease_name, "field 'rlDiseaseName'", RelativeLayout.class);
    target.tvSolveIdeaText = Utils.findRequiredViewAsType(source, R.id.tv_solve_idea_text, "field 'tvSolveIdeaText'", TextView.class);
    target.tvSolveIdea = Utils.findRequiredViewAsType(source, R.id.tv_solve_idea, "field 'tvSolveIdea'", TextView.class);
    target.rlSolveIdea = Utils.findRequiredViewAsType(source, R.id.rl_solve_idea, "field 'rlSolveIdea'", RelativeLayout.class);
    target.tvSolvePointsMedicalText = Utils.findRequiredViewAsType(source, R.id.tv_solve_points_medical_text, "field 'tvSolvePointsMedicalText'", TextView.class);
    target.tvSolvePointsMedical = Utils.findRequiredViewAsType(source, R.id.tv_solve_points_medical, "field 'tvSolvePointsMedical'", TextView.class);
    target.rlSolvePointsMedical = Utils.findRequiredViewAsType(source, R.id.rl_solve_points_medical, "field 'rlSolvePointsMedical'", RelativeLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpertSmoDoctorSolveView.SolveHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind call finds null
    // here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvHeadView = null;
    target.tvDiseaseNameText = null;
    target.tagFlDiseaseName = null;
    target.rlDiseaseName = null;
    target.tvSolveIdeaText = null;
    target.tvSolveIdea = null;
    target.rlSolveIdea = null;
    target.tvSolvePointsMedicalText = null;
    target.tvSolvePointsMedical = null;
    target.rlSolvePointsMedical = null;
    target.main = null;
  }
}
