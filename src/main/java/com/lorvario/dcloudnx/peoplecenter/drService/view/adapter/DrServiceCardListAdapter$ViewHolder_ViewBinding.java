/*
 * Binds the nine views of a service-card row holder by looking each up by id in the row view: the
 * card container, the top spacer, the icon and six text views. unbind clears all of them.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class DrServiceCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrServiceCardListAdapter.ViewHolder target;

  /**
   * The holder is kept so that unbind can clear the same fields later.
   */
  public DrServiceCardListAdapter$ViewHolder_ViewBinding(DrServiceCardListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup names the field it fills, so a missing id or a view of the wrong class fails
    // with that name in the message. rl_card must be a RelativeLayout and sp_blank must be a
    // Space.
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    target.spBlank = Utils.findRequiredViewAsType(source, R.id.sp_blank, "field 'spBlank'", Space.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
    target.tvCardLastTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_card_last_time_tip, "field 'tvCardLastTimeTip'", TextView.class);
    target.tvCardLastTime = Utils.findRequiredViewAsType(source, R.id.tv_card_last_time, "field 'tvCardLastTime'", TextView.class);
    target.tvAllPoint = Utils.findRequiredViewAsType(source, R.id.tv_all_point, "field 'tvAllPoint'", TextView.class);
    target.tvUsePoint = Utils.findRequiredViewAsType(source, R.id.tv_use_point, "field 'tvUsePoint'", TextView.class);
  }

  @Override
  public void unbind() {
    DrServiceCardListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call nulls target before
    // clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_card = null;
    target.spBlank = null;
    target.ivIcon = null;
    target.tvCardName = null;
    target.tvCardId = null;
    target.tvCardLastTimeTip = null;
    target.tvCardLastTime = null;
    target.tvAllPoint = null;
    target.tvUsePoint = null;
  }
}
