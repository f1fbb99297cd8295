/*
 * Binds the hospital row's image, name, level and introduction views onto DoctorViewHolder after
 * the base binding has set the shared header fields, and releases them again on unbind.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorvario.dcloudnx.search.R;

public class HospitalSearchResultAdapter$DoctorViewHolder_ViewBinding extends BaseSearchResultAdapter$SearchResultHolder_ViewBinding {
  private HospitalSearchResultAdapter.DoctorViewHolder target;

  public HospitalSearchResultAdapter$DoctorViewHolder_ViewBinding(
      HospitalSearchResultAdapter.DoctorViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // The image must be an ImageView and the rest TextViews; a missing or mistyped view throws
    // during holder construction.
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalSearchResultAdapter.DoctorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target becomes null first, so a repeated unbind throws; this level's fields are cleared,
    // then super.unbind clears the header fields.
    this.target = null;

    target.ivProfileImage = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvIntroduction = null;

    super.unbind();
  }
}
