/*
 * Binds the five views CompanyConcernsFragment declares with BindView, finding each one by id in
 * the given root view and storing it in the matching fragment field. unbind clears those fields
 * again and can succeed only once per binding.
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

/**
 * 关注的公司列表
 */
public class CompanyConcernsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which marks the binding as used.
   */
  private CompanyConcernsFragment target;

  public CompanyConcernsFragment_ViewBinding(CompanyConcernsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type, so the layout must contain all five views.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CompanyConcernsFragment target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is detached before its fields are cleared, so this binding no longer holds on
    // to it.
    this.target = null;

    target.mRv = null;
    target.mSwipeLayout = null;
    target.mTvEmpty = null;
    target.mEmpty = null;
    target.flFrgment = null;
  }
}
