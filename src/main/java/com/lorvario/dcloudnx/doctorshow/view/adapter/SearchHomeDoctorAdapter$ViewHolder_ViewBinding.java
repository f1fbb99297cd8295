/*
 * ButterKnife binding that looks up the four views of one doctor search row and stores them in the
 * holder's fields; unbind clears them again.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class SearchHomeDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHomeDoctorAdapter.ViewHolder target;

  public SearchHomeDoctorAdapter$ViewHolder_ViewBinding(SearchHomeDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or its view has another type;
    // the quoted field name is used in that error.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHomeDoctorAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind fail here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvName = null;
    target.tvJobTitle = null;
    target.tvAddress = null;
  }
}
