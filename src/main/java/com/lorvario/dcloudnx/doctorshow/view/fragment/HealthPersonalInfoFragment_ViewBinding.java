/*
 * Connects HealthPersonalInfoFragment to its inflated layout in the ButterKnife binding pattern
 * and routes clicks back to it. The constructor looks up each required view by id and casts it
 * into the fragment's field. For the three clickable rows it also keeps the view and attaches a
 * debouncing listener that calls onViewClicked. unbind reverses this by nulling the fragment
 * fields and detaching those listeners, and it may run only once per binding.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class HealthPersonalInfoFragment_ViewBinding implements Unbinder {
    private HealthPersonalInfoFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View rlLocationView;
    private View rlStreetView;
    private View rlVillageView;

    public HealthPersonalInfoFragment_ViewBinding(final HealthPersonalInfoFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
        target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
        rlLocationView = view;
        // DebouncingOnClickListener forwards a click to doClick, so rapid repeat taps do not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_street, "field 'rlStreet' and method 'onViewClicked'");
        target.rlStreet = Utils.castView(view, R.id.rl_street, "field 'rlStreet'", RelativeLayout.class);
        rlStreetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_village, "field 'rlVillage' and method 'onViewClicked'");
        target.rlVillage = Utils.castView(view, R.id.rl_village, "field 'rlVillage'", RelativeLayout.class);
        rlVillageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views have no click handling, so they are only looked up and cast.
        target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
        target.locationContent = Utils.findRequiredViewAsType(source, R.id.location_content, "field 'locationContent'", TextView.class);
        target.streetContent = Utils.findRequiredViewAsType(source, R.id.street_content, "field 'streetContent'", TextView.class);
        target.villageContent = Utils.findRequiredViewAsType(source, R.id.village_content, "field 'villageContent'", TextView.class);
        target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", EditText.class);
    }

    @Override
    public void unbind() {
        HealthPersonalInfoFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLocation = null;
        target.rlStreet = null;
        target.rlVillage = null;
        target.rlDetail = null;
        target.locationContent = null;
        target.streetContent = null;
        target.villageContent = null;
        target.detailContent = null;

        // Listeners are removed before the references are dropped, so a click after unbind no
        // longer calls the fragment.
        rlLocationView.setOnClickListener(null);
        rlLocationView = null;
        rlStreetView.setOnClickListener(null);
        rlStreetView = null;
        rlVillageView.setOnClickListener(null);
        rlVillageView = null;

    }
}
