/*
 * Connects the sport row's holder to its layout. The constructor looks up the tip text and the
 * sport item view by id and assigns them into the holder, and unbind nulls both fields again.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordItemLayoutView;

public class EverydayHealthSportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EverydayHealthSportAdapter.ViewHolder target;

  public EverydayHealthSportAdapter$ViewHolder_ViewBinding(EverydayHealthSportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSportTip = Utils.findRequiredViewAsType(source, R.id.tv_sport_tip, "field 'tvSportTip'", TextView.class);
    target.vSport = Utils.findRequiredViewAsType(source, R.id.v_sport, "field 'vSport'", HealthRecordItemLayoutView.class);
  }

  @Override
  public void unbind() {
    EverydayHealthSportAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSportTip = null;
    target.vSport = null;
  }
}
