/*
 * Fills nine view fields of EvaluationFragmentV2 from a view tree and wires two debounced clicks:
 * tv_finish to onFinishClick and tv_continue to onContinueClick. A view that is both a field and a
 * click target, like tv_finish, is found once and then cast; tv_continue is kept only for its
 * listener. Every lookup is required, so a layout missing any id fails while binding. unbind nulls
 * the fields, then detaches both listeners, and throws if called again.
 */
package com.galdalix.expert.re.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.AnswerView;
import com.galdalix.expert.re.R;

/**
 * Binds EvaluationFragmentV2's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class EvaluationFragmentV2_ViewBinding implements Unbinder {
  private EvaluationFragmentV2 target;

  /**
   * Held only so unbind can remove the listener; viewTvContinue plays the same role for
   * tv_continue.
   */
  private View viewTvFinish;

  private View viewTvContinue;

  public EvaluationFragmentV2_ViewBinding(final EvaluationFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.answerView = Utils.findRequiredViewAsType(source, R.id.answer_view, "field 'answerView'", AnswerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The message names both the field and the method, so an error for a missing id points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onFinishClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    // Plain View lookup, since the field needs no narrower type and so no cast.
    target.shadowBottom = Utils.findRequiredView(source, R.id.shadow_bottom, "field 'shadowBottom'");
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvAnswerAnalyseTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_analyse_title, "field 'tvAnswerAnalyseTitle'", TextView.class);
    target.tvAnswerAnalyse = Utils.findRequiredViewAsType(source, R.id.tv_answer_analyse, "field 'tvAnswerAnalyse'", TextView.class);
    // tv_next is only a field here; no click is bound to it.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // tv_continue has a click but no field in the fragment, so viewTvContinue is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onContinueClick'");
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationFragmentV2 target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.answerView = null;
    target.llBottom = null;
    target.tvFinish = null;
    target.shadowBottom = null;
    target.tvResult = null;
    target.tvAnswerAnalyseTitle = null;
    target.tvAnswerAnalyse = null;
    target.tvNext = null;

    // Detaching the listeners drops their references to the fragment from views that may outlive
    // it.
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
  }
}
