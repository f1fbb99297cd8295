/*
 * Connects a ScienceOneMinuteScienceGroupAdapter.ViewHolder to its layout. The constructor finds
 * the tv_title text view in the source view and stores it as tvTitle, and unbind clears that
 * field.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class ScienceOneMinuteScienceGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScienceOneMinuteScienceGroupAdapter.ViewHolder target;

  public ScienceOneMinuteScienceGroupAdapter$ViewHolder_ViewBinding(
      ScienceOneMinuteScienceGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ScienceOneMinuteScienceGroupAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
