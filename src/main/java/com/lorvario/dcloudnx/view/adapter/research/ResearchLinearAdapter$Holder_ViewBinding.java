/*
 * Binds each view field of the research row holder to its view in the row layout, and clears those
 * fields again on unbind. The constructor looks up every id under the given view with
 * ButterKnife's required-view helpers. A missing or wrongly typed view fails there, and the quoted
 * field description names the culprit. unbind nulls the same fields and works only once for each
 * binding.
 */
package com.lorvario.dcloudnx.view.adapter.research;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class ResearchLinearAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private ResearchLinearAdapter.Holder holder;

  public ResearchLinearAdapter$Holder_ViewBinding(ResearchLinearAdapter.Holder holder,
      View view) {
    this.holder = holder;

    holder.ivProduct = Utils.findRequiredViewAsType(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    holder.tvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    holder.tvCompany = Utils.findRequiredViewAsType(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    holder.tvSubmitSampleNum = Utils.findRequiredViewAsType(view, R.id.tv_submit_sample_num, "field 'tvSubmitSampleNum'", TextView.class);
    holder.tvValuePerSample = Utils.findRequiredViewAsType(view, R.id.tv_value_per_sample, "field 'tvValuePerSample'", TextView.class);
    holder.tvPerSample = Utils.findRequiredViewAsType(view, R.id.tv_per_sample, "field 'tvPerSample'", TextView.class);
    // flAlreadyJoin and elCenterCompanyAndSample are declared as plain View in the holder, so they
    // are fetched without a type cast.
    holder.flAlreadyJoin = Utils.findRequiredView(view, R.id.fl_already_join, "field 'flAlreadyJoin'");
    holder.tvResidueNum = Utils.findRequiredViewAsType(view, R.id.tv_residue_num, "field 'tvResidueNum'", TextView.class);
    holder.elCenterCompanyAndSample = Utils.findRequiredView(view, R.id.el_center_company_and_sample, "field 'elCenterCompanyAndSample'");
    holder.reSamples = Utils.findRequiredViewAsType(view, R.id.re_samples, "field 'reSamples'", RelativeLayout.class);
    holder.reReports = Utils.findRequiredViewAsType(view, R.id.re_reports, "field 'reReports'", RelativeLayout.class);
    holder.tvSample = Utils.findRequiredViewAsType(view, R.id.tv_sample, "field 'tvSample'", TextView.class);
    holder.tvReport = Utils.findRequiredViewAsType(view, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  public void unbind() {
    ResearchLinearAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped before the fields are nulled so that any repeated unbind throws instead of silently
    // nulling again.
    this.holder = null;

    holder.ivProduct = null;
    holder.tvProductName = null;
    holder.tvCompany = null;
    holder.tvSubmitSampleNum = null;
    holder.tvValuePerSample = null;
    holder.tvPerSample = null;
    holder.flAlreadyJoin = null;
    holder.tvResidueNum = null;
    holder.elCenterCompanyAndSample = null;
    holder.reSamples = null;
    holder.reReports = null;
    holder.tvSample = null;
    holder.tvReport = null;
  }
}
