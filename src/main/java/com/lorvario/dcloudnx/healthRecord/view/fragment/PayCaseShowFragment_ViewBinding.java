/*
 * Binds PayCaseShowFragment's @BindView fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the result. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.PhotoShowView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PayCaseShowFragment_ViewBinding implements Unbinder {
  private PayCaseShowFragment target;

  public PayCaseShowFragment_ViewBinding(PayCaseShowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from source or is
    // of another type, so the layout must contain all nine views.
    target.tvSubmitPatientGender = Utils.findRequiredViewAsType(source, R.id.tv_submit_patient_gender, "field 'tvSubmitPatientGender'", TextView.class);
    target.tvSubmitPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_submit_patient_age, "field 'tvSubmitPatientAge'", TextView.class);
    target.tag_fl_disease_name = Utils.findRequiredViewAsType(source, R.id.tag_fl_disease_name, "field 'tag_fl_disease_name'", TagFlowLayout.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvCreattime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvCreattime'", TextView.class);
    target.tvCaseDescribe = Utils.findRequiredViewAsType(source, R.id.tv_case_describe, "field 'tvCaseDescribe'", TextView.class);
    target.photoShowView = Utils.findRequiredViewAsType(source, R.id.photo_show_view, "field 'photoShowView'", PhotoShowView.class);
    target.btnPayCancel = Utils.findRequiredViewAsType(source, R.id.btn_pay_cancel, "field 'btnPayCancel'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PayCaseShowFragment target = this.target;
    // Nulling target first makes a second unbind throw rather than touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmitPatientGender = null;
    target.tvSubmitPatientAge = null;
    target.tag_fl_disease_name = null;
    target.tvHospital = null;
    target.tvCreattime = null;
    target.tvCaseDescribe = null;
    target.photoShowView = null;
    target.btnPayCancel = null;
    target.btnPay = null;
  }
}
