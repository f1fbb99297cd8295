/*
 * Binds the tvName TextView of a subject row onto SubjectsAdapter.ViewHolder, and clears it in
 * unbind. unbind may run only once: after the first call target is null, so a second call throws
 * IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class SubjectsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectsAdapter.ViewHolder target;

  public SubjectsAdapter$ViewHolder_ViewBinding(SubjectsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
