/*
 * Binds the sixteen views of DrugInfoFragment by id into its fields, and clears them on unbind.
 * Twelve text views hold the drug fields filled by showDrugInfo. The last four make up the failure
 * panel, its icon and message, and the success panel.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class DrugInfoFragment_ViewBinding implements Unbinder {
  private DrugInfoFragment target;

  /**
   * target is kept so that unbind can clear the same fragment's fields later.
   */
  public DrugInfoFragment_ViewBinding(DrugInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is of another
    // type; the quoted text names the field in that error message.
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarCode'", TextView.class);
    target.tvBatchNo = Utils.findRequiredViewAsType(source, R.id.tv_batch_no, "field 'tvBatchNo'", TextView.class);
    target.tvPreparationSpec = Utils.findRequiredViewAsType(source, R.id.tv_preparation_spec, "field 'tvPreparationSpec'", TextView.class);
    target.tvDosageCode = Utils.findRequiredViewAsType(source, R.id.tv_dosage_code, "field 'tvDosageCode'", TextView.class);
    target.tvDosageUnit = Utils.findRequiredViewAsType(source, R.id.tv_dosage_unit, "field 'tvDosageUnit'", TextView.class);
    target.tvPackagingUnit = Utils.findRequiredViewAsType(source, R.id.tv_packaging_unit, "field 'tvPackagingUnit'", TextView.class);
    target.tvPackagingSpec = Utils.findRequiredViewAsType(source, R.id.tv_packaging_spec, "field 'tvPackagingSpec'", TextView.class);
    target.tvDrugCategory = Utils.findRequiredViewAsType(source, R.id.tv_drug_category, "field 'tvDrugCategory'", TextView.class);
    target.tvApprovalNumber = Utils.findRequiredViewAsType(source, R.id.tv_approval_number, "field 'tvApprovalNumber'", TextView.class);
    target.tvApprovalNumberExpiry = Utils.findRequiredViewAsType(source, R.id.tv_approval_number_expiry, "field 'tvApprovalNumberExpiry'", TextView.class);
    // showDrugInfo and showDrugInfoError toggle visibility between llDisFailed and llDisSuccess,
    // so both must exist in the layout for this lookup to pass.
    target.llDisFailed = Utils.findRequiredViewAsType(source, R.id.ll_dis_failed, "field 'llDisFailed'", LinearLayout.class);
    target.imError = Utils.findRequiredViewAsType(source, R.id.im_error, "field 'imError'", ImageView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llDisSuccess = Utils.findRequiredViewAsType(source, R.id.ll_dis_success, "field 'llDisSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrugInfoFragment target = this.target;
    // Calling unbind twice throws here; the binding forgets the fragment before clearing its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view tree be released while the fragment object stays
    // alive, e.g. when its view is destroyed but the fragment is kept.
    target.tvDrugName = null;
    target.tvEnterpriseName = null;
    target.tvBarCode = null;
    target.tvBatchNo = null;
    target.tvPreparationSpec = null;
    target.tvDosageCode = null;
    target.tvDosageUnit = null;
    target.tvPackagingUnit = null;
    target.tvPackagingSpec = null;
    target.tvDrugCategory = null;
    target.tvApprovalNumber = null;
    target.tvApprovalNumberExpiry = null;
    target.llDisFailed = null;
    target.imError = null;
    target.tvErrorMessage = null;
    target.llDisSuccess = null;
  }
}
