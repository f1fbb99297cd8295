/*
 * Binds the single name TextView of a skill-field row onto SkillFieldAdapter.ViewHolder.tvName,
 * and nulls it again in unbind. unbind may run only once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class SkillFieldAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkillFieldAdapter.ViewHolder target;

  public SkillFieldAdapter$ViewHolder_ViewBinding(SkillFieldAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SkillFieldAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
