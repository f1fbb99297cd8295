/*
 * Connects EverydayHealthBodyMeasureAdapter.ViewHolder to its view. The constructor looks up the
 * tip TextView and the height and weight HealthRecordStepLayoutViews by id and stores them in the
 * holder. unbind clears all three.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordStepLayoutView;

public class EverydayHealthBodyMeasureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EverydayHealthBodyMeasureAdapter.ViewHolder target;

  public EverydayHealthBodyMeasureAdapter$ViewHolder_ViewBinding(
      EverydayHealthBodyMeasureAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBodyMeasureTip = Utils.findRequiredViewAsType(source, R.id.tv_body_measure_tip, "field 'tvBodyMeasureTip'", TextView.class);
    // The type check means the layout must declare a HealthRecordStepLayoutView (or subclass) for
    // this id, or binding throws.
    target.slHeight = Utils.findRequiredViewAsType(source, R.id.sl_height, "field 'slHeight'", HealthRecordStepLayoutView.class);
    target.slWeight = Utils.findRequiredViewAsType(source, R.id.sl_weight, "field 'slWeight'", HealthRecordStepLayoutView.class);
  }

  @Override
  public void unbind() {
    EverydayHealthBodyMeasureAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because target is nulled before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBodyMeasureTip = null;
    target.slHeight = null;
    target.slWeight = null;
  }
}
