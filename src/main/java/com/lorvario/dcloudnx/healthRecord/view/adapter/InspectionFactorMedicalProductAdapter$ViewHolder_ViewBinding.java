/*
 * Binds the join button text, the product name text and the activity flag image of an
 * InspectionFactorMedicalProductAdapter.ViewHolder from its row by resource id, and releases them
 * in unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class InspectionFactorMedicalProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionFactorMedicalProductAdapter.ViewHolder target;

  public InspectionFactorMedicalProductAdapter$ViewHolder_ViewBinding(
      InspectionFactorMedicalProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the layout has no view with that id or the
    // view is not of the requested type.
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivActivityFlag = Utils.findRequiredViewAsType(source, R.id.iv_activity_flag, "field 'ivActivityFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    InspectionFactorMedicalProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJoin = null;
    target.tvName = null;
    target.ivActivityFlag = null;
  }
}
