/*
 * Connects RealNameCertifyEnterActivity to its layout: it looks up the header and the two option
 * rows in the source view, stores them in the activity's fields and routes clicks on both rows to
 * the activity's onClick. unbind nulls those fields, detaches both listeners and can run only
 * once, and the one-argument constructor binds against the window's decor view.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

public class RealNameCertifyEnterActivity_ViewBinding implements Unbinder {
    private RealNameCertifyEnterActivity target;

    /**
     * Only the two clickable rows are kept here, because the header has no listener to remove in
     * unbind.
     */
    private View rlCertifyQuickView;
    private View rlCertifyView;

    public RealNameCertifyEnterActivity_ViewBinding(RealNameCertifyEnterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealNameCertifyEnterActivity_ViewBinding(final RealNameCertifyEnterActivity target, View source) {
        this.target = target;

        View view;
        // Bound as a field only, since onClick does not handle the header.
        target.xiHead = Utils.findRequiredViewAsType(source, R.id.xi_head, "field 'xiHead'", XItemHeadLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_certify_quick, "field 'rlCertifyQuick' and method 'onClick'");
        target.rlCertifyQuick = Utils.castView(view, R.id.rl_certify_quick, "field 'rlCertifyQuick'", RelativeLayout.class);
        rlCertifyQuickView = view;
        // Debouncing drops rapid repeat taps, so one tap opens a single certification screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_certify, "field 'rlCertify' and method 'onClick'");
        target.rlCertify = Utils.castView(view, R.id.rl_certify, "field 'rlCertify'", RelativeLayout.class);
        rlCertifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameCertifyEnterActivity target = this.target;
        // Throws on a repeated unbind, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xiHead = null;
        target.rlCertifyQuick = null;
        target.rlCertify = null;

        // Removing the listeners stops the rows from calling onClick on the destroyed activity.
        rlCertifyQuickView.setOnClickListener(null);
        rlCertifyQuickView = null;
        rlCertifyView.setOnClickListener(null);
        rlCertifyView = null;
    }
}
