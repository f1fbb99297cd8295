/*
 * Connects SymptomSearchAdapter.ViewHolder to its row view. The constructor looks up the symptom
 * name TextView by id and stores it in the holder, and unbind drops that reference.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class SymptomSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SymptomSearchAdapter.ViewHolder target;

  public SymptomSearchAdapter$ViewHolder_ViewBinding(SymptomSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSearchSymptomName = Utils.findRequiredViewAsType(source, R.id.tv_search_symptom_name, "field 'tvSearchSymptomName'", TextView.class);
  }

  @Override
  public void unbind() {
    SymptomSearchAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchSymptomName = null;
  }
}
