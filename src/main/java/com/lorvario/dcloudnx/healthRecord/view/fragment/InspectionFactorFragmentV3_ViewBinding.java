/*
 * Binds InspectionFactorFragmentV3 to its layout. Eleven views are stored in fragment fields, and
 * eight views get debounced click listeners that all call onViewClicked with the tapped view. Four
 * views are both stored and clickable; the three add views and the submit button are clickable
 * only and have no field in the fragment. Each clickable view is also kept in a private field so
 * unbind can remove its listener after the fragment's fields are nulled; unbind throws if called a
 * second time.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomerGridLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class InspectionFactorFragmentV3_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null marks the binding as released.
   */
  private InspectionFactorFragmentV3 target;

  /**
   * One reference per clickable view. The first four mirror fragment fields; the last four are the
   * only references to their views.
   */
  private View realNameHintView;
  private View checkReportMoreView;
  private View medicalProductMoreView;
  private View treatmentRecordMoreView;
  private View checkReportAddView;
  private View treatmentRecordAddView;
  private View medicalProductAddView;
  private View submitView;

  public InspectionFactorFragmentV3_ViewBinding(final InspectionFactorFragmentV3 target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and onViewClicked, so a missing id reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.rl_real_name_hint, "field 'mRlRealNameHint' and method 'onViewClicked'");
    target.mRlRealNameHint = Utils.castView(view, R.id.rl_real_name_hint, "field 'mRlRealNameHint'", RelativeLayout.class);
    realNameHintView = view;
    // Debouncing ignores further clicks until the next frame, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view comes from the support library, and the class check is made against that
    // type.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mBodySignGridLayout = Utils.findRequiredViewAsType(source, R.id.cgl_body_sign, "field 'mBodySignGridLayout'", CustomerGridLayout.class);
    // Each "more" view is stored in the fragment and also clickable, so the untyped lookup is kept
    // for the listener while castView checks the TextView type.
    view = Utils.findRequiredView(source, R.id.tv_check_report_more, "field 'tvCheckReportMore' and method 'onViewClicked'");
    target.tvCheckReportMore = Utils.castView(view, R.id.tv_check_report_more, "field 'tvCheckReportMore'", TextView.class);
    checkReportMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint and grid views are stored only; they receive no listeners and need none removed.
    target.tvCheckReportHint = Utils.findRequiredViewAsType(source, R.id.tv_check_report_hint, "field 'tvCheckReportHint'", TextView.class);
    target.mCheckGridLayout = Utils.findRequiredViewAsType(source, R.id.cgl_check_report, "field 'mCheckGridLayout'", CustomerGridLayout.class);
    target.llMedicalProduct = Utils.findRequiredViewAsType(source, R.id.ll_medical_product, "field 'llMedicalProduct'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_medical_product_more, "field 'tvMedicalProductMore' and method 'onViewClicked'");
    target.tvMedicalProductMore = Utils.castView(view, R.id.tv_medical_product_more, "field 'tvMedicalProductMore'", TextView.class);
    medicalProductMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTreatmentRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_treatment_record_hint, "field 'tvTreatmentRecordHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_treatment_record_more, "field 'tvTreatmentRecordMore' and method 'onViewClicked'");
    target.tvTreatmentRecordMore = Utils.castView(view, R.id.tv_treatment_record_more, "field 'tvTreatmentRecordMore'", TextView.class);
    treatmentRecordMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTreatmentRecord = Utils.findRequiredViewAsType(source, R.id.ll_treatment_record, "field 'llTreatmentRecord'", LinearLayout.class);
    // Only a method is bound for this view, so the fragment has no field for it and this class
    // holds the sole reference.
    view = Utils.findRequiredView(source, R.id.tv_check_report_add, "method 'onViewClicked'");
    checkReportAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the check-report add view: clickable and reachable only through
    // treatmentRecordAddView.
    view = Utils.findRequiredView(source, R.id.tv_treatment_record_add, "method 'onViewClicked'");
    treatmentRecordAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medical_product_add, "method 'onViewClicked'");
    medicalProductAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound the same way; onViewClicked must tell it apart from the seven
    // other views by id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionFactorFragmentV3 target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven stored fields are nulled; the four click-only views never had fragment
    // fields.
    target.mRlRealNameHint = null;
    target.mNestedScrollView = null;
    target.mBodySignGridLayout = null;
    target.tvCheckReportMore = null;
    target.tvCheckReportHint = null;
    target.mCheckGridLayout = null;
    target.llMedicalProduct = null;
    target.tvMedicalProductMore = null;
    target.tvTreatmentRecordHint = null;
    target.tvTreatmentRecordMore = null;
    target.llTreatmentRecord = null;

    // Each of the eight listeners is detached through the reference kept here, because the
    // fragment has no field for half of these views.
    realNameHintView.setOnClickListener(null);
    realNameHintView = null;
    checkReportMoreView.setOnClickListener(null);
    checkReportMoreView = null;
    medicalProductMoreView.setOnClickListener(null);
    medicalProductMoreView = null;
    treatmentRecordMoreView.setOnClickListener(null);
    treatmentRecordMoreView = null;
    checkReportAddView.setOnClickListener(null);
    checkReportAddView = null;
    treatmentRecordAddView.setOnClickListener(null);
    treatmentRecordAddView = null;
    medicalProductAddView.setOnClickListener(null);
    medicalProductAddView = null;
    // The submit listener is removed last; after this the binding holds no views and no path back
    // to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
