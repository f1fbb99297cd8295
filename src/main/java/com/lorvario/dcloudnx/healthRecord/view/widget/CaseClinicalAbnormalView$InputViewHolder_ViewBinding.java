/*
 * Connects the eight view fields of an input card to views found by id in its inflated layout,
 * including the value EditText and the unit label, and clears them again on unbind. The lookups
 * run in the constructor, which ButterKnife.bind reaches from InputViewHolder's constructor. Each
 * lookup must find a view of the declared type, or construction fails.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class CaseClinicalAbnormalView$InputViewHolder_ViewBinding implements Unbinder {
  private CaseClinicalAbnormalView.InputViewHolder target;

  public CaseClinicalAbnormalView$InputViewHolder_ViewBinding(
      CaseClinicalAbnormalView.InputViewHolder target, View source) {
    this.target = target;

    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    target.tvContentTagStandard = Utils.findRequiredViewAsType(source, R.id.tv_content_tag_standard, "field 'tvContentTagStandard'", TextView.class);
    // The value field must be an EditText in the input layout; a plain TextView with this id would
    // fail the type check.
    target.etStandardValue = Utils.findRequiredViewAsType(source, R.id.et_standard_value, "field 'etStandardValue'", EditText.class);
    target.clSelect = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'clSelect'", ConstraintLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llContentAdd = Utils.findRequiredViewAsType(source, R.id.ll_content_add, "field 'llContentAdd'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseClinicalAbnormalView.InputViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw before any field is touched.
    this.target = null;

    target.ivRemove = null;
    target.tvContentTagStandard = null;
    target.etStandardValue = null;
    target.clSelect = null;
    target.tvUnit = null;
    target.llContentAdd = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
