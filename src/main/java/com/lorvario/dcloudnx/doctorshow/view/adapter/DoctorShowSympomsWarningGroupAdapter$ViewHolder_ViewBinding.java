/*
 * Fills the single category text field of a DoctorShowSympomsWarningGroupAdapter.ViewHolder from
 * the header view, and clears it on unbind.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowSympomsWarningGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowSympomsWarningGroupAdapter.ViewHolder holder;

  public DoctorShowSympomsWarningGroupAdapter$ViewHolder_ViewBinding(
      DoctorShowSympomsWarningGroupAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws, naming mTvCategoty, if the layout lacks tv_category or that view is not a TextView.
    holder.mTvCategoty = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategoty'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorShowSympomsWarningGroupAdapter.ViewHolder holder = this.holder;
    // A repeated unbind throws here, since the first call nulled the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvCategoty = null;
  }
}
