/*
 * Stores the tag-name TextView of a patient tag row in its holder field and clears that field on
 * unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class PatientTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientTagAdapter.ViewHolder target;

  public PatientTagAdapter$ViewHolder_ViewBinding(PatientTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws right away if the row has no view with this id or if that view is not a TextView.
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientTagAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
  }
}
