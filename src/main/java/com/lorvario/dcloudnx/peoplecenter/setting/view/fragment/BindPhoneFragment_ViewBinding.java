/*
 * Binds BindPhoneFragment's phone text and change button from the inflated layout, and routes
 * debounced button clicks to the fragment's onClick. unbind clears both fields, detaches the
 * listener and throws if called a second time.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
    private BindPhoneFragment target;

    /**
     * Kept only so unbind can remove the click listener, which holds a reference to the fragment.
     */
    private View changePhoneView;

    public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws IllegalStateException here, at bind time.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'btnChangePhone' and method 'onClick'");
        target.btnChangePhone = Utils.castView(view, R.id.btn_change_phone, "field 'btnChangePhone'", Button.class);
        changePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneFragment target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.btnChangePhone = null;

        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
    }
}
