/*
 * Fills TestFragment.healthTableView from the inflated layout, failing with the field name if the
 * id is absent or of another type. unbind clears it and throws if called twice.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableView;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.healthTableView = Utils.findRequiredViewAsType(source, R.id.health_table_view, "field 'healthTableView'", HealthTableView.class);
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthTableView = null;
  }
}
