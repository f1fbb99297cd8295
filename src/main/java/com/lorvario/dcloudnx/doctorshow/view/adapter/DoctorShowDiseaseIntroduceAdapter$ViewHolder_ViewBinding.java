/*
 * Fills the two text-view fields of a disease-introduction row holder from the row's view, and
 * clears them later. The constructor has to run before the holder is bound to data. unbind clears
 * both fields and may run only once.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowDiseaseIntroduceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowDiseaseIntroduceAdapter.ViewHolder target;

  public DoctorShowDiseaseIntroduceAdapter$ViewHolder_ViewBinding(
      DoctorShowDiseaseIntroduceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the layout has no view with that id.
    target.mTvDiseaseIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_disease_introduce, "field 'mTvDiseaseIntroduce'", TextView.class);
    target.mTvDiseaseDetail = Utils.findRequiredViewAsType(source, R.id.tv_show_disease_detail, "field 'mTvDiseaseDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorShowDiseaseIntroduceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiseaseIntroduce = null;
    target.mTvDiseaseDetail = null;
  }
}
