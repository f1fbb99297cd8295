/*
 * Connects a SmoInquireListAdapter.ViewHolder to its layout. The constructor looks up the gender,
 * age, disease and time text views by id and stores them on the holder. Unbind clears all four
 * fields and the target.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class SmoInquireListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmoInquireListAdapter.ViewHolder target;

  public SmoInquireListAdapter$ViewHolder_ViewBinding(SmoInquireListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing or is not a TextView.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SmoInquireListAdapter.ViewHolder target = this.target;
    // Repeated calls throw because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGender = null;
    target.tvAge = null;
    target.tvDisease = null;
    target.tvTime = null;
  }
}
