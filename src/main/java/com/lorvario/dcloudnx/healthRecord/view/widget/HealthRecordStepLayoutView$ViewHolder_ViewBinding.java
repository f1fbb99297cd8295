/*
 * Binds the step layout view's holder: the constructor looks up the tip, count, unit and time text
 * views by id and stores them on the holder, and unbind nulls all four.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthRecordStepLayoutView$ViewHolder_ViewBinding implements Unbinder {
  private HealthRecordStepLayoutView.ViewHolder viewHolder;

  public HealthRecordStepLayoutView$ViewHolder_ViewBinding(HealthRecordStepLayoutView.ViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a TextView.
    viewHolder.tvStep1Tip = Utils.findRequiredViewAsType(view, R.id.tv_step_1_tip, "field 'tvStep1Tip'", TextView.class);
    viewHolder.tvStepCount = Utils.findRequiredViewAsType(view, R.id.tv_step_count, "field 'tvStepCount'", TextView.class);
    viewHolder.tvStepUnit = Utils.findRequiredViewAsType(view, R.id.tv_step_unit, "field 'tvStepUnit'", TextView.class);
    viewHolder.tvStepTime = Utils.findRequiredViewAsType(view, R.id.tv_step_time, "field 'tvStepTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthRecordStepLayoutView.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder reference first means any later unbind call hits the check above and
    // throws.
    this.viewHolder = null;
    viewHolder.tvStep1Tip = null;
    viewHolder.tvStepCount = null;
    viewHolder.tvStepUnit = null;
    viewHolder.tvStepTime = null;
  }
}
