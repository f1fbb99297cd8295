/*
 * Binds and releases the four text views of a cost-list row holder. The constructor looks each one
 * up by id in the row view and stores it in the holder; unbind clears them.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class DrServiceCardCostListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrServiceCardCostListAdapter.ViewHolder target;

  public DrServiceCardCostListAdapter$ViewHolder_ViewBinding(DrServiceCardCostListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a non-TextView at that id fails at once, and the quoted field name appears
    // in the error.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    DrServiceCardCostListAdapter.ViewHolder target = this.target;
    // unbind may run only once. target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvDetail = null;
  }
}
