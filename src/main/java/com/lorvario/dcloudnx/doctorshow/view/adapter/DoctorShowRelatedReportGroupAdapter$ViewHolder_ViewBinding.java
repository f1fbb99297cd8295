/*
 * Fills the category text and line fields of a DoctorShowRelatedReportGroupAdapter.ViewHolder from
 * its header view, and clears both on unbind.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowRelatedReportGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowRelatedReportGroupAdapter.ViewHolder holder;

  public DoctorShowRelatedReportGroupAdapter$ViewHolder_ViewBinding(
      DoctorShowRelatedReportGroupAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // A missing or wrongly typed view makes the lookup throw, with the quoted field name in the
    // message.
    holder.mTvCategoty = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategoty'", TextView.class);
    holder.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  public void unbind() {
    DoctorShowRelatedReportGroupAdapter.ViewHolder holder = this.holder;
    // Calling unbind twice throws, since the first call nulls the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvCategoty = null;
    holder.mVLine = null;
  }
}
