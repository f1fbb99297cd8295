/*
 * Looks up the five views of a company-news row by id, including the RatioImageView cover, and
 * stores them in AttentionDynamicCompanyNewHelper.ViewHolder. unbind nulls them. ButterKnife.bind
 * in the holder finds this class by the holder's binary name plus _ViewBinding.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.RatioImageView;
import com.lorvario.dcloudnx.doctorshow.R;

public class AttentionDynamicCompanyNewHelper$ViewHolder_ViewBinding implements Unbinder {
  private AttentionDynamicCompanyNewHelper.ViewHolder target;

  public AttentionDynamicCompanyNewHelper$ViewHolder_ViewBinding(
      AttentionDynamicCompanyNewHelper.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // A missing id or a view that is not a RatioImageView makes this lookup throw
    // IllegalStateException naming the field.
    target.ivCompanyDynamicImg = Utils.findRequiredViewAsType(source, R.id.iv_company_dynamic_img, "field 'ivCompanyDynamicImg'", RatioImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    AttentionDynamicCompanyNewHelper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivCompanyDynamicImg = null;
    target.tvTime = null;
    target.vLine = null;
  }
}
