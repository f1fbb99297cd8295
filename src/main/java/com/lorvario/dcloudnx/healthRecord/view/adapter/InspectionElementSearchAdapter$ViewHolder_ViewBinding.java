/*
 * Looks up the single name TextView of an InspectionElementSearchAdapter.ViewHolder by id on
 * construction and sets it back to null in unbind. Calling unbind twice throws
 * IllegalStateException, because target is cleared on the first call.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class InspectionElementSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionElementSearchAdapter.ViewHolder target;

  public InspectionElementSearchAdapter$ViewHolder_ViewBinding(
      InspectionElementSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSearchSymptomName = Utils.findRequiredViewAsType(source, R.id.tv_search_symptom_name, "field 'tvSearchSymptomName'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionElementSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchSymptomName = null;
  }
}
