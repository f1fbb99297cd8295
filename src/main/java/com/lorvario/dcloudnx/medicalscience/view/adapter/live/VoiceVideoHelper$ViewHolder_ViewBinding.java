/*
 * Links the five TextView fields of a VoiceVideoHelper ViewHolder to the voice row: status badge,
 * title, time range, team and watch count. Each is looked up by id and must be present. unbind
 * nulls all five and refuses a second call.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.medicalscience.R;

public class VoiceVideoHelper$ViewHolder_ViewBinding implements Unbinder {
  private VoiceVideoHelper.ViewHolder target;

  public VoiceVideoHelper$ViewHolder_ViewBinding(VoiceVideoHelper.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws when its id is absent from the row layout, so a layout that drops one of
    // these views fails as soon as the holder is built.
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvLiveWatch = Utils.findRequiredViewAsType(source, R.id.tv_live_watch, "field 'tvLiveWatch'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceVideoHelper.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveStatus = null;
    target.tvLiveTitle = null;
    target.tvLiveTime = null;
    target.tvTeam = null;
    target.tvLiveWatch = null;
  }
}
