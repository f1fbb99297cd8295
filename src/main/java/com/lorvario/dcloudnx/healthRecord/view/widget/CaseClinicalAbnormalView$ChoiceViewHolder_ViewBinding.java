/*
 * Connects the seven view fields of a choice card to the views in its inflated layout, and later
 * releases them. The constructor looks each view up by id in source and casts it to the field's
 * type. ButterKnife.bind in ChoiceViewHolder's constructor reaches this class, so building a
 * holder from a layout that lacks any of these ids fails. unbind clears the fields and can be
 * called only once.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class CaseClinicalAbnormalView$ChoiceViewHolder_ViewBinding implements Unbinder {
  private CaseClinicalAbnormalView.ChoiceViewHolder target;

  public CaseClinicalAbnormalView$ChoiceViewHolder_ViewBinding(
      CaseClinicalAbnormalView.ChoiceViewHolder target, View source) {
    this.target = target;

    // The quoted field name only feeds the error raised when the id is absent or the view has
    // another type.
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    target.tvContentTagStandard = Utils.findRequiredViewAsType(source, R.id.tv_content_tag_standard, "field 'tvContentTagStandard'", TextView.class);
    target.tvStandardValue = Utils.findRequiredViewAsType(source, R.id.tv_standard_value, "field 'tvStandardValue'", TextView.class);
    target.clSelect = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'clSelect'", ConstraintLayout.class);
    target.llContentAdd = Utils.findRequiredViewAsType(source, R.id.ll_content_add, "field 'llContentAdd'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseClinicalAbnormalView.ChoiceViewHolder target = this.target;
    // A second call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemove = null;
    target.tvContentTagStandard = null;
    target.tvStandardValue = null;
    target.clSelect = null;
    target.llContentAdd = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
