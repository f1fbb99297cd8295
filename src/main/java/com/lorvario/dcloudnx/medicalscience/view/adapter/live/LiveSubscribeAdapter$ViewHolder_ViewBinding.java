/*
 * Connects a LiveSubscribeAdapter ViewHolder to its row with ButterKnife. The constructor looks up
 * the time TextView by id and throws if it is missing, and unbind clears that reference.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.medicalscience.R;

public class LiveSubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveSubscribeAdapter.ViewHolder target;

  public LiveSubscribeAdapter$ViewHolder_ViewBinding(LiveSubscribeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveSubscribeAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTime = null;
  }
}
