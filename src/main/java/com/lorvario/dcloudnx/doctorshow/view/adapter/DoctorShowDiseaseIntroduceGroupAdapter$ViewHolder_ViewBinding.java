/*
 * Fills the category-title and bottom-divider fields of the disease-introduction group header
 * holder from its row view, and clears them on unbind. The divider is looked up as a plain View
 * without a cast, while the title has to be a TextView.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowDiseaseIntroduceGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowDiseaseIntroduceGroupAdapter.ViewHolder target;

  public DoctorShowDiseaseIntroduceGroupAdapter$ViewHolder_ViewBinding(
      DoctorShowDiseaseIntroduceGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvCategoty = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategoty'", TextView.class);
    target.mVLineBigBottom = Utils.findRequiredView(source, R.id.v_line_big_bottom, "field 'mVLineBigBottom'");
  }

  @Override
  public void unbind() {
    DoctorShowDiseaseIntroduceGroupAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategoty = null;
    target.mVLineBigBottom = null;
  }
}
