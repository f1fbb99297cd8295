/*
 * Finds the single DoctorBaseDynamicVideoShowView of a video row by id, stores it into the
 * ViewHolder, and clears it on unbind. The lookup throws if the id is missing or the view has
 * another type. A second unbind throws because target is already null.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.addview.DoctorBaseDynamicVideoShowView;

public class AttentionDynamicVideoNewHelper$ViewHolder_ViewBinding implements Unbinder {
  private AttentionDynamicVideoNewHelper.ViewHolder target;

  public AttentionDynamicVideoNewHelper$ViewHolder_ViewBinding(AttentionDynamicVideoNewHelper.ViewHolder target,
      View source) {
    this.target = target;

    target.baseDynamicVideoShowView = Utils.findRequiredViewAsType(source, R.id.base_dynamic_video_show_view, "field 'baseDynamicVideoShowView'", DoctorBaseDynamicVideoShowView.class);
  }

  @Override
  public void unbind() {
    AttentionDynamicVideoNewHelper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseDynamicVideoShowView = null;
  }
}
