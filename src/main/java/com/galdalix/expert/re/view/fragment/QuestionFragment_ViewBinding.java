/*
 * Fills QuestionFragment's question text, answer view and next button fields, and wires the next
 * button to onNext with a debounced listener. The button is found once, cast into its field and
 * kept in viewTvNext so unbind can detach its listener. A layout missing any of the three ids
 * fails when binding, and a second unbind throws.
 */
package com.galdalix.expert.re.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.AnswerView;
import com.galdalix.expert.re.R;

/**
 * Binds QuestionFragment's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  private View viewTvNext;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    target.mAnswerView = Utils.findRequiredViewAsType(source, R.id.answer_view, "field 'mAnswerView'", AnswerView.class);
    // tv_next is both a field and a click target; the message names both uses for the missing-id
    // error.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onNext'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    // Debounced, so a rapid double tap calls onNext once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // The target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestion = null;
    target.mAnswerView = null;
    target.mTvNext = null;

    // Removing the listener drops its reference to the fragment from a view that may outlive it.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
