/*
 * Connects the date cell's view holder to its layout. The constructor looks up the title and
 * content views by id and stores them in the holder's fields. unbind later clears those fields and
 * the stored holder again.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTablePopDateInputText$ViewHolder_ViewBinding implements Unbinder {
  private HealthTablePopDateInputText.ViewHolder target;

  public HealthTablePopDateInputText$ViewHolder_ViewBinding(HealthTablePopDateInputText.ViewHolder target,
      View source) {
    // The holder is kept so unbind can reach it. unbind sets it to null, which marks this binding
    // as used up.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthTablePopDateInputText.ViewHolder target = this.target;
    // A second unbind call reaches this check and throws, instead of silently clearing fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
