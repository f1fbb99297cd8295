/*
 * Binds the single text view of a simple list row to the holder's mTvText by id, checked as a
 * TextView, and clears it on unbind. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class SimpleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleListAdapter.ViewHolder target;

  public SimpleListAdapter$ViewHolder_ViewBinding(SimpleListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
