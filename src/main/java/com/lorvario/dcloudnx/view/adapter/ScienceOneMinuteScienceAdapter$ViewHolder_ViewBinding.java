/*
 * Connects a ScienceOneMinuteScienceAdapter.ViewHolder to its layout. The constructor finds the rv
 * view in the source view and stores it on the holder, and unbind clears that field.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class ScienceOneMinuteScienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScienceOneMinuteScienceAdapter.ViewHolder target;

  public ScienceOneMinuteScienceAdapter$ViewHolder_ViewBinding(
      ScienceOneMinuteScienceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScienceOneMinuteScienceAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
