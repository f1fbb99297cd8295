/*
 * Looks up the record view of a treatment-history row and stores it in the holder's record field.
 * unbind clears that field again, and it works once for each binding.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.RecordLayout;

public class MedicalTreatmentHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalTreatmentHistoryAdapter.ViewHolder target;

  public MedicalTreatmentHistoryAdapter$ViewHolder_ViewBinding(MedicalTreatmentHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or if the view is not a
    // RecordLayout, so record is never left null after construction. The field name is quoted in
    // the error message.
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", RecordLayout.class);
  }

  @Override
  public void unbind() {
    MedicalTreatmentHistoryAdapter.ViewHolder target = this.target;
    // A second call to unbind throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record = null;
  }
}
