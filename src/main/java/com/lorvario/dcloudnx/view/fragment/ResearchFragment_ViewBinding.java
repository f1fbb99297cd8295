/*
 * Fills ResearchFragment's bound view fields from the inflated layout and sends clicks on
 * rl_message, tv_product_feedback and tv_paid_research to target.click. Each lookup is required,
 * so a missing id or wrong view type fails here with the field name in the message. unbind
 * reverses this: it nulls every bound field, detaches the three listeners and drops the held
 * views. A second unbind throws.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.lorvario.dcloudnx.R;

public class ResearchFragment_ViewBinding implements Unbinder {
  private ResearchFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View rlMessageClick;
  private View tvProductFeedbackClick;
  private View tvPaidResearchClick;

  public ResearchFragment_ViewBinding(final ResearchFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
    // A view that is both a field and a click source is found once with findRequiredView, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'click'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // target.click, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that only serve as fields are found and cast in one step.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_product_feedback, "field 'tvProductFeedback' and method 'click'");
    target.tvProductFeedback = Utils.castView(view, R.id.tv_product_feedback, "field 'tvProductFeedback'", TextView.class);
    tvProductFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.vProductSelect = Utils.findRequiredView(source, R.id.v_product_select, "field 'vProductSelect'");
    view = Utils.findRequiredView(source, R.id.tv_paid_research, "field 'tvPaidResearch' and method 'click'");
    target.tvPaidResearch = Utils.castView(view, R.id.tv_paid_research, "field 'tvPaidResearch'", TextView.class);
    tvPaidResearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.vResearchSelect = Utils.findRequiredView(source, R.id.v_research_select, "field 'vResearchSelect'");
    target.csTitle = Utils.findRequiredViewAsType(source, R.id.cs_title, "field 'csTitle'", ConstraintLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    ResearchFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of running
    // again on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessageDot = null;
    target.rlMessage = null;
    target.rlTitle = null;
    target.tvProductFeedback = null;
    target.vProductSelect = null;
    target.tvPaidResearch = null;
    target.vResearchSelect = null;
    target.csTitle = null;
    target.vp = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the fragment.
    rlMessageClick.setOnClickListener(null);
    rlMessageClick = null;
    tvProductFeedbackClick.setOnClickListener(null);
    tvProductFeedbackClick = null;
    tvPaidResearchClick.setOnClickListener(null);
    tvPaidResearchClick = null;
  }
}
