/*
 * Wires the ten view fields of AttentionDynamicArticleHelper.ViewHolder to the children of the
 * article row that have matching ids, and clears them in unbind. Construction fails fast: any
 * lookup that finds no view, or finds a view of the wrong type, throws IllegalStateException
 * naming the field, so the row layout must contain every id listed.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class AttentionDynamicArticleHelper$ViewHolder_ViewBinding implements Unbinder {

  private AttentionDynamicArticleHelper.ViewHolder target;

  @UiThread
  public AttentionDynamicArticleHelper$ViewHolder_ViewBinding(AttentionDynamicArticleHelper.ViewHolder target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    // vLine is looked up untyped, as a plain View, so no cast check applies to it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    AttentionDynamicArticleHelper.ViewHolder target = this.target;
    // Clearing target first makes unbind single-use; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row views.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvKeyword = null;
    target.tvTime = null;
    target.tvVisitCount = null;
    target.tvPraiseCount = null;
    target.vLine = null;
  }
}
