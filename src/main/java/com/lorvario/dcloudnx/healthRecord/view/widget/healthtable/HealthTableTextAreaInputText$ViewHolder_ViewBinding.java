/*
 * Connects the free-text cell's holder to its layout. The constructor finds the title text view
 * and the edit field by id and stores them in the holder. unbind nulls both fields and the stored
 * holder.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTableTextAreaInputText$ViewHolder_ViewBinding implements Unbinder {
  private HealthTableTextAreaInputText.ViewHolder target;

  public HealthTableTextAreaInputText$ViewHolder_ViewBinding(HealthTableTextAreaInputText.ViewHolder target,
      View source) {
    // The holder is stored so unbind can clear it. A null value afterwards means the binding has
    // already been released.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    HealthTableTextAreaInputText.ViewHolder target = this.target;
    // Calling unbind twice reaches this check and throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
  }
}
