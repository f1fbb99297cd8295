/*
 * Butter Knife binding for the patient row holder of SelectPatientAdapter: the constructor finds
 * the checkbox, content layout, avatar, name, gender, age and overlay views and stores them on the
 * holder. unbind clears them.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class SelectPatientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPatientAdapter.ViewHolder target;

  public SelectPatientAdapter$ViewHolder_ViewBinding(SelectPatientAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has another type.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // findRequiredView does no type cast, since vForeground is a plain View; it still throws if
    // the id is missing.
    target.vForeground = Utils.findRequiredView(source, R.id.v_foreground, "field 'vForeground'");
  }

  @Override
  public void unbind() {
    SelectPatientAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws, because target was nulled on the first call.
    this.target = null;

    // Clears all seven fields the constructor assigned.
    target.ivSelect = null;
    target.rlContent = null;
    target.ivProfile = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.vForeground = null;
  }
}
