/*
 * Butter Knife binding for the row holder of SearchDoctorAdapter: the constructor finds the name
 * and location text views in the row view and stores them on the holder, and unbind clears them
 * again.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class SearchDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchDoctorAdapter.ViewHolder target;

  public SearchDoctorAdapter$ViewHolder_ViewBinding(SearchDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is not a
    // TextView; the quoted field name is used only in that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDoctorAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvLocation = null;
  }
}
