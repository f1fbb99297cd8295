/*
 * Looks up the rv and swipe_layout views of OperatorCenterMSLWorkActivity, assigns them to its
 * fields, and nulls those fields again on unbind.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

public class OperatorCenterMSLWorkActivity_ViewBinding implements Unbinder {
  private OperatorCenterMSLWorkActivity target;

  public OperatorCenterMSLWorkActivity_ViewBinding(OperatorCenterMSLWorkActivity target) {
    // With no root given, the lookups run against the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OperatorCenterMSLWorkActivity_ViewBinding(OperatorCenterMSLWorkActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OperatorCenterMSLWorkActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeLayout = null;
  }
}
