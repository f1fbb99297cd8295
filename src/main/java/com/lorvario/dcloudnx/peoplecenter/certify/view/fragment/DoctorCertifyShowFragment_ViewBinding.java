/*
 * Connects DoctorCertifyShowFragment's annotated fields to views in an inflated layout and wires
 * the next button to onReCertify. The constructor looks up each required view by id and assigns it
 * into the fragment. unbind nulls those fields and removes the click listener. A binding can be
 * cleared only once, because unbind nulls target first and checks it on entry.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class DoctorCertifyShowFragment_ViewBinding implements Unbinder {
    private DoctorCertifyShowFragment target;

    /**
     * Kept so unbind can detach the listener from the same view the constructor registered it on.
     */
    private View btnNextView;

    public DoctorCertifyShowFragment_ViewBinding(final DoctorCertifyShowFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'mTvRejectReason'", TextView.class);
        target.mLlRejectReason = Utils.findRequiredViewAsType(source, R.id.ll_reject_reason, "field 'mLlRejectReason'", LinearLayout.class);
        target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
        target.mTvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mTvSection'", TextView.class);
        target.mTvAllSubject = Utils.findRequiredViewAsType(source, R.id.tv_all_subject, "field 'mTvAllSubject'", TextView.class);
        target.mTvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'mTvDoctorTitle'", TextView.class);
        target.mIvDoctorCertificate = Utils.findRequiredViewAsType(source, R.id.iv_doctor_certificate, "field 'mIvDoctorCertificate'", ImageView.class);
        target.mIvTechnologyCertificate = Utils.findRequiredViewAsType(source, R.id.iv_technology_certificate, "field 'mIvTechnologyCertificate'", ImageView.class);
        // Looked up once as a plain View, then cast for the field and reused for the listener,
        // since the id serves both the field and the click method.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onReCertify'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        btnNextView = view;
        // DebouncingOnClickListener ignores a quick repeat tap, so a double tap does not run
        // onReCertify twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReCertify();
            }
        });
    }

    @Override
    public void unbind() {
        DoctorCertifyShowFragment target = this.target;
        // A second unbind ends here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRejectReason = null;
        target.mLlRejectReason = null;
        target.mTvHospital = null;
        target.mTvSection = null;
        target.mTvAllSubject = null;
        target.mTvDoctorTitle = null;
        target.mIvDoctorCertificate = null;
        target.mIvTechnologyCertificate = null;
        target.mBtnNext = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer keeps the fragment reachable.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
