/*
 * Binds the title, content and divider views of a TitleContentView by id into its ViewHolder, and
 * Utils fails when a required view is missing; unbind sets the three fields back to null.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class TitleContentView$ViewHolder_ViewBinding implements Unbinder {
  private TitleContentView.ViewHolder target;

  public TitleContentView$ViewHolder_ViewBinding(TitleContentView.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    TitleContentView.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.line = null;
  }
}
