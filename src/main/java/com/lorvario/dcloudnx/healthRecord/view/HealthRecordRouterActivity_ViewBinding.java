/*
 * Binds HealthRecordRouterActivity's two MenuItemView entries from a source view, by default the
 * window's decor view, and routes their clicks to onCLick. unbind clears the fields and listeners
 * and throws if called a second time.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.healthRecord.R;

public class HealthRecordRouterActivity_ViewBinding implements Unbinder {
  private HealthRecordRouterActivity target;

  private View viewAddPathologicalSigns;

  private View viewAddCase;

  public HealthRecordRouterActivity_ViewBinding(HealthRecordRouterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordRouterActivity_ViewBinding(final HealthRecordRouterActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu_add_pathological_signs, "field 'menuAddPathologicalSigns' and method 'onCLick'");
    target.menuAddPathologicalSigns = Utils.castView(view, R.id.menu_add_pathological_signs, "field 'menuAddPathologicalSigns'", MenuItemView.class);
    viewAddPathologicalSigns = view;
    // The listener passes the tapped view on, so onCLick can tell the two entries apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_add_case, "field 'menuAddCase' and method 'onCLick'");
    target.menuAddCase = Utils.castView(view, R.id.menu_add_case, "field 'menuAddCase'", MenuItemView.class);
    viewAddCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthRecordRouterActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuAddPathologicalSigns = null;
    target.menuAddCase = null;

    // The views are kept in this binding's own fields because the activity's fields are already
    // null here.
    viewAddPathologicalSigns.setOnClickListener(null);
    viewAddPathologicalSigns = null;
    viewAddCase.setOnClickListener(null);
    viewAddCase = null;
  }
}
