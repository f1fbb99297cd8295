/*
 * Fills the five view fields of an indicator-warning row holder from its row view: element name,
 * reference range, measured value, arrow image and bottom divider. unbind nulls all five and
 * throws if it runs a second time.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowIndicatorWarnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowIndicatorWarnAdapter.ViewHolder target;

  public DoctorShowIndicatorWarnAdapter$ViewHolder_ViewBinding(
      DoctorShowIndicatorWarnAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvDiseaseDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_disease_detail_info, "field 'mTvDiseaseDetailInfo'", TextView.class);
    target.mTvStandardValue = Utils.findRequiredViewAsType(source, R.id.tv_standard_value, "field 'mTvStandardValue'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    // The arrow is typed as ImageView because the adapter sets its image resource; a view of
    // another type at iv_indicate fails the lookup here.
    target.mIVIndicate = Utils.findRequiredViewAsType(source, R.id.iv_indicate, "field 'mIVIndicate'", ImageView.class);
    // The divider stays a plain View, since only its visibility is changed.
    target.mVline = Utils.findRequiredView(source, R.id.v_line_big_bottom, "field 'mVline'");
  }

  @Override
  public void unbind() {
    DoctorShowIndicatorWarnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiseaseDetailInfo = null;
    target.mTvStandardValue = null;
    target.mTvValue = null;
    target.mIVIndicate = null;
    target.mVline = null;
  }
}
