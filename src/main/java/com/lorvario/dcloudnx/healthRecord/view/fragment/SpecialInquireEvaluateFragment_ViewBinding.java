/*
 * ButterKnife binding for SpecialInquireEvaluateFragment: it finds the grid and the submit view
 * and wires submit clicks to the fragment's onClick. unbind clears both fields and detaches the
 * click listener.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class SpecialInquireEvaluateFragment_ViewBinding implements Unbinder {
  private SpecialInquireEvaluateFragment target;

  private View submitView;

  public SpecialInquireEvaluateFragment_ViewBinding(final SpecialInquireEvaluateFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rv'", RecyclerView.class);
    // A single lookup serves both the tvSubmit field and the click target, which is why the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks arriving in quick succession
    // and forwards the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialInquireEvaluateFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvSubmit = null;

    // Removing the listener stops the view from still referencing the fragment after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
