/*
 * Binds the title, the SeekBarView, the tip row, and the row's left and right tip texts from the
 * inflated layout into a HealthTableGivePointView.ViewHolder, and clears all five fields on
 * unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.SeekBarView;
import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTableGivePointView$ViewHolder_ViewBinding implements Unbinder {
  private HealthTableGivePointView.ViewHolder target;

  public HealthTableGivePointView$ViewHolder_ViewBinding(HealthTableGivePointView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the
    // layout must contain all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dragDegree = Utils.findRequiredViewAsType(source, R.id.drag_degree, "field 'dragDegree'", SeekBarView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvLeftTip = Utils.findRequiredViewAsType(source, R.id.tv_left_tip, "field 'tvLeftTip'", TextView.class);
    target.tvRightTip = Utils.findRequiredViewAsType(source, R.id.tv_right_tip, "field 'tvRightTip'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthTableGivePointView.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder release its view references.
    target.tvTitle = null;
    target.dragDegree = null;
    target.llTips = null;
    target.tvLeftTip = null;
    target.tvRightTip = null;
  }
}
