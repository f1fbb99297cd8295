/*
 * Binds the title, unit, labels text and the two input fields of the inflated row into a
 * HealthTableMutipileInputText.ViewHolder, and clears all five on unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTableMutipileInputText$ViewHolder_ViewBinding implements Unbinder {
  private HealthTableMutipileInputText.ViewHolder target;

  public HealthTableMutipileInputText$ViewHolder_ViewBinding(
      HealthTableMutipileInputText.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvLables = Utils.findRequiredViewAsType(source, R.id.tv_lables, "field 'tvLables'", TextView.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.et_content1, "field 'etContent1'", EditText.class);
    target.etContent2 = Utils.findRequiredViewAsType(source, R.id.et_content2, "field 'etContent2'", EditText.class);
  }

  @Override
  public void unbind() {
    HealthTableMutipileInputText.ViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder release the views.
    target.tvTitle = null;
    target.tvUnit = null;
    target.tvLables = null;
    target.etContent1 = null;
    target.etContent2 = null;
  }
}
