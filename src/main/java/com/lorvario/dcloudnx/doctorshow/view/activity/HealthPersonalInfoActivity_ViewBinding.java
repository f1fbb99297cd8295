/*
 * Attaches HealthPersonalInfoActivity's fields to views found under a root view and routes clicks:
 * the location, street and community rows call onViewClicked, and the submit view calls onClick,
 * each through a DebouncingOnClickListener. Binding has to happen before the activity touches any
 * bound field. unbind undoes it by nulling the fields and removing the listeners, and a second
 * call throws IllegalStateException.
 */
package com.lorvario.dcloudnx.doctorshow.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class HealthPersonalInfoActivity_ViewBinding implements Unbinder {
    private HealthPersonalInfoActivity target;

    private View rlLocationView;
    private View rlStreetView;
    private View rlVillageView;
    private View tvSubmitView;

    public HealthPersonalInfoActivity_ViewBinding(HealthPersonalInfoActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HealthPersonalInfoActivity_ViewBinding(final HealthPersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent. The description string names the field and
        // method in that failure.
        view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
        target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
        // The clickable views are kept so that unbind can remove their listeners after the
        // activity's fields are cleared.
        rlLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_street, "field 'rlStreet' and method 'onViewClicked'");
        target.rlStreet = Utils.castView(view, R.id.rl_street, "field 'rlStreet'", RelativeLayout.class);
        rlStreetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_village, "field 'rlVillage' and method 'onViewClicked'");
        target.rlVillage = Utils.castView(view, R.id.rl_village, "field 'rlVillage'", RelativeLayout.class);
        rlVillageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The detail row is bound as a field only and gets no click listener.
        target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
        target.locationContent = Utils.findRequiredViewAsType(source, R.id.location_content, "field 'locationContent'", TextView.class);
        target.streetContent = Utils.findRequiredViewAsType(source, R.id.street_content, "field 'streetContent'", TextView.class);
        target.villageContent = Utils.findRequiredViewAsType(source, R.id.village_content, "field 'villageContent'", TextView.class);
        target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPersonNumber = Utils.findRequiredViewAsType(source, R.id.ed_person_number, "field 'edPersonNumber'", EditText.class);
        // The submit view is bound the same way, but its clicks go to onClick, which validates the
        // input before submitting.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HealthPersonalInfoActivity target = this.target;
        // target is nulled before the fields, so any later unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLocation = null;
        target.rlStreet = null;
        target.rlVillage = null;
        target.rlDetail = null;
        target.locationContent = null;
        target.streetContent = null;
        target.villageContent = null;
        target.detailContent = null;
        target.edName = null;
        target.edPersonNumber = null;
        target.tvSubmit = null;

        // Removing the listeners stops these views from calling back into the released activity.
        rlLocationView.setOnClickListener(null);
        rlLocationView = null;
        rlStreetView.setOnClickListener(null);
        rlStreetView = null;
        rlVillageView.setOnClickListener(null);
        rlVillageView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
