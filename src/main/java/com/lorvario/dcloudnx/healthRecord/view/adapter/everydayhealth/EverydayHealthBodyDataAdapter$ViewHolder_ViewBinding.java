/*
 * Connects EverydayHealthBodyDataAdapter.ViewHolder to its view. The constructor looks up the tip
 * TextView and the heart, blood pressure and temperature RelativeLayouts by id and assigns them to
 * the holder. unbind nulls all four fields so the holder stops holding the views.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class EverydayHealthBodyDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EverydayHealthBodyDataAdapter.ViewHolder target;

  public EverydayHealthBodyDataAdapter$ViewHolder_ViewBinding(
      EverydayHealthBodyDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, and the message names the
    // field.
    target.tvBodyDataTip = Utils.findRequiredViewAsType(source, R.id.tv_body_data_tip, "field 'tvBodyDataTip'", TextView.class);
    target.rlHeart = Utils.findRequiredViewAsType(source, R.id.rl_heart, "field 'rlHeart'", RelativeLayout.class);
    target.rlBloodPressure = Utils.findRequiredViewAsType(source, R.id.rl_blood_pressure, "field 'rlBloodPressure'", RelativeLayout.class);
    target.rlTemperature = Utils.findRequiredViewAsType(source, R.id.rl_temperature, "field 'rlTemperature'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EverydayHealthBodyDataAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBodyDataTip = null;
    target.rlHeart = null;
    target.rlBloodPressure = null;
    target.rlTemperature = null;
  }
}
