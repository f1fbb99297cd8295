/*
 * Binds the views of DoctorCandidateListFragment by id into its fields, and clears them again on
 * unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class DoctorCandidateListFragment_ViewBinding implements Unbinder {
  private DoctorCandidateListFragment target;

  public DoctorCandidateListFragment_ViewBinding(DoctorCandidateListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mFlFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'mFlFrgment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DoctorCandidateListFragment target = this.target;
    // A second unbind fails here instead of doing nothing; target is cleared first so the binding
    // no longer refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the fragment object itself
    // lives on.
    target.mRlTitle = null;
    target.mRv = null;
    target.mSwipeLayout = null;
    target.mTvEmpty = null;
    target.mEmpty = null;
    target.mFlFrgment = null;
  }
}
