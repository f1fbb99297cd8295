/*
 * Fills EvaluationResultActivity's content and continue text fields and wires two debounced
 * clicks: tv_continue to onRetestClick and tv_back to onBackClick. Both clicked views are kept in
 * their own fields so unbind can detach their listeners after clearing the activity's fields. A
 * layout missing any of these ids fails when the binding is built, and a second unbind throws.
 */
package com.galdalix.expert.re.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.re.R;

/**
 * Binds EvaluationResultActivity's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class EvaluationResultActivity_ViewBinding implements Unbinder {
  private EvaluationResultActivity target;

  private View viewTvContinue;

  private View viewTvBack;

  public EvaluationResultActivity_ViewBinding(EvaluationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationResultActivity_ViewBinding(final EvaluationResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_continue is both a field and a click target, so it is found once and then cast; the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onRetestClick'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    viewTvContinue = view;
    // The debounced listener drops a click that arrives right after one already being handled, so
    // one quick double tap starts one retest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetestClick();
      }
    });
    // tv_back has only a click and no field in the activity; viewTvBack is the sole reference to
    // it here.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvContinue = null;

    // Detaching the listeners drops their references to the activity from views that may outlive
    // it.
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
