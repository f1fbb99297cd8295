/*
 * Fills the single category-title field of the family-character header holder from its row view,
 * and nulls it on unbind. The lookup fails with the field name if the layout has no tv_category. A
 * second unbind throws because the target is already cleared.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowFamilyCharacterGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowFamilyCharacterGroupAdapter.ViewHolder target;

  public DoctorShowFamilyCharacterGroupAdapter$ViewHolder_ViewBinding(
      DoctorShowFamilyCharacterGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvCategoty = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategoty'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorShowFamilyCharacterGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategoty = null;
  }
}
