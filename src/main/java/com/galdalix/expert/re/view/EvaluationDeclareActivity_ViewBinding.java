/*
 * Fills EvaluationDeclareActivity's title and content text fields from a view tree and wires its
 * start button to onViewClicked with a debounced listener. The one-argument constructor searches
 * the activity's decor view. unbind nulls the fields, detaches the listener and drops the target,
 * so it works only once.
 */
package com.galdalix.expert.re.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.re.R;

/**
 * Binds EvaluationDeclareActivity's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class EvaluationDeclareActivity_ViewBinding implements Unbinder {
  private EvaluationDeclareActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View viewBtnStart;

  public EvaluationDeclareActivity_ViewBinding(EvaluationDeclareActivity target) {
    // The decor view contains the whole window, so every id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationDeclareActivity_ViewBinding(final EvaluationDeclareActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or its view is not a TextView; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationDeclareActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
