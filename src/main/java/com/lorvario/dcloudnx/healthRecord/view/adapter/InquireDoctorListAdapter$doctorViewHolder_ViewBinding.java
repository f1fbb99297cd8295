/*
 * Fills a doctorViewHolder's avatar, name, job title and clickable row container from its item
 * view by resource id, and clears them in unbind. Utils.findRequiredViewAsType fails with the
 * given field description when an id is missing or the view has another type, so the layout and
 * the holder must agree.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class InquireDoctorListAdapter$doctorViewHolder_ViewBinding implements Unbinder {
  private InquireDoctorListAdapter.doctorViewHolder target;

  public InquireDoctorListAdapter$doctorViewHolder_ViewBinding(
      InquireDoctorListAdapter.doctorViewHolder target, View source) {
    this.target = target;

    target.ivDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'ivDoctorAvatar'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'tvDoctorType'", TextView.class);
    target.rlDoctorinfoItem = Utils.findRequiredViewAsType(source, R.id.rl_doctorinfo_item, "field 'rlDoctorinfoItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InquireDoctorListAdapter.doctorViewHolder target = this.target;
    // A second unbind is rejected because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctorAvatar = null;
    target.tvDoctorName = null;
    target.tvDoctorType = null;
    target.rlDoctorinfoItem = null;
  }
}
