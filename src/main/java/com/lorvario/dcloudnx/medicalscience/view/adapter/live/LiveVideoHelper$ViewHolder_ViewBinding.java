/*
 * Connects a LiveVideoHelper ViewHolder to its BaseLiveShowView with ButterKnife. The lookup by id
 * throws if the view is missing from the row, and unbind clears the field and can run only once.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseLiveShowView;
import com.lorvario.dcloudnx.medicalscience.R;

public class LiveVideoHelper$ViewHolder_ViewBinding implements Unbinder {
  private LiveVideoHelper.ViewHolder target;

  public LiveVideoHelper$ViewHolder_ViewBinding(LiveVideoHelper.ViewHolder target, View source) {
    this.target = target;

    target.baseLiveShowView = Utils.findRequiredViewAsType(source, R.id.base_live_show_view, "field 'baseLiveShowView'", BaseLiveShowView.class);
  }

  @Override
  public void unbind() {
    LiveVideoHelper.ViewHolder target = this.target;
    // target is nulled on the first call, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLiveShowView = null;
  }
}
