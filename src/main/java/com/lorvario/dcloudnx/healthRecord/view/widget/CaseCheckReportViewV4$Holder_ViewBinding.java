/*
 * Connects the fields of CaseCheckReportViewV4.Holder to views inside a given root view. The
 * constructor looks up each required view by id, checks its type and stores it in the matching
 * Holder field. unbind later sets every one of those fields to null. Only one unbind is allowed,
 * because the first call clears the target reference and a second call throws.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CaseTagViewV4;
import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.healthRecord.R;

public class CaseCheckReportViewV4$Holder_ViewBinding implements Unbinder {


    /**
     * Refers to the bound holder until unbind runs and is null afterwards, which is how a repeated
     * unbind is detected.
     */
    private CaseCheckReportViewV4.Holder target;

    public CaseCheckReportViewV4$Holder_ViewBinding(CaseCheckReportViewV4.Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is not found in source or the view is not of
        // the given class; the quoted field name appears in that error message.
        target.etPatientTemperature = Utils.findRequiredViewAsType(source, R.id.et_patient_temperature, "field 'etPatientTemperature'", EditText.class);
        target.etPulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'etPulse'", EditText.class);
        target.etBreathe = Utils.findRequiredViewAsType(source, R.id.et_breathe, "field 'etBreathe'", EditText.class);
        target.etBloodPressureLow = Utils.findRequiredViewAsType(source, R.id.et_blood_pressure_low, "field 'etBloodPressureLow'", EditText.class);
        target.etBloodPressureHeight = Utils.findRequiredViewAsType(source, R.id.et_blood_pressure_height, "field 'etBloodPressureHeight'", EditText.class);
        target.ivAlloverCheckOcr = Utils.findRequiredViewAsType(source, R.id.iv_allover_check_ocr, "field 'ivAlloverCheckOcr'", ImageView.class);
        target.etAlloverCheckDesc = Utils.findRequiredViewAsType(source, R.id.et_allover_check_desc, "field 'etAlloverCheckDesc'", EditText.class);
        target.mSelectImageView = Utils.findRequiredViewAsType(source, R.id.siv, "field 'mSelectImageView'", SelectImageView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.tvReportAlert = Utils.findRequiredViewAsType(source, R.id.tv_report_alert, "field 'tvReportAlert'", TextView.class);
        target.mCtvCheck = Utils.findRequiredViewAsType(source, R.id.ctv_check, "field 'mCtvCheck'", CaseTagViewV4.class);
        target.mRvSymptomSearchCheck = Utils.findRequiredViewAsType(source, R.id.rv_symptom_search_check, "field 'mRvSymptomSearchCheck'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CaseCheckReportViewV4.Holder target = this.target;
        // The field is copied into a local and cleared before the views are nulled, so a second
        // call stops here and does not touch the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference means the holder no longer keeps any of these views
        // reachable.
        target.etPatientTemperature = null;
        target.etPulse = null;
        target.etBreathe = null;
        target.etBloodPressureLow = null;
        target.etBloodPressureHeight = null;
        target.ivAlloverCheckOcr = null;
        target.etAlloverCheckDesc = null;
        target.mSelectImageView = null;
        target.llMain = null;
        target.tvReportAlert = null;
        target.mCtvCheck = null;
        target.mRvSymptomSearchCheck = null;
    }
}
