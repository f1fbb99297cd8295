/*
 * Binds the title and content TextViews of the inflated row into a
 * HealthTablePopAddressInputText.ViewHolder, and clears both on unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTablePopAddressInputText$ViewHolder_ViewBinding implements Unbinder {
  private HealthTablePopAddressInputText.ViewHolder target;

  public HealthTablePopAddressInputText$ViewHolder_ViewBinding(
      HealthTablePopAddressInputText.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthTablePopAddressInputText.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's view references.
    target.tvTitle = null;
    target.tvContent = null;
  }
}
