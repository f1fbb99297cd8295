/*
 * Copies the two views of a report row into the fields of DoctorShowItemReportAdapter.ViewHolder
 * when ButterKnife.bind runs in that holder's constructor, and sets them back to null on unbind.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowItemReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowItemReportAdapter.ViewHolder target;

  @UiThread
  public DoctorShowItemReportAdapter$ViewHolder_ViewBinding(
      DoctorShowItemReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found there is not of the
    // requested class.
    target.mTvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'mTvReportName'", TextView.class);
    target.mIvReportImage = Utils.findRequiredViewAsType(source, R.id.iv_report_image, "field 'mIvReportImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // This.target is nulled before the fields are cleared, so a second unbind hits the null check
    // and throws instead of clearing twice.
    DoctorShowItemReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReportName = null;
    target.mIvReportImage = null;
  }
}
