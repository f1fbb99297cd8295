/*
 * Connects a DrServiceRecordCostListFragment to the five views it uses by id, casting each to its
 * field's type, and clears all five fields in unbind. Each lookup throws if its id is missing from
 * source or holds a different view type.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

public class DrServiceRecordCostListFragment_ViewBinding implements Unbinder {
  private DrServiceRecordCostListFragment target;

  public DrServiceRecordCostListFragment_ViewBinding(DrServiceRecordCostListFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DrServiceRecordCostListFragment target = this.target;
    // A second call throws because the first already cleared target; afterwards the fragment's
    // view fields are null, so the fragment must not update its views after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvEmpty = null;
    target.empty = null;
    target.flFrgment = null;
    target.swipeLayout = null;
  }
}
