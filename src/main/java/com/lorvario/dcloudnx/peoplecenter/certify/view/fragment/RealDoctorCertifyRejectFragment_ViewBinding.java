/*
 * Binds RealDoctorCertifyRejectFragment's reject-reason text and routes taps on the re-certify
 * view to onReCertifyClicked, and unbind undoes both. The fragment has no field for the re-certify
 * view, so this binding holds it in reCertifyView just long enough for unbind to detach its
 * listener.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class RealDoctorCertifyRejectFragment_ViewBinding implements Unbinder {
    private RealDoctorCertifyRejectFragment target;

    private View reCertifyView;

    public RealDoctorCertifyRejectFragment_ViewBinding(final RealDoctorCertifyRejectFragment target, View source) {
        this.target = target;

        View view;
        target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_re_certify, "method 'onReCertifyClicked'");
        reCertifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReCertifyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RealDoctorCertifyRejectFragment target = this.target;
        // Guards against a second unbind: the first call sets target to null, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRejectReason = null;

        reCertifyView.setOnClickListener(null);
        reCertifyView = null;
    }
}
