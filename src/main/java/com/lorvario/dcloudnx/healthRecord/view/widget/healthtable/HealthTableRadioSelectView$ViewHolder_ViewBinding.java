/*
 * Connects the single-choice cell's view holder to its layout. The constructor finds the title
 * text and the selection widget by id and assigns them to the holder. unbind nulls both fields and
 * the stored holder.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectView;
import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTableRadioSelectView$ViewHolder_ViewBinding implements Unbinder {
  private HealthTableRadioSelectView.ViewHolder target;

  public HealthTableRadioSelectView$ViewHolder_ViewBinding(HealthTableRadioSelectView.ViewHolder target,
      View source) {
    // The holder is stored until unbind, which clears it so that a repeated unbind can be
    // detected.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mAnswerView = Utils.findRequiredViewAsType(source, R.id.answer_view, "field 'mAnswerView'", SelectView.class);
  }

  @Override
  public void unbind() {
    HealthTableRadioSelectView.ViewHolder target = this.target;
    // Throws on a second unbind rather than clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mAnswerView = null;
  }
}
