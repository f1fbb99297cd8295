/*
 * Finds the BaseCaseShowView with id base_case_show_view in a case row, stores it in the
 * ViewHolder, then nulls it on unbind. A missing id or wrong class throws at lookup, and unbind
 * throws if called twice.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseCaseShowView;
import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowCaseListAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowCaseListAdapterV2.ViewHolder target;

  public DoctorShowCaseListAdapterV2$ViewHolder_ViewBinding(
      DoctorShowCaseListAdapterV2.ViewHolder target, View source) {
    this.target = target;

    target.baseCaseShowView = Utils.findRequiredViewAsType(source, R.id.base_case_show_view, "field 'baseCaseShowView'", BaseCaseShowView.class);
  }

  @Override
  public void unbind() {
    DoctorShowCaseListAdapterV2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseCaseShowView = null;
  }
}
