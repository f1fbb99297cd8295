/*
 * Connects a HeadViewAdapter.ViewHolder to the views in its row. The constructor looks up the
 * header image, the tag flow layout and the brief text by id and stores them in the holder's
 * fields, and unbind sets those fields back to null.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HeadViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. Unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private HeadViewAdapter.ViewHolder target;

  public HeadViewAdapter$ViewHolder_ViewBinding(HeadViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'ivHeaderImage'", ImageView.class);
    target.idFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flow_layout, "field 'idFlowLayout'", TagFlowLayout.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderImage = null;
    target.idFlowLayout = null;
    target.tvBrief = null;
  }
}
