/*
 * Fills the warning text and bottom line fields of a DoctorShowSympomsWarningAdapter.ViewHolder
 * from the item view, and nulls them again on unbind.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowSympomsWarningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowSympomsWarningAdapter.ViewHolder holder;

  public DoctorShowSympomsWarningAdapter$ViewHolder_ViewBinding(
      DoctorShowSympomsWarningAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // The quoted string names the field in the exception thrown when the id is absent or the view
    // has another type.
    holder.mTvSymptomsWarning = Utils.findRequiredViewAsType(source, R.id.tv_symptoms_warning, "field 'mTvSymptomsWarning'", TextView.class);
    holder.mVline = Utils.findRequiredView(source, R.id.v_line_big_bottom, "field 'mVline'");
  }

  @Override
  public void unbind() {
    DoctorShowSympomsWarningAdapter.ViewHolder holder = this.holder;
    // A second unbind throws because the reference was already cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvSymptomsWarning = null;
    holder.mVline = null;
  }
}
