/*
 * Fills the five view fields of DoctorShowPatientAdapter.HelpFactorViewHolder from the
 * diagnosis-factor row layout when ButterKnife.bind runs in that holder's constructor, and nulls
 * them on unbind.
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

public class DoctorShowPatientAdapter$HelpFactorViewHolder_ViewBinding implements Unbinder {
  private DoctorShowPatientAdapter.HelpFactorViewHolder target;

  @UiThread
  public DoctorShowPatientAdapter$HelpFactorViewHolder_ViewBinding(
      DoctorShowPatientAdapter.HelpFactorViewHolder target, View source) {
    this.target = target;

    // The field mTvDisease is bound to the id tv_diseaseInfo; the id name and the field name
    // differ, so renaming either one needs care.
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_diseaseInfo, "field 'mTvDisease'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mLlHelpFactorDetail = Utils.findRequiredViewAsType(source, R.id.ll_help_factor_detail, "field 'mLlHelpFactorDetail'", LinearLayout.class);
    // The divider is looked up untyped because its field is a plain View.
    target.mVLineBigBottom = Utils.findRequiredView(source, R.id.v_line_big_bottom, "field 'mVLineBigBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // This.target is cleared first, so calling unbind twice throws "Bindings already cleared." on
    // the second call.
    DoctorShowPatientAdapter.HelpFactorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDisease = null;
    target.mTvStatus = null;
    target.mTvTip = null;
    target.mLlHelpFactorDetail = null;
    target.mVLineBigBottom = null;
  }
}
