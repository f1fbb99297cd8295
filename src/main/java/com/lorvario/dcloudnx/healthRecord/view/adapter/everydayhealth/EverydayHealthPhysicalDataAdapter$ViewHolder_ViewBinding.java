/*
 * Connects the physical-data row's holder to its inflated layout. The constructor looks up the tip
 * text and the heart-rate, blood-pressure and temperature item views by id, and stores each of
 * them in the holder's fields. unbind clears those fields again. Between the two calls the binding
 * keeps the holder in target, so unbind can succeed only once for each construction.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordItemLayoutView;

public class EverydayHealthPhysicalDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EverydayHealthPhysicalDataAdapter.ViewHolder target;

  public EverydayHealthPhysicalDataAdapter$ViewHolder_ViewBinding(
      EverydayHealthPhysicalDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPhysicalDataTip = Utils.findRequiredViewAsType(source, R.id.tv_physical_data_tip, "field 'tvPhysicalDataTip'", TextView.class);
    target.vheartRate = Utils.findRequiredViewAsType(source, R.id.v_heart_rate, "field 'vheartRate'", HealthRecordItemLayoutView.class);
    target.vBloodPressure = Utils.findRequiredViewAsType(source, R.id.v_blood_pressure, "field 'vBloodPressure'", HealthRecordItemLayoutView.class);
    target.vTemperature = Utils.findRequiredViewAsType(source, R.id.v_temperature, "field 'vTemperature'", HealthRecordItemLayoutView.class);
  }

  @Override
  public void unbind() {
    EverydayHealthPhysicalDataAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a repeated call is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhysicalDataTip = null;
    target.vheartRate = null;
    target.vBloodPressure = null;
    target.vTemperature = null;
  }
}
