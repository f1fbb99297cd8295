/*
 * Binds and releases the five views of DoctorShowVideoListFragment. The constructor looks each
 * view up by id in source and assigns it to the fragment field; Butter Knife's
 * findRequiredViewAsType throws if a view is missing or of the wrong type. unbind nulls those
 * fields, so the fragment no longer holds the views.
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

public class DoctorShowVideoListFragment_ViewBinding implements Unbinder {
  private DoctorShowVideoListFragment target;

  public DoctorShowVideoListFragment_ViewBinding(DoctorShowVideoListFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DoctorShowVideoListFragment target = this.target;
    // target is cleared on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeLayout = null;
    target.tvEmpty = null;
    target.empty = null;
    target.flFrgment = null;
  }
}
