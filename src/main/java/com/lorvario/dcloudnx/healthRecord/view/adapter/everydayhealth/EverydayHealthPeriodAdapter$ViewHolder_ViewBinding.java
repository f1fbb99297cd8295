/*
 * Connects EverydayHealthPeriodAdapter.ViewHolder to its view. The constructor finds the
 * HealthRecordPeriodView by id and stores it in the holder, and unbind releases it.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordPeriodView;

public class EverydayHealthPeriodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EverydayHealthPeriodAdapter.ViewHolder target;

  public EverydayHealthPeriodAdapter$ViewHolder_ViewBinding(
      EverydayHealthPeriodAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view must be a HealthRecordPeriodView, or the lookup throws with the field name in its
    // message.
    target.mHealthRecordPeriodView = Utils.findRequiredViewAsType(source, R.id.health_record_period_view, "field 'mHealthRecordPeriodView'", HealthRecordPeriodView.class);
  }

  @Override
  public void unbind() {
    EverydayHealthPeriodAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHealthRecordPeriodView = null;
  }
}
