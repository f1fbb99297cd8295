/*
 * Binds the views of one upgrade-notice row into AttentionDefaultUpGradeNewHelper.ViewHolder and
 * releases them again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding, so the class name must match the nested class.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class AttentionDefaultUpGradeNewHelper$ViewHolder_ViewBinding implements Unbinder {
  private AttentionDefaultUpGradeNewHelper.ViewHolder target;

  public AttentionDefaultUpGradeNewHelper$ViewHolder_ViewBinding(
      AttentionDefaultUpGradeNewHelper.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the row
    // or the view has another type, so the layout must hold all five ids.
    target.rlDefaultUpGrade = Utils.findRequiredViewAsType(source, R.id.rl_default_up_grade, "field 'rlDefaultUpGrade'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDefaultUpGrade = Utils.findRequiredViewAsType(source, R.id.ll_default_up_grade, "field 'llDefaultUpGrade'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttentionDefaultUpGradeNewHelper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.rlDefaultUpGrade = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.llDefaultUpGrade = null;
  }
}
