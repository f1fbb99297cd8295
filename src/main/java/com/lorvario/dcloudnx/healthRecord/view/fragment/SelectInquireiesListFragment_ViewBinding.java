/*
 * ButterKnife binding that finds the fragment's RecyclerView in the inflated layout and clears the
 * field again on unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class SelectInquireiesListFragment_ViewBinding implements Unbinder {
  private SelectInquireiesListFragment target;

  public SelectInquireiesListFragment_ViewBinding(SelectInquireiesListFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this ID or the view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectInquireiesListFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
