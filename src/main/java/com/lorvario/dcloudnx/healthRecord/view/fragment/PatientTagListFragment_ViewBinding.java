/*
 * Binds the list, the empty text and the empty container of PatientTagListFragment, and wires the
 * create-tag row to its no-argument onClick. The create-tag row is not stored on the fragment,
 * only kept here so that unbind can remove its listener. unbind clears all of this once; a second
 * call throws.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class PatientTagListFragment_ViewBinding implements Unbinder {
  private PatientTagListFragment target;

  private View viewLlCreateTag;

  public PatientTagListFragment_ViewBinding(final PatientTagListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    // Only the click method is bound for this id, so a missing view is reported as "method
    // 'onClick'".
    view = Utils.findRequiredView(source, R.id.ll_create_tag, "method 'onClick'");
    viewLlCreateTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PatientTagListFragment target = this.target;
    // target is cleared first, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvEmpty = null;
    target.empty = null;

    // Detaching the listener frees its reference to the fragment.
    viewLlCreateTag.setOnClickListener(null);
    viewLlCreateTag = null;
  }
}
