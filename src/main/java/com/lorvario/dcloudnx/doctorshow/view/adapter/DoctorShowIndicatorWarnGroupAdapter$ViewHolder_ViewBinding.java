/*
 * Fills the single category-title field of the indicator-warning header holder from its row view,
 * and nulls it on unbind. A layout without tv_category fails the lookup with the field name. A
 * second unbind throws because the target is already cleared.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowIndicatorWarnGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowIndicatorWarnGroupAdapter.ViewHolder target;

  public DoctorShowIndicatorWarnGroupAdapter$ViewHolder_ViewBinding(
      DoctorShowIndicatorWarnGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvCategoty = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategoty'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorShowIndicatorWarnGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategoty = null;
  }
}
