/*
 * Connects the sleep row's holder to its layout. The constructor looks up the tip text and the
 * sleep item view by id and stores them in the holder, and unbind clears both fields again.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordItemLayoutView;

public class EverydayHealthSleepAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EverydayHealthSleepAdapter.ViewHolder target;

  public EverydayHealthSleepAdapter$ViewHolder_ViewBinding(EverydayHealthSleepAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSleepTip = Utils.findRequiredViewAsType(source, R.id.tv_sleep_tip, "field 'tvSleepTip'", TextView.class);
    target.vSleep = Utils.findRequiredViewAsType(source, R.id.v_sleep, "field 'vSleep'", HealthRecordItemLayoutView.class);
  }

  @Override
  public void unbind() {
    EverydayHealthSleepAdapter.ViewHolder target = this.target;
    // Calling unbind again after target was cleared throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSleepTip = null;
    target.vSleep = null;
  }
}
