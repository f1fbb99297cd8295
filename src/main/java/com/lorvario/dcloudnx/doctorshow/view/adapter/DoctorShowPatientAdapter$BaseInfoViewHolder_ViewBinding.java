/*
 * Fills the four view fields of DoctorShowPatientAdapter.BaseInfoViewHolder from its row layout
 * when ButterKnife.bind runs in that holder's constructor, and sets them back to null on unbind.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowPatientAdapter$BaseInfoViewHolder_ViewBinding implements Unbinder {
  private DoctorShowPatientAdapter.BaseInfoViewHolder target;

  @UiThread
  public DoctorShowPatientAdapter$BaseInfoViewHolder_ViewBinding(
      DoctorShowPatientAdapter.BaseInfoViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mLlCategoryHeader = Utils.findRequiredViewAsType(source, R.id.ll_category_header, "field 'mLlCategoryHeader'", LinearLayout.class);
    // The divider field is a plain View, so the untyped lookup is used; it still throws if
    // v_line_big_bottom is missing from the layout.
    target.mVLineBigBottom = Utils.findRequiredView(source, R.id.v_line_big_bottom, "field 'mVLineBigBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the fields makes a second unbind throw "Bindings already
    // cleared." rather than clear twice.
    DoctorShowPatientAdapter.BaseInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvInfo = null;
    target.mLlCategoryHeader = null;
    target.mVLineBigBottom = null;
  }
}
