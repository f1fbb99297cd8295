/*
 * Butter Knife binding for the holder of SelectInquireiesListAdapter: the constructor finds the
 * icon, container layout, title and content views in the row and stores them on the holder. unbind
 * clears the holder's fields.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class SelectInquireiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectInquireiesListAdapter.ViewHolder target;

  public SelectInquireiesListAdapter$ViewHolder_ViewBinding(SelectInquireiesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type. The
    // four lookups are checked in the order written.
    target.ivInquire = Utils.findRequiredViewAsType(source, R.id.iv_inquire, "field 'ivInquire'", ImageView.class);
    target.rlAskCase = Utils.findRequiredViewAsType(source, R.id.rl_ask_case, "field 'rlAskCase'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectInquireiesListAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the holder no longer refers to the row's views.
    target.ivInquire = null;
    target.rlAskCase = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
