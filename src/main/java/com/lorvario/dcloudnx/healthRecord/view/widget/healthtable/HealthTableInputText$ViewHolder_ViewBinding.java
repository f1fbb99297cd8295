/*
 * Binds the title, unit and input fields of the inflated row into a
 * HealthTableInputText.ViewHolder, and clears them on unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTableInputText$ViewHolder_ViewBinding implements Unbinder {
  private HealthTableInputText.ViewHolder target;

  public HealthTableInputText$ViewHolder_ViewBinding(HealthTableInputText.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    HealthTableInputText.ViewHolder target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references.
    target.tvTitle = null;
    target.tvUnit = null;
    target.etContent = null;
  }
}
