/*
 * Connects RealNameCertifySelectActivity to its layout. It finds the photo and rlRealNameByAliPay
 * option rows in the source view, stores them in the activity's fields and routes clicks on both
 * to onClick through debouncing listeners. unbind clears the fields and listeners and throws if it
 * is called again, and the one-argument constructor uses the decor view.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class RealNameCertifySelectActivity_ViewBinding implements Unbinder {
    private RealNameCertifySelectActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's fields have been nulled.
     */
    private View rlRealNameByPhotoView;
    private View rlRealNameByAliPayView;

    public RealNameCertifySelectActivity_ViewBinding(RealNameCertifySelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealNameCertifySelectActivity_ViewBinding(final RealNameCertifySelectActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an exception naming the field, rather than leaving a null
        // field for later.
        view = Utils.findRequiredView(source, R.id.rl_real_name_by_photo, "field 'rlRealNameByPhoto' and method 'onClick'");
        target.rlRealNameByPhoto = Utils.castView(view, R.id.rl_real_name_by_photo, "field 'rlRealNameByPhoto'", RelativeLayout.class);
        rlRealNameByPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_real_name_by_ali_pay, "field 'rlRealNameByAliPay' and method 'onClick'");
        // This row's visibility is later changed by showCertifiedStatus, so it must be bound
        // before initData runs.
        target.rlRealNameByAliPay = Utils.castView(view, R.id.rl_real_name_by_ali_pay, "field 'rlRealNameByAliPay'", RelativeLayout.class);
        rlRealNameByAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameCertifySelectActivity target = this.target;
        // target is cleared first, so a second unbind fails fast instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRealNameByPhoto = null;
        target.rlRealNameByAliPay = null;

        rlRealNameByPhotoView.setOnClickListener(null);
        rlRealNameByPhotoView = null;
        rlRealNameByAliPayView.setOnClickListener(null);
        rlRealNameByAliPayView = null;
    }
}
