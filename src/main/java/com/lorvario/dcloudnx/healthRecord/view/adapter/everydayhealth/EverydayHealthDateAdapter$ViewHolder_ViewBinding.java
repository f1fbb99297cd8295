/*
 * Connects EverydayHealthDateAdapter.ViewHolder to its view. The constructor finds the date
 * TextView by id and stores it, and unbind releases it.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class EverydayHealthDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EverydayHealthDateAdapter.ViewHolder target;

  public EverydayHealthDateAdapter$ViewHolder_ViewBinding(
      EverydayHealthDateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    EverydayHealthDateAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
