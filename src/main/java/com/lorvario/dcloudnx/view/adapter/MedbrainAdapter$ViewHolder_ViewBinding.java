/*
 * Binds the five views of the header row by id and clears them on unbind. Four views are
 * type-checked as text, image or relative layout. The inspection entry is taken as a plain View. A
 * second unbind throws.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class MedbrainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedbrainAdapter.ViewHolder target;

  public MedbrainAdapter$ViewHolder_ViewBinding(MedbrainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHealthTestDot = Utils.findRequiredViewAsType(source, R.id.tv_health_test_dot, "field 'tvHealthTestDot'", TextView.class);
    target.ivHideSelfTestHint = Utils.findRequiredViewAsType(source, R.id.iv_hide_self_test_hint, "field 'ivHideSelfTestHint'", ImageView.class);
    target.tvResearchDescribe = Utils.findRequiredViewAsType(source, R.id.tv_research_describe, "field 'tvResearchDescribe'", TextView.class);
    target.rlSelfTestHint = Utils.findRequiredViewAsType(source, R.id.rl_self_test_hint, "field 'rlSelfTestHint'", RelativeLayout.class);
    // Plain findRequiredView is used here because the field is declared as View, so any widget
    // type at this id is accepted.
    target.clHealthInspection = Utils.findRequiredView(source, R.id.cl_health_inspection, "field 'clHealthInspection'");
  }

  @Override
  public void unbind() {
    MedbrainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHealthTestDot = null;
    target.ivHideSelfTestHint = null;
    target.tvResearchDescribe = null;
    target.rlSelfTestHint = null;
    target.clHealthInspection = null;
  }
}
