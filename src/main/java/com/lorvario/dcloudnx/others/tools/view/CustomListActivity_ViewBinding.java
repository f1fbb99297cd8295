/*
 * Binds CustomListActivity's RecyclerView field from a source view, the window's decor view by
 * default, and clears it once in unbind, throwing if unbind runs twice.
 */
package com.lorvario.dcloudnx.others.tools.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.others.R;

public class CustomListActivity_ViewBinding implements Unbinder {
  private CustomListActivity target;

  public CustomListActivity_ViewBinding(CustomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomListActivity_ViewBinding(CustomListActivity target, View source) {
    this.target = target;

    // Throws if R.id.rv is absent or is not a RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
