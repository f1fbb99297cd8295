/*
 * Binds the tv_name TextView of an item view into a CustomListAdapter.ViewHolder and clears that
 * field again on unbind, so the field is only set between construction and the first unbind.
 */
package com.lorvario.dcloudnx.others.tools.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.others.R;

public class CustomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomListAdapter.ViewHolder target;

  public CustomListAdapter$ViewHolder_ViewBinding(CustomListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomListAdapter.ViewHolder target = this.target;
    // Unbind works once only: target is nulled below, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
