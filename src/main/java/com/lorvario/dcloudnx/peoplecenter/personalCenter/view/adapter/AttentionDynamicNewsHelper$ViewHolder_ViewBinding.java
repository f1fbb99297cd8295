/*
 * Finds the nine views of a followed-news row by id and assigns them to the news holder's fields,
 * and on unbind detaches the holder and sets each of those fields back to null. Eight of them are
 * checked as ImageView or TextView through findRequiredViewAsType, which fails with the quoted
 * field name when an id is missing or the view has the wrong class. The divider is fetched as a
 * plain View. Because unbind clears its own target before nulling the fields, calling it twice
 * throws IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class AttentionDynamicNewsHelper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and null after unbind; a null value here makes unbind throw.
   */
  private AttentionDynamicNewsHelper.ViewHolder target;

  public AttentionDynamicNewsHelper$ViewHolder_ViewBinding(
      AttentionDynamicNewsHelper.ViewHolder target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The visit and praise counters are bound like the other text views; bindViewHolder decides
    // whether they are shown.
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    AttentionDynamicNewsHelper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserType = null;
    target.tvTitle = null;
    target.tvVisitCount = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvPraiseCount = null;
    target.vLine = null;
  }
}
