/*
 * Connects the work-time row's holder to its layout. The constructor looks up the tip text and the
 * work-time item view by id and stores them in the holder's fields, and unbind sets both back to
 * null.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordItemLayoutView;

public class EverydayHealthWorkTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EverydayHealthWorkTimeAdapter.ViewHolder target;

  public EverydayHealthWorkTimeAdapter$ViewHolder_ViewBinding(
      EverydayHealthWorkTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWorkTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_work_time_tip, "field 'tvWorkTimeTip'", TextView.class);
    target.vWorkTime = Utils.findRequiredViewAsType(source, R.id.v_work_time, "field 'vWorkTime'", HealthRecordItemLayoutView.class);
  }

  @Override
  public void unbind() {
    EverydayHealthWorkTimeAdapter.ViewHolder target = this.target;
    // Once target has been cleared, calling unbind again throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkTimeTip = null;
    target.vWorkTime = null;
  }
}
