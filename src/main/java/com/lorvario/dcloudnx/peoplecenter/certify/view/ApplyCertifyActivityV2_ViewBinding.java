/*
 * Binds ApplyCertifyActivityV2's views onto its fields and sends clicks from four text views to
 * the activity's single onClick handler, then undoes all of it in unbind. The constructor looks up
 * each view by id under the given source view. It also keeps the four clickable views in private
 * fields so unbind can detach their listeners; the four LinearLayouts get no listener. unbind
 * works once only: it clears target first and throws on any later call.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class ApplyCertifyActivityV2_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; a null value marks the bindings as
     * cleared.
     */
    private ApplyCertifyActivityV2 target;

    /**
     * Each view kept here is one that was given a click listener, so unbind can remove it; the
     * activity's own fields are nulled separately.
     */
    private View viewTvApplyDoctor;
    private View viewTvApplyOrganization;
    private View viewTvApplyMsl;
    private View viewTvApplyDrMission;

    public ApplyCertifyActivityV2_ViewBinding(ApplyCertifyActivityV2 target) {
        // Uses the window's decor view as the search root, so every bound id must exist in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyCertifyActivityV2_ViewBinding(final ApplyCertifyActivityV2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, naming the field and method in its message,
        // and castView checks that the view is a TextView. The assignment inside the call leaves
        // the raw view in view for the listener below.
        target.tvApplyDoctor = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_apply_doctor, "field 'tvApplyDoctor' and method 'onClick'"), R.id.tv_apply_doctor, "field 'tvApplyDoctor'", TextView.class);
        viewTvApplyDoctor = view;
        // DebouncingOnClickListener lets only one click through within its window, so rapid double
        // taps reach onClick once; all four listeners share that one handler, which must branch on
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvApplyOrganization = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_apply_organization, "field 'tvApplyOrganization' and method 'onClick'"), R.id.tv_apply_organization, "field 'tvApplyOrganization'", TextView.class);
        viewTvApplyOrganization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvApplyMsl = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_apply_msl, "field 'tvApplyMsl' and method 'onClick'"), R.id.tv_apply_msl, "field 'tvApplyMsl'", TextView.class);
        viewTvApplyMsl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvApplyDrMission = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_apply_dr_mission, "field 'tvApplyDrMission' and method 'onClick'"), R.id.tv_apply_dr_mission, "field 'tvApplyDrMission'", TextView.class);
        viewTvApplyDrMission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layouts are bound without click handling, so they need no stored view for unbind.
        target.llApplyDoctor = Utils.findRequiredViewAsType(source, R.id.ll_apply_doctor, "field 'llApplyDoctor'", LinearLayout.class);
        target.llApplyMsl = Utils.findRequiredViewAsType(source, R.id.ll_apply_msl, "field 'llApplyMsl'", LinearLayout.class);
        target.llApplyDrMission = Utils.findRequiredViewAsType(source, R.id.ll_apply_dr_mission, "field 'llApplyDrMission'", LinearLayout.class);
        target.llApplyOperation = Utils.findRequiredViewAsType(source, R.id.ll_apply_operation, "field 'llApplyOperation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyCertifyActivityV2 target = this.target;
        // Because target is cleared before anything else, a repeated unbind fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvApplyDoctor = null;
        target.tvApplyOrganization = null;
        target.tvApplyMsl = null;
        target.tvApplyDrMission = null;
        target.llApplyDoctor = null;
        target.llApplyMsl = null;
        target.llApplyDrMission = null;
        target.llApplyOperation = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        viewTvApplyDoctor.setOnClickListener(null);
        viewTvApplyDoctor = null;
        viewTvApplyOrganization.setOnClickListener(null);
        viewTvApplyOrganization = null;
        viewTvApplyMsl.setOnClickListener(null);
        viewTvApplyMsl = null;
        viewTvApplyDrMission.setOnClickListener(null);
        viewTvApplyDrMission = null;
    }
}
