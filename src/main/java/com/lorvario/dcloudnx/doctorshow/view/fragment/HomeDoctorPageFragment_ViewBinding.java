/*
 * Connects HomeDoctorPageFragment to its layout in the ButterKnife binding pattern. The
 * constructor finds the enjoy and skip text views, stores them in the fragment's fields and gives
 * each a debouncing listener that calls onViewClicked. unbind nulls those fields and removes both
 * listeners, and may run only once.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class HomeDoctorPageFragment_ViewBinding implements Unbinder {
    private HomeDoctorPageFragment target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View tvEnjoyView;
    private View tvSkipView;

    public HomeDoctorPageFragment_ViewBinding(final HomeDoctorPageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; castView then checks it is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_enjoy, "field 'tvEnjoy' and method 'onViewClicked'");
        target.tvEnjoy = Utils.castView(view, R.id.tv_enjoy, "field 'tvEnjoy'", TextView.class);
        tvEnjoyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeDoctorPageFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEnjoy = null;
        target.tvSkip = null;

        // Detaching here stops later clicks from reaching the fragment.
        tvEnjoyView.setOnClickListener(null);
        tvEnjoyView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;

    }
}
