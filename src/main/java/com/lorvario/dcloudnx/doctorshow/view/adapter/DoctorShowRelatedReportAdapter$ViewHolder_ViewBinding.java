/*
 * Fills the three view fields of a DoctorShowRelatedReportAdapter.ViewHolder from its item view
 * and later clears them. The ButterKnife.bind call in that holder's constructor is what runs this
 * constructor.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowRelatedReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowRelatedReportAdapter.ViewHolder holder;

  public DoctorShowRelatedReportAdapter$ViewHolder_ViewBinding(
      DoctorShowRelatedReportAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the inflated layout or the view has the wrong
    // type, and the quoted field name appears in the message.
    holder.mTvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'mTvReportName'", TextView.class);
    holder.mIvReportImage = Utils.findRequiredViewAsType(source, R.id.iv_report_image, "field 'mIvReportImage'", RoundAngleImageView.class);
    holder.mVHolder16 = Utils.findRequiredView(source, R.id.holder_16, "field 'mVHolder16'");
  }

  @Override
  public void unbind() {
    DoctorShowRelatedReportAdapter.ViewHolder holder = this.holder;
    // A second unbind call fails here because the first call already dropped the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvReportName = null;
    holder.mIvReportImage = null;
    holder.mVHolder16 = null;
  }
}
