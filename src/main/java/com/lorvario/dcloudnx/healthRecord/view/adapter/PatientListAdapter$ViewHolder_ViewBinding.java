/*
 * Looks up the ten child views of a patient list row by id and stores them in the holder's fields.
 * unbind clears each of these fields. Every lookup is required, so a row layout that lacks one of
 * these ids, or has a view of the wrong class, fails while the holder is being built. Both methods
 * share target: unbind reads it, sets it to null and then releases the views, so it succeeds only
 * once for each binding.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class PatientListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientListAdapter.ViewHolder target;

  public PatientListAdapter$ViewHolder_ViewBinding(PatientListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.ivProfileBackground = Utils.findRequiredViewAsType(source, R.id.iv_profile_background, "field 'ivProfileBackground'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvInquireCount = Utils.findRequiredViewAsType(source, R.id.tv_inquire_count, "field 'tvInquireCount'", TextView.class);
    target.tvDiseaseCunt = Utils.findRequiredViewAsType(source, R.id.tv_disease_cunt, "field 'tvDiseaseCunt'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    // vLine is a plain View, so the untyped lookup is used and no class is checked.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    PatientListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.ivProfile = null;
    target.ivProfileBackground = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvInquireCount = null;
    target.tvDiseaseCunt = null;
    target.llNotice = null;
    target.vLine = null;
  }
}
