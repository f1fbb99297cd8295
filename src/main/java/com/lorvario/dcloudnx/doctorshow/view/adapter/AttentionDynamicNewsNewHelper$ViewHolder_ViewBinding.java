/*
 * Looks up the six views of a news row in the source view and stores them into the matching
 * ViewHolder fields, then clears those fields again on unbind. ButterKnife.bind in the ViewHolder
 * constructor creates this class. unbind works only once, because it nulls the same target it
 * checks.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class AttentionDynamicNewsNewHelper$ViewHolder_ViewBinding implements Unbinder {
  private AttentionDynamicNewsNewHelper.ViewHolder target;

  public AttentionDynamicNewsNewHelper$ViewHolder_ViewBinding(
      AttentionDynamicNewsNewHelper.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView. The
    // quoted field name only labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    AttentionDynamicNewsNewHelper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVisitCount = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvPraiseCount = null;
    target.vLine = null;
  }
}
