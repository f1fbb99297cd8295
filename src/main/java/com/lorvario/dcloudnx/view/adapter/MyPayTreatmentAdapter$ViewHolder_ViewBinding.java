/*
 * Binds the nine views of a paid treatment row by id, checking each against its declared class.
 * These are the text and tip labels, the pay button text and a top spacer, and all of them are
 * nulled on unbind. A missing or wrongly typed view fails at construction, and a second unbind
 * throws.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class MyPayTreatmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPayTreatmentAdapter.ViewHolder target;

  public MyPayTreatmentAdapter$ViewHolder_ViewBinding(MyPayTreatmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvCountTip = Utils.findRequiredViewAsType(source, R.id.tv_count_tip, "field 'tvCountTip'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The spacer is checked as android.widget.Space like the others, so a different widget at this
    // id fails here.
    target.sp_blank = Utils.findRequiredViewAsType(source, R.id.sp_blank, "field 'sp_blank'", Space.class);
  }

  @Override
  public void unbind() {
    MyPayTreatmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisease = null;
    target.tvCountTip = null;
    target.tvCount = null;
    target.tvStatusTip = null;
    target.tvStatus = null;
    target.tvTimeTip = null;
    target.tvTime = null;
    target.tvPay = null;
    target.sp_blank = null;
  }
}
