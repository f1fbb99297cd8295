/*
 * Fills the baseVideoShowView field of a DoctorShowVideoListAdapter.ViewHolder from the video item
 * view, and nulls it on unbind.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseVideoShowView;
import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowVideoListAdapter.ViewHolder holder;

  public DoctorShowVideoListAdapter$ViewHolder_ViewBinding(
      DoctorShowVideoListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws if base_video_show_view is missing or is not a BaseVideoShowView.
    holder.baseVideoShowView = Utils.findRequiredViewAsType(source, R.id.base_video_show_view, "field 'baseVideoShowView'", BaseVideoShowView.class);
  }

  @Override
  public void unbind() {
    DoctorShowVideoListAdapter.ViewHolder holder = this.holder;
    // A repeated unbind throws, since the first call already cleared the reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.baseVideoShowView = null;
  }
}
