/*
 * Looks up the activity's four views by id under a root view, stores them in its fields, and
 * routes taps on the submit button to submit through a debouncing listener, so rapid repeated taps
 * collapse into one call. The one-argument constructor uses the window's decor view as that root.
 * unbind clears the fields and removes the click listener, and can run only once.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.EditTextWithLimit;
import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class WriteQuestionActivity_ViewBinding implements Unbinder {
  private WriteQuestionActivity target;

  private View submitView;

  public WriteQuestionActivity_ViewBinding(WriteQuestionActivity target) {
    // The decor view only holds these views after the layout is set, and a required view that is
    // missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public WriteQuestionActivity_ViewBinding(final WriteQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'mEtQuestion'", EditTextWithLimit.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditTextWithLimit.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // The button is kept here so unbind can later remove its click listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.mSelectImageView = Utils.findRequiredViewAsType(source, R.id.siv, "field 'mSelectImageView'", SelectImageView.class);
  }

  @Override
  public void unbind() {
    WriteQuestionActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtQuestion = null;
    target.mEtDetail = null;
    target.mTvSubmit = null;
    target.mSelectImageView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
