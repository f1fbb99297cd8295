/*
 * Binds the single BaseVideoShowView of a MedicalTeachVideoAdapterV2 row holder by id from the
 * inflated row view, and unbind later detaches it. Construction throws if the id is absent from
 * the row.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseVideoShowView;
import com.lorvario.dcloudnx.medicalscience.R;

public class MedicalTeachVideoAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private MedicalTeachVideoAdapterV2.ViewHolder target;

  public MedicalTeachVideoAdapterV2$ViewHolder_ViewBinding(MedicalTeachVideoAdapterV2.ViewHolder target, View source) {
    this.target = target;

    target.baseVideoShowView = Utils.findRequiredViewAsType(source, R.id.base_video_show_view, "field 'baseVideoShowView'", BaseVideoShowView.class);
  }

  @Override
  public void unbind() {
    MedicalTeachVideoAdapterV2.ViewHolder target = this.target;
    // Reading the field into a local and then nulling it means a second unbind on the same binding
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseVideoShowView = null;
  }
}
