/*
 * Binds the result screen's four display fields and the button's click handler, and releases them
 * in unbind. The button has no fragment field, so only its view is kept, which lets unbind detach
 * the debounced listener that calls onClick. Calling unbind a second time throws.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class ApplyDrMissionShowFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where a null value means the binding was already released.
     */
    private ApplyDrMissionShowFragment target;

    private View submitView;

    public ApplyDrMissionShowFragment_ViewBinding(final ApplyDrMissionShowFragment target, View source) {
        this.target = target;

        View view;
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mIvCertificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'mIvCertificate'", ImageView.class);
        target.mEtTeacher = Utils.findRequiredViewAsType(source, R.id.et_teacher, "field 'mEtTeacher'", TextView.class);
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        // The button only has a method binding, so the description names the method alone and no
        // cast is made.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyDrMissionShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment keeps no views once unbound.
        target.mTvReason = null;
        target.mIvCertificate = null;
        target.mEtTeacher = null;
        target.mTvSubject = null;

        // Detaching the listener drops its reference to the fragment.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
