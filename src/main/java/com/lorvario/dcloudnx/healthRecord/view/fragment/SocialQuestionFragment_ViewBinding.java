/*
 * ButterKnife binding that finds the RecyclerView and VpSwipeRefreshLayout fields of
 * SocialQuestionFragment in the inflated layout and nulls both on unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class SocialQuestionFragment_ViewBinding implements Unbinder {
  private SocialQuestionFragment target;

  public SocialQuestionFragment_ViewBinding(SocialQuestionFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Each lookup throws if the view is missing from the layout or is of another type.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SocialQuestionFragment target = this.target;
    // target is nulled after the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeLayout = null;
  }
}
