/*
 * Binds a company row's logo ImageView and name TextView to the ViewHolder by id and clears both
 * on unbind. The constructor throws if either id is absent or has another view class. unbind
 * throws when called again after target was nulled.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class CompanyConcernsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyConcernsAdapter.ViewHolder target;

  public CompanyConcernsAdapter$ViewHolder_ViewBinding(CompanyConcernsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyConcernsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
  }
}
