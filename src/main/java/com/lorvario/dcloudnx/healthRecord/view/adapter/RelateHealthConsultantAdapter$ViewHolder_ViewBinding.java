/*
 * Looks up the eleven child views of a doctor row by id, assigns them to the holder fields, and
 * sets them all to null on unbind. Every lookup is required, so a missing id or a view of another
 * class fails at bind time, and the error message names the field. Only target is kept between the
 * two calls. unbind reads it, clears it and then clears the fields, so it works once per binding.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.EllipsizeLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class RelateHealthConsultantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelateHealthConsultantAdapter.ViewHolder target;

  public RelateHealthConsultantAdapter$ViewHolder_ViewBinding(RelateHealthConsultantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // vBottomLine is a plain View, so the untyped lookup is used and no cast is checked.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    // The view with this id must be an EllipsizeLayout from the common widget package, or binding
    // fails.
    target.ellipsize = Utils.findRequiredViewAsType(source, R.id.ellipsize, "field 'ellipsize'", EllipsizeLayout.class);
    target.tvCenterChief = Utils.findRequiredViewAsType(source, R.id.tv_center_chief, "field 'tvCenterChief'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
  }

  @Override
  public void unbind() {
    RelateHealthConsultantAdapter.ViewHolder target = this.target;
    // Calling unbind again after it has already succeeded throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBottomLine = null;
    target.ivProfileImage = null;
    target.tvName = null;
    target.tvUserType = null;
    target.llName = null;
    target.tvHospital = null;
    target.tvSubject = null;
    target.ellipsize = null;
    target.tvCenterChief = null;
    target.ll = null;
    target.tvSkill = null;
  }
}
