/*
 * Looks up the seven views of an article row by id, stores them in
 * AttentionDynamicArticleNewHelper.ViewHolder, and clears them on unbind. ButterKnife.bind in the
 * holder's constructor locates this class through the holder's binary name with _ViewBinding
 * appended.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class AttentionDynamicArticleNewHelper$ViewHolder_ViewBinding implements Unbinder {
  private AttentionDynamicArticleNewHelper.ViewHolder target;

  public AttentionDynamicArticleNewHelper$ViewHolder_ViewBinding(
      AttentionDynamicArticleNewHelper.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    // vLine uses the untyped lookup because the field is a plain View, so no type is checked; a
    // missing id still throws.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    AttentionDynamicArticleNewHelper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvKeyword = null;
    target.tvTime = null;
    target.tvVisitCount = null;
    target.tvPraiseCount = null;
    target.vLine = null;
  }
}
