/*
 * Finds the fragment's eight views in the inflated layout and assigns them to its fields. It also
 * routes clicks on the submit view to the fragment's onClick. unbind clears the fields and removes
 * that click listener.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.healthRecord.R;

public class PatientFeedBackFragment_ViewBinding implements Unbinder {
  private PatientFeedBackFragment target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View feedbackSubmitView;

  public PatientFeedBackFragment_ViewBinding(final PatientFeedBackFragment target, View source) {
    this.target = target;

    target.etFeedbackReason = Utils.findRequiredViewAsType(source, R.id.et_feedback_reason, "field 'etFeedbackReason'", EditText.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.selectImageView = Utils.findRequiredViewAsType(source, R.id.select_image_view, "field 'selectImageView'", SelectImageView.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.llPatientFeedbackShow = Utils.findRequiredViewAsType(source, R.id.ll_patient_feedback_show, "field 'llPatientFeedbackShow'", LinearLayout.class);
    // Fetched as a plain View because it serves both as the click source and, after castView
    // checks its type, as the tvFeedbackSubmit field.
    feedbackSubmitView = Utils.findRequiredView(source, R.id.tv_feedback_submit, "field 'tvFeedbackSubmit' and method 'onClick'");
    target.tvFeedbackSubmit = Utils.castView(feedbackSubmitView, R.id.tv_feedback_submit, "field 'tvFeedbackSubmit'", TextView.class);
    // The debouncing listener drops further clicks until the current one has been handled. This
    // sits on top of the fragment's own ClickThrottle check.
    feedbackSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rgResponse = Utils.findRequiredViewAsType(source, R.id.rg_response, "field 'rgResponse'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PatientFeedBackFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackReason = null;
    target.textView9 = null;
    target.selectImageView = null;
    target.llFeedback = null;
    target.llPatientFeedbackShow = null;
    target.tvFeedbackSubmit = null;
    target.llMain = null;
    target.rgResponse = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
  }
}
