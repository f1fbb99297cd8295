/*
 * Binds the disease row's name, subject and search hit text views onto a DiseaseViewHolder after
 * the base binding has set the shared header fields, and releases them on unbind.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorvario.dcloudnx.search.R;

public class DiseaseSearchResultAdapter$DiseaseViewHolder_ViewBinding extends BaseSearchResultAdapter$SearchResultHolder_ViewBinding {
  private DiseaseSearchResultAdapter.DiseaseViewHolder target;

  public DiseaseSearchResultAdapter$DiseaseViewHolder_ViewBinding(
      DiseaseSearchResultAdapter.DiseaseViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // All three lookups require a TextView; a missing id or another view class throws while the
    // holder is being constructed.
    target.tvDiseaseName = Utils.findRequiredViewAsType(source, R.id.tv_disease_name, "field 'tvDiseaseName'", TextView.class);
    target.tvMedicalBranchNames = Utils.findRequiredViewAsType(source, R.id.tv_medical_branchNames, "field 'tvMedicalBranchNames'", TextView.class);
    target.tvSearchHit = Utils.findRequiredViewAsType(source, R.id.tv_search_hit, "field 'tvSearchHit'", TextView.class);
  }

  @Override
  public void unbind() {
    DiseaseSearchResultAdapter.DiseaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes a second unbind throw at the check; this
    // level's fields are cleared before super.unbind clears the header fields.
    this.target = null;

    target.tvDiseaseName = null;
    target.tvMedicalBranchNames = null;
    target.tvSearchHit = null;

    super.unbind();
  }
}
