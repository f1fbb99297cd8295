package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

/**
 * Looks up the RecyclerView with id rv in the inflated layout and stores it in
 * SimpleListFragment.mRecyclerView; unbind clears it again, at most once.
 */
public class SimpleListFragment_ViewBinding implements Unbinder {
  private SimpleListFragment target;

  public SimpleListFragment_ViewBinding(SimpleListFragment target, View source) {
    this.target = target;

    // Throws, naming mRecyclerView, if source has no view with id rv.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SimpleListFragment target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
