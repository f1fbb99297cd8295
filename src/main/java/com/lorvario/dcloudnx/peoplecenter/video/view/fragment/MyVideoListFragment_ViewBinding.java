/*
 * Binds the fragment's list, swipe layout, empty-hint text and empty container from a given root
 * view, and nulls them on unbind. Every lookup is required, so a layout lacking any of these four
 * ids fails at bind time with an error naming the field.
 */
package com.lorvario.dcloudnx.peoplecenter.video.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

public class MyVideoListFragment_ViewBinding implements Unbinder {
  private MyVideoListFragment target;

  public MyVideoListFragment_ViewBinding(MyVideoListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyVideoListFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target before nulling
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeLayout = null;
    target.tvEmpty = null;
    target.empty = null;
  }
}
