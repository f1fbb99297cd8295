/*
 * Binds HealthRecordActivityV2's header, content frame and three tab views from a source view, and
 * routes clicks on each tab to the activity's onClick. unbind undoes this. The one-argument
 * constructor uses the window's decor view as the source. The tab views are also kept here so
 * unbind can detach their listeners after the activity's fields are cleared, and unbinding twice
 * throws.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.BottomView;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class HealthRecordActivityV2_ViewBinding implements Unbinder {
  private HealthRecordActivityV2 target;

  private View viewDiagnosticFactor;

  private View viewEverydayRecord;

  private View viewPhysicalMedical;

  public HealthRecordActivityV2_ViewBinding(HealthRecordActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordActivityV2_ViewBinding(final HealthRecordActivityV2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent from the
    // source, instead of leaving the field null.
    target.xiHead = Utils.findRequiredViewAsType(source, R.id.xi_head, "field 'xiHead'", XItemHeadLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btv_everyday_record, "field 'btvEverydayRecord' and method 'onClick'");
    target.btvEverydayRecord = Utils.castView(view, R.id.btv_everyday_record, "field 'btvEverydayRecord'", BottomView.class);
    viewEverydayRecord = view;
    // The listener forwards the tapped view, so onClick can tell the three tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btv_diagnostic_factor, "field 'btvDiagnosticFactor' and method 'onClick'");
    target.btvDiagnosticFactor = Utils.castView(view, R.id.btv_diagnostic_factor, "field 'btvDiagnosticFactor'", BottomView.class);
    viewDiagnosticFactor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btv_physical_medical, "field 'btvPhysicalMedical' and method 'onClick'");
    target.btvPhysicalMedical = Utils.castView(view, R.id.btv_physical_medical, "field 'btvPhysicalMedical'", BottomView.class);
    viewPhysicalMedical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthRecordActivityV2 target = this.target;
    // The target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiHead = null;
    target.flContent = null;
    target.btvEverydayRecord = null;
    target.btvDiagnosticFactor = null;
    target.btvPhysicalMedical = null;

    // The views are kept in this binding's own fields because the activity's fields are already
    // null at this point.
    viewEverydayRecord.setOnClickListener(null);
    viewEverydayRecord = null;
    viewDiagnosticFactor.setOnClickListener(null);
    viewDiagnosticFactor = null;
    viewPhysicalMedical.setOnClickListener(null);
    viewPhysicalMedical = null;
  }
}
