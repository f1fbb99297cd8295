/*
 * Fills the warning-text and bottom-divider fields of the family-character row holder from its row
 * view, and nulls them on unbind, which may run only once. Here the divider field is named mVline,
 * but it is resolved from the same v_line_big_bottom id as the other holders.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowFamilyCharacterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowFamilyCharacterAdapter.ViewHolder target;

  public DoctorShowFamilyCharacterAdapter$ViewHolder_ViewBinding(
      DoctorShowFamilyCharacterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvSymptomsWarning = Utils.findRequiredViewAsType(source, R.id.tv_symptoms_warning, "field 'mTvSymptomsWarning'", TextView.class);
    target.mVline = Utils.findRequiredView(source, R.id.v_line_big_bottom, "field 'mVline'");
  }

  @Override
  public void unbind() {
    DoctorShowFamilyCharacterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSymptomsWarning = null;
    target.mVline = null;
  }
}
