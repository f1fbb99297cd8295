/*
 * Binds the title TextView and the SelectView of the inflated row into a
 * HealthTableCheckSelectView.ViewHolder, and clears both fields again on unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectView;
import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTableCheckSelectView$ViewHolder_ViewBinding implements Unbinder {
  private HealthTableCheckSelectView.ViewHolder target;

  public HealthTableCheckSelectView$ViewHolder_ViewBinding(HealthTableCheckSelectView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mAnswerView = Utils.findRequiredViewAsType(source, R.id.answer_view, "field 'mAnswerView'", SelectView.class);
  }

  @Override
  public void unbind() {
    HealthTableCheckSelectView.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mAnswerView = null;
  }
}
