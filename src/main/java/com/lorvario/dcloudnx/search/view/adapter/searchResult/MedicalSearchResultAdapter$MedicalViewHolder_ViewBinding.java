/*
 * Binds the medicine row's name, type and hint text views onto a MedicalViewHolder after the base
 * binding has set the shared header fields, and clears them on unbind.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorvario.dcloudnx.search.R;

public class MedicalSearchResultAdapter$MedicalViewHolder_ViewBinding extends BaseSearchResultAdapter$SearchResultHolder_ViewBinding {
  private MedicalSearchResultAdapter.MedicalViewHolder target;

  public MedicalSearchResultAdapter$MedicalViewHolder_ViewBinding(
      MedicalSearchResultAdapter.MedicalViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires a TextView with the given id; otherwise construction of the holder
    // throws.
    target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", TextView.class);
    target.tvMedicalType = Utils.findRequiredViewAsType(source, R.id.tv_medical_type, "field 'tvMedicalType'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalSearchResultAdapter.MedicalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw; this level's fields are cleared before
    // super.unbind clears the header fields.
    this.target = null;

    target.tvMedicalName = null;
    target.tvMedicalType = null;
    target.tvHint = null;

    super.unbind();
  }
}
