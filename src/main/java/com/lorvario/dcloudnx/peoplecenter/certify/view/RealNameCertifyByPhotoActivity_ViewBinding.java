/*
 * Connects RealNameCertifyByPhotoActivity to its layout. The constructor looks up each required
 * view in the source view, stores it in the activity's matching field and routes clicks from the
 * ID card area, self photo area, submit button and example link to the activity's single onClick.
 * unbind clears those fields and listeners again, and the one-argument constructor uses the
 * window's decor view as the source.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class RealNameCertifyByPhotoActivity_ViewBinding implements Unbinder {
    private RealNameCertifyByPhotoActivity target;

    /**
     * References to the clickable views are kept here only so unbind can detach their listeners.
     */
    private View rlIdCardView;
    private View rlSelfPhotoView;
    private View tvSubmitView;
    /**
     * The example link is not stored in the activity; it is held here just for its click listener.
     */
    private View tvExampleView;

    public RealNameCertifyByPhotoActivity_ViewBinding(RealNameCertifyByPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealNameCertifyByPhotoActivity_ViewBinding(final RealNameCertifyByPhotoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method if the id is absent
        // from the layout, so a layout change breaks binding at once, not at first use.
        view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard' and method 'onClick'");
        target.rlIdCard = Utils.castView(view, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
        rlIdCardView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // selector or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The preview images are bound as fields only; they get no click listener because onClick
        // does not handle them.
        target.roundIvIdCard = Utils.findRequiredViewAsType(source, R.id.round_iv_id_card, "field 'roundIvIdCard'", RoundAngleImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_self_photo, "field 'rlSelfPhoto' and method 'onClick'");
        target.rlSelfPhoto = Utils.castView(view, R.id.rl_self_photo, "field 'rlSelfPhoto'", RelativeLayout.class);
        rlSelfPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.roundIvSelfPhoto = Utils.findRequiredViewAsType(source, R.id.round_iv_self_photo, "field 'roundIvSelfPhoto'", RoundAngleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The example link only gets a click handler, which makes the activity show the sample
        // popup.
        view = Utils.findRequiredView(source, R.id.tv_example, "method 'onClick'");
        tvExampleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameCertifyByPhotoActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlIdCard = null;
        target.roundIvIdCard = null;
        target.rlSelfPhoto = null;
        target.roundIvSelfPhoto = null;
        target.tvSubmit = null;

        // Listeners are removed so the views can no longer call back into a finished activity.
        rlIdCardView.setOnClickListener(null);
        rlIdCardView = null;
        rlSelfPhotoView.setOnClickListener(null);
        rlSelfPhotoView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvExampleView.setOnClickListener(null);
        tvExampleView = null;
    }
}
