/*
 * Connects the two-option switch cell's holder to its layout. The constructor looks up five views
 * by id: the title, the radio group, its two radio buttons and the surrounding constraint layout.
 * It assigns each to the matching holder field, and unbind nulls all five fields along with the
 * stored holder.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTableRectSelectView$ViewHolder_ViewBinding implements Unbinder {
  private HealthTableRectSelectView.ViewHolder target;

  public HealthTableRectSelectView$ViewHolder_ViewBinding(HealthTableRectSelectView.ViewHolder target,
      View source) {
    // The holder is held until unbind, which clears it so a repeated call can be detected.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgSwith = Utils.findRequiredViewAsType(source, R.id.rg_switch, "field 'rgSwith'", RadioGroup.class);
    // Each lookup is typed, so a view of another class under that id fails here at bind time
    // rather than at its first use.
    target.rbSwitch1 = Utils.findRequiredViewAsType(source, R.id.rb_switch_1, "field 'rbSwitch1'", RadioButton.class);
    target.rbSwitch2 = Utils.findRequiredViewAsType(source, R.id.rb_switch_2, "field 'rbSwitch2'", RadioButton.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HealthTableRectSelectView.ViewHolder target = this.target;
    // A repeated unbind throws here rather than clearing the already-null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgSwith = null;
    target.rbSwitch1 = null;
    target.rbSwitch2 = null;
    target.cl = null;
  }
}
