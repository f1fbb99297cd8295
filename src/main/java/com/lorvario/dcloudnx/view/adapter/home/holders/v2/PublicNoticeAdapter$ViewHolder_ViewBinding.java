/*
 * Connects PublicNoticeAdapter.ViewHolder fields to views found by id in the item view, failing
 * with the quoted field name when a required view is absent. unbind clears those fields and the
 * stored holder.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class PublicNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicNoticeAdapter.ViewHolder holder;

  public PublicNoticeAdapter$ViewHolder_ViewBinding(PublicNoticeAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    holder.vDivider = Utils.findRequiredView(source, R.id.v_top_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    PublicNoticeAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already cleared and throws instead of doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vTop = null;
    holder.tvTitle = null;
    holder.tvTime = null;
    holder.ivClose = null;
    holder.vDivider = null;
  }
}
