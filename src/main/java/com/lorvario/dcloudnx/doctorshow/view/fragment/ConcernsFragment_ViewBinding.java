/*
 * Binds the five views ConcernsFragment declares with BindView, finding each by id in the given
 * root view and assigning it to the matching fragment field. unbind clears them and can be called
 * only once.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.doctorshow.R;

public class ConcernsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private ConcernsFragment target;

  /**
   * Every lookup is required, so the layout must contain all five ids with the expected view
   * types, or construction throws.
   */
  public ConcernsFragment_ViewBinding(ConcernsFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConcernsFragment target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is released before its fields are cleared.
    this.target = null;

    target.mRv = null;
    target.mSwipeLayout = null;
    target.mTvEmpty = null;
    target.mEmpty = null;
    target.flFrgment = null;
  }
}
