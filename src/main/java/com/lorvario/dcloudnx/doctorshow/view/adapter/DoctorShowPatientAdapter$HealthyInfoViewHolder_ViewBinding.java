/*
 * Fills the six view fields of DoctorShowPatientAdapter.HealthyInfoViewHolder from its row layout
 * when ButterKnife.bind runs in that holder's constructor, and nulls them on unbind. Beyond the
 * fields shared with the other info rows, it adds the detail text and the row container that the
 * adapter makes clickable for indicator rows.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowPatientAdapter$HealthyInfoViewHolder_ViewBinding implements Unbinder {
  private DoctorShowPatientAdapter.HealthyInfoViewHolder target;

  @UiThread
  public DoctorShowPatientAdapter$HealthyInfoViewHolder_ViewBinding(
      DoctorShowPatientAdapter.HealthyInfoViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // The tv_detail and rl_health_info_item lookups throw if the healthy-info layout lacks those
    // ids, even though the adapter uses them only on indicator rows.
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mLlCategoryHeader = Utils.findRequiredViewAsType(source, R.id.ll_category_header, "field 'mLlCategoryHeader'", LinearLayout.class);
    target.mVLineBigBottom = Utils.findRequiredView(source, R.id.v_line_big_bottom, "field 'mVLineBigBottom'");
    target.mRlHealthInfoItem = Utils.findRequiredViewAsType(source, R.id.rl_health_info_item, "field 'mRlHealthInfoItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the fields means a second unbind throws instead of running again.
    DoctorShowPatientAdapter.HealthyInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvInfo = null;
    target.mTvDetail = null;
    target.mLlCategoryHeader = null;
    target.mVLineBigBottom = null;
    target.mRlHealthInfoItem = null;
  }
}
