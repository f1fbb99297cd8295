/*
 * Fills BaseEvaluationFragment's progress text and CustomViewPager fields from the given view and
 * nulls them on unbind, with no clicks wired. The wildcard target type lets one binding serve
 * every parameterisation of the fragment.
 */
package com.galdalix.expert.re.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.galdalix.expert.re.R;

/**
 * Binds BaseEvaluationFragment's views by R.id; unbind() clears them again.
 */
public class BaseEvaluationFragment_ViewBinding implements Unbinder {
  private BaseEvaluationFragment<?, ?> target;

  public BaseEvaluationFragment_ViewBinding(final BaseEvaluationFragment<?, ?> target, View source) {
    this.target = target;

    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    // Throws when vp is missing from the layout or its view is not a CustomViewPager.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    BaseEvaluationFragment<?, ?> target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind throws at the check above.
    this.target = null;

    target.mTvProgress = null;
    target.mVp = null;
  }
}
