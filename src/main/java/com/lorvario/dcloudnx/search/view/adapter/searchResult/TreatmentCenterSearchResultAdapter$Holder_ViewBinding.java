/*
 * Finds the seven treatment-center row views by resource id and stores them on the holder, after
 * the base search-result binding has filled the inherited fields. unbind nulls these fields, then
 * lets the parent clear its own. A repeated unbind throws IllegalStateException.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.search.R;

public class TreatmentCenterSearchResultAdapter$Holder_ViewBinding extends BaseSearchResultAdapter$SearchResultHolder_ViewBinding {
  private TreatmentCenterSearchResultAdapter.Holder target;

  public TreatmentCenterSearchResultAdapter$Holder_ViewBinding(
      TreatmentCenterSearchResultAdapter.Holder target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws, naming the field in quotes, if the id is missing from the inflated
    // layout or the view has another class.
    target.mRoundAngleImage = Utils.findRequiredViewAsType(source, R.id.round_angle_image, "field 'mRoundAngleImage'", RoundAngleImageView.class);
    target.mTvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'mTvCenterName'", TextView.class);
    target.mTvCenterType = Utils.findRequiredViewAsType(source, R.id.tv_center_type, "field 'mTvCenterType'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDzjCount = Utils.findRequiredViewAsType(source, R.id.tv_dzj_count, "field 'mTvDzjCount'", TextView.class);
    target.mTvHim3Count = Utils.findRequiredViewAsType(source, R.id.tv_him3_count, "field 'mTvHim3Count'", TextView.class);
    target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TreatmentCenterSearchResultAdapter.Holder target = this.target;
    // The target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoundAngleImage = null;
    target.mTvCenterName = null;
    target.mTvCenterType = null;
    target.mTvUserName = null;
    target.mTvDzjCount = null;
    target.mTvHim3Count = null;
    target.mTvJoinCount = null;

    // Base fields are cleared last, after this subclass's fields.
    super.unbind();
  }
}
