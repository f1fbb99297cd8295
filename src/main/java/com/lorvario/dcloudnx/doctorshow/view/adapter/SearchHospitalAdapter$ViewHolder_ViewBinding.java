/*
 * ButterKnife binding that finds the single name view of a hospital search row and releases it on
 * unbind.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class SearchHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHospitalAdapter.ViewHolder target;

  public SearchHospitalAdapter$ViewHolder_ViewBinding(SearchHospitalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHospitalAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
