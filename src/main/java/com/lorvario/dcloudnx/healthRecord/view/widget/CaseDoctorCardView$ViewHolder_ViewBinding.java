/*
 * Binds the six widget fields of a CaseDoctorCardView.ViewHolder to views found under a source
 * view, and clears them again on unbind. The constructor looks up every field at once, so a
 * missing id or wrong view class fails while the card is being built, not later when a field is
 * used.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class CaseDoctorCardView$ViewHolder_ViewBinding implements Unbinder {
  private CaseDoctorCardView.ViewHolder holder;

  public CaseDoctorCardView$ViewHolder_ViewBinding(CaseDoctorCardView.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is the description used in that error.
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    holder.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    holder.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_doctor_card_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and then nulling the field makes unbind run only once: a second call sees
    // null and throws instead of clearing again.
    CaseDoctorCardView.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvType = null;
    holder.ivProfile = null;
    holder.tvName = null;
    holder.tvJobTitle = null;
    holder.tvHospital = null;
    holder.tvTime = null;
  }
}
