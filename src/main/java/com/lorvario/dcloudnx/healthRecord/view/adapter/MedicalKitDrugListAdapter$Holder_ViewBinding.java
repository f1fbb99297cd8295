/*
 * Connects a MedicalKitDrugListAdapter.Holder to the five text views of a drug row, looking each
 * one up by id in the constructor and nulling each one in unbind. A lookup fails with the quoted
 * field name if the id is missing or the view is not a TextView. After unbind, target is null, so
 * a second unbind throws IllegalStateException.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class MedicalKitDrugListAdapter$Holder_ViewBinding implements Unbinder {
  private MedicalKitDrugListAdapter.Holder target;

  public MedicalKitDrugListAdapter$Holder_ViewBinding(MedicalKitDrugListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    // The field is tvBarCode while the layout id is tv_barcode. The two need not match, because
    // the id is passed explicitly.
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarCode'", TextView.class);
    target.tvPackagingSpec = Utils.findRequiredViewAsType(source, R.id.tv_packaging_spec, "field 'tvPackagingSpec'", TextView.class);
    target.tvApprovalNumber = Utils.findRequiredViewAsType(source, R.id.tv_approval_number, "field 'tvApprovalNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalKitDrugListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrugName = null;
    target.tvEnterpriseName = null;
    target.tvBarCode = null;
    target.tvPackagingSpec = null;
    target.tvApprovalNumber = null;
  }
}
