/*
 * Looks up the views a company news row needs in the inflated row and stores them on the holder's
 * fields, then clears those fields again on unbind. The constructor fills seven fields by id,
 * checking six against their widget class and taking the divider as a plain View. unbind moves the
 * holder out of this binding before nulling the fields, so a second call finds no target and
 * throws IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.RatioImageView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class AttentionDynamicCompanyHelper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is set once by the constructor and becomes null when
   * unbind runs, which is how a repeated unbind is detected.
   */
  private AttentionDynamicCompanyHelper.ViewHolder target;

  public AttentionDynamicCompanyHelper$ViewHolder_ViewBinding(
      AttentionDynamicCompanyHelper.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row or the view is not of the
    // given class, and the quoted field name appears in that failure.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCompanyDynamicImg = Utils.findRequiredViewAsType(source, R.id.iv_company_dynamic_img, "field 'ivCompanyDynamicImg'", RatioImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The divider is only used as a View, so it is looked up without a class check.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    AttentionDynamicCompanyHelper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivCompanyDynamicImg = null;
    target.tvTime = null;
    target.vLine = null;
  }
}
