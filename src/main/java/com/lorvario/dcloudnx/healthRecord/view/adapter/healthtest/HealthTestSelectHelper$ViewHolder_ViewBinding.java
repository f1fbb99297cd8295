/*
 * Attaches the question TextView in a HealthTestSelectHelper row to its holder and releases it.
 * The constructor looks up tv_question, and unbind nulls the field. A repeated unbind throws.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.healthtest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTestSelectHelper$ViewHolder_ViewBinding implements Unbinder {
  private HealthTestSelectHelper.ViewHolder holder;

  public HealthTestSelectHelper$ViewHolder_ViewBinding(HealthTestSelectHelper.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthTestSelectHelper.ViewHolder holder = this.holder;
    if (holder == null) {
      // The holder reference is cleared before the field, so a repeat call fails here instead of
      // silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvQuestion = null;
  }
}
