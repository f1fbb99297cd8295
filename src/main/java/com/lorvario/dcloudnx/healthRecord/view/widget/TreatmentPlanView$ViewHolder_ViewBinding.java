/*
 * Looks up the five views of a treatment plan item by id, including the MedicationViewShowV3, and
 * assigns them to a TreatmentPlanView ViewHolder. unbind clears the same five fields and detaches
 * the binding from its target.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class TreatmentPlanView$ViewHolder_ViewBinding implements Unbinder {
  private TreatmentPlanView.ViewHolder target;

  public TreatmentPlanView$ViewHolder_ViewBinding(TreatmentPlanView.ViewHolder target, View source) {
    // The target is kept so that unbind can reach it; each lookup below throws through Utils if
    // the id is absent or the view has the wrong type.
    this.target = target;

    target.tvTreatmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_treatment_title, "field 'tvTreatmentTitle'", TextView.class);
    target.llUseMedicine = Utils.findRequiredViewAsType(source, R.id.ll_use_medicine, "field 'llUseMedicine'", LinearLayout.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.medicationViewShowV3 = Utils.findRequiredViewAsType(source, R.id.medication_view_show_v3, "field 'medicationViewShowV3'", MedicationViewShowV3.class);
    target.llShowMedicine = Utils.findRequiredViewAsType(source, R.id.ll_show_medicine, "field 'llShowMedicine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TreatmentPlanView.ViewHolder target = this.target;
    // Clearing the target first makes any further unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTreatmentTitle = null;
    target.llUseMedicine = null;
    target.tvNoContent = null;
    target.medicationViewShowV3 = null;
    target.llShowMedicine = null;
  }
}
