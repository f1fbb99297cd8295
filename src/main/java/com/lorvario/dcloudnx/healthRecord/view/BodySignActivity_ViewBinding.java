/*
 * Connects BodySignActivity's annotated fields and its submit click to views in the inflated
 * layout, and clears them again on unbind. The activity constructor searches the window's decor
 * view, and every lookup is required. The submit button calls onSubmit through a debouncing
 * listener, and unbind detaches it.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.tags.SelectTagView;
import com.lorvario.dcloudnx.healthRecord.R;

public class BodySignActivity_ViewBinding implements Unbinder {
  private BodySignActivity target;

  private View viewSubmit;

  public BodySignActivity_ViewBinding(BodySignActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails if its id is missing or the view has a different type; the message
   * names the field or method it was meant for.
   */
  public BodySignActivity_ViewBinding(final BodySignActivity target, View source) {
    this.target = target;

    View view;
    target.mLLBodySignFine = Utils.findRequiredViewAsType(source, R.id.ll_body_sign_fine, "field 'mLLBodySignFine'", LinearLayout.class);
    target.selectTagView = Utils.findRequiredViewAsType(source, R.id.select_tag_view, "field 'selectTagView'", SelectTagView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_feeling, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbUncomfortable = Utils.findRequiredViewAsType(source, R.id.rb_uncomfortable, "field 'mRbUncomfortable'", RadioButton.class);
    target.mRbComfortable = Utils.findRequiredViewAsType(source, R.id.rb_comfortable, "field 'mRbComfortable'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    viewSubmit = view;
    // The debouncing listener drops repeated taps that come in quick succession, so onSubmit is
    // not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    BodySignActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLBodySignFine = null;
    target.selectTagView = null;
    target.mRadioGroup = null;
    target.mRbUncomfortable = null;
    target.mRbComfortable = null;

    // Removing the listener lets the button no longer point at this activity through the anonymous
    // class.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
