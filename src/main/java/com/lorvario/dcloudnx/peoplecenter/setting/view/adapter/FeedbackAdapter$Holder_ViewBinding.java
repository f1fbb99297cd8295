/*
 * Fills a feedback row holder's four view fields from the row's root view, and unbind sets them
 * back to null. Each lookup is required, so a missing id or a view of the wrong type fails at bind
 * time. The target reference is cleared first in unbind, so calling it a second time throws
 * IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.ScrollingEnableRecyclerview;
import com.lorvario.dcloudnx.peoplecenter.R;

public class FeedbackAdapter$Holder_ViewBinding implements Unbinder {
  private FeedbackAdapter.Holder target;

  public FeedbackAdapter$Holder_ViewBinding(FeedbackAdapter.Holder target, View source) {
    this.target = target;

    target.mTvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'", TextView.class);
    target.mTvFeedbackDate = Utils.findRequiredViewAsType(source, R.id.tv_feedback_date, "field 'mTvFeedbackDate'", TextView.class);
    // The nested reply list is typed as ScrollingEnableRecyclerview; FeedbackAdapter later sets
    // its layout manager and adapter or hides it.
    target.mScrollingEnableRecyclerview = Utils.findRequiredViewAsType(source, R.id.serv, "field 'mScrollingEnableRecyclerview'", ScrollingEnableRecyclerview.class);
    target.mLlImageGroup = Utils.findRequiredViewAsType(source, R.id.ll_image_group, "field 'mLlImageGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFeedbackContent = null;
    target.mTvFeedbackDate = null;
    target.mScrollingEnableRecyclerview = null;
    target.mLlImageGroup = null;
  }
}
