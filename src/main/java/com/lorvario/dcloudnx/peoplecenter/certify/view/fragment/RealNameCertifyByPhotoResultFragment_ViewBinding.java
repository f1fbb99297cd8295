/*
 * Binds RealNameCertifyByPhotoResultFragment's reject-reason text and sends clicks on the
 * re-certify view, through a debouncing listener, to onReCertifyClicked. unbind nulls the field,
 * removes the listener and drops its own references, after which the binding cannot be used again.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class RealNameCertifyByPhotoResultFragment_ViewBinding implements Unbinder {
    private RealNameCertifyByPhotoResultFragment target;

    private View reCertifyView;

    public RealNameCertifyByPhotoResultFragment_ViewBinding(final RealNameCertifyByPhotoResultFragment target, View source) {
        this.target = target;

        View view;
        target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
        // Only the click is bound; the fragment has no field for this view, so the quoted text
        // names just the method.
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
        RealNameCertifyByPhotoResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRejectReason = null;

        reCertifyView.setOnClickListener(null);
        reCertifyView = null;
    }
}
