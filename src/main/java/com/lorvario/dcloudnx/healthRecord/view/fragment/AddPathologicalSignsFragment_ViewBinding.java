/*
 * Wires the fragment's annotated fields to views found in the inflated layout and routes submit
 * clicks to its onCLick handler; unbind reverses all of it.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class AddPathologicalSignsFragment_ViewBinding implements Unbinder {
  private AddPathologicalSignsFragment target;

  /**
   * Kept apart from target.btnSubmit so unbind can still detach the listener after the target
   * reference is cleared.
   */
  private View submitView;

  public AddPathologicalSignsFragment_ViewBinding(final AddPathologicalSignsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout and the field types must match.
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
    target.etPulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'etPulse'", EditText.class);
    target.etBreathing = Utils.findRequiredViewAsType(source, R.id.et_breathing, "field 'etBreathing'", EditText.class);
    target.etBloodPressureLow = Utils.findRequiredViewAsType(source, R.id.et_blood_pressure_low, "field 'etBloodPressureLow'", EditText.class);
    target.etBloodPressureHight = Utils.findRequiredViewAsType(source, R.id.et_blood_pressure_hight, "field 'etBloodPressureHight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onCLick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPathologicalSignsFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTemperature = null;
    target.etPulse = null;
    target.etBreathing = null;
    target.etBloodPressureLow = null;
    target.etBloodPressureHight = null;
    target.btnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
