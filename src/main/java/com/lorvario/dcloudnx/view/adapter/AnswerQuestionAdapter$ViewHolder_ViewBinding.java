/*
 * Fills the holder's top and bottom views from its item view and nulls them on unbind. A second
 * unbind throws IllegalStateException because the target has already been cleared.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class AnswerQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerQuestionAdapter.ViewHolder target;

  public AnswerQuestionAdapter$ViewHolder_ViewBinding(AnswerQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required, so an item layout that lacks either view fails when the holder is
    // constructed.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override
  public void unbind() {
    AnswerQuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTop = null;
    target.vBottom = null;
  }
}
