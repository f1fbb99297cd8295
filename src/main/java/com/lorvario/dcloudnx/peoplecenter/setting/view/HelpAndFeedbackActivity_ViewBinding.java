/*
 * Wires the help and feedback rows of HelpAndFeedbackActivity to its onClick method, keeping the
 * row views so that unbind can remove the listeners and drop the references.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  private View helpView;

  private View feedbackView;

  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
    // Uses the window's decor view as the root in which both rows are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    helpView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    helpView.setOnClickListener(null);
    helpView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
