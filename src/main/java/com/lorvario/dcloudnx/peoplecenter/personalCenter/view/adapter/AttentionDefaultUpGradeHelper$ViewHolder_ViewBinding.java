/*
 * Wires each view field of AttentionDefaultUpGradeHelper.ViewHolder to the child with the matching
 * id under the row view, and clears the fields again in unbind.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class AttentionDefaultUpGradeHelper$ViewHolder_ViewBinding implements Unbinder {

  private AttentionDefaultUpGradeHelper.ViewHolder target;

  @UiThread
  public AttentionDefaultUpGradeHelper$ViewHolder_ViewBinding(AttentionDefaultUpGradeHelper.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is missing or the view has another type; all six lookups must succeed for the holder to
    // be built.
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.rlDefaultUpGrade = Utils.findRequiredViewAsType(source, R.id.rl_default_up_grade, "field 'rlDefaultUpGrade'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDefaultUpGrade = Utils.findRequiredViewAsType(source, R.id.ll_default_up_grade, "field 'llDefaultUpGrade'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttentionDefaultUpGradeHelper.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivCompanyLogo = null;
    target.rlDefaultUpGrade = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.llDefaultUpGrade = null;
  }
}
