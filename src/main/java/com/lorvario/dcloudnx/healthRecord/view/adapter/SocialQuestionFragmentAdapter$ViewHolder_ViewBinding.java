/*
 * Butter Knife binding for the holder of SocialQuestionFragmentAdapter: the constructor stores the
 * row's RecordLayout on the holder, and unbind clears it.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.RecordLayout;

public class SocialQuestionFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SocialQuestionFragmentAdapter.ViewHolder target;

  public SocialQuestionFragmentAdapter$ViewHolder_ViewBinding(
      SocialQuestionFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no record view or the view is not a RecordLayout.
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", RecordLayout.class);
  }

  @Override
  public void unbind() {
    SocialQuestionFragmentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record = null;
  }
}
