/*
 * Looks up the fragment's five text views in the inflated layout and assigns them to its fields,
 * then nulls them again on unbind. The constructor must run before initView touches those fields.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class PathologicalSignsInfoFragment_ViewBinding implements Unbinder {
  private PathologicalSignsInfoFragment target;

  public PathologicalSignsInfoFragment_ViewBinding(PathologicalSignsInfoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
    target.tvBreathing = Utils.findRequiredViewAsType(source, R.id.tv_breathing, "field 'tvBreathing'", TextView.class);
    target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
  }

  @Override
  public void unbind() {
    PathologicalSignsInfoFragment target = this.target;
    // unbind works once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddTime = null;
    target.tvTemperature = null;
    target.tvPulse = null;
    target.tvBreathing = null;
    target.tvBloodPressure = null;
  }
}
