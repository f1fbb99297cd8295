/*
 * Connects DeclareActivity's three annotated fields to views in the inflated layout and clears
 * them on unbind. All three lookups are required, and this class binds no click handlers.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class DeclareActivity_ViewBinding implements Unbinder {
  private DeclareActivity target;

  public DeclareActivity_ViewBinding(DeclareActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeclareActivity_ViewBinding(DeclareActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, naming the field in the
    // message.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.cbNeverShow = Utils.findRequiredViewAsType(source, R.id.cb_never_show, "field 'cbNeverShow'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclareActivity target = this.target;
    // Throws on a second unbind, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.cbNeverShow = null;
    target.tvContent = null;
  }
}
