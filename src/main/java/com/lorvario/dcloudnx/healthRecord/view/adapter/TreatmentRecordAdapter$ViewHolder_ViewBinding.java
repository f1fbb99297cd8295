/*
 * Connects TreatmentRecordAdapter.ViewHolder to its row view. The constructor looks up the date
 * and name TextViews by id and stores them in the holder; unbind releases both references.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class TreatmentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TreatmentRecordAdapter.ViewHolder target;

  public TreatmentRecordAdapter$ViewHolder_ViewBinding(TreatmentRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, and the quoted field name appears in
    // the error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TreatmentRecordAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
  }
}
