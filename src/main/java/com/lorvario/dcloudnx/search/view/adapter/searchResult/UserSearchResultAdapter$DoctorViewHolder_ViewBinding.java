/*
 * Looks up the single doctor view by resource id after the base holder binding runs. unbind clears
 * it and then the base fields, and throws if called a second time.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;

import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseDoctorView;
import com.lorvario.dcloudnx.search.R;

public class UserSearchResultAdapter$DoctorViewHolder_ViewBinding extends BaseSearchResultAdapter$SearchResultHolder_ViewBinding {
  private UserSearchResultAdapter.DoctorViewHolder target;

  public UserSearchResultAdapter$DoctorViewHolder_ViewBinding(
      UserSearchResultAdapter.DoctorViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.mDoctorView = Utils.findRequiredViewAsType(source, R.id.base_doctor_view, "field 'mDoctorView'", BaseDoctorView.class);
  }

  @Override
  public void unbind() {
    UserSearchResultAdapter.DoctorViewHolder target = this.target;
    // this.target is nulled just after this check, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorView = null;

    super.unbind();
  }
}
