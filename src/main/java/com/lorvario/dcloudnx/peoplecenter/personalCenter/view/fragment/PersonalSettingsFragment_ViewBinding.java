/*
 * Wires the views of the PersonalSettingsFragment layout into that fragment and routes their
 * clicks to its onCLick method. The constructor looks up each view by id in source and stores most
 * of them in the target's fields. It gives each clickable one a DebouncingOnClickListener that
 * forwards the clicked view to target.onCLick, and it keeps its own reference to that view. unbind
 * reverses this: it nulls the target's fields, strips the listeners and drops its references. It
 * may be called only once per binding, and every lookup is required, so the layout must contain
 * all of these ids.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.peoplecenter.R;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep this object and call unbind to undo
 * the bindings.
 */
public class PersonalSettingsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private PersonalSettingsFragment target;

    /**
     * Each of these holds a view that received a click listener. unbind can then remove the
     * listener even after the target's fields are cleared, and also for views the target keeps no
     * field for.
     */
    private View viewPersonalGoodAtDisease;
    private View viewPersonalGoodAtSubject;
    private View viewPersonalGoodAtField;
    private View viewMenuItemBirthday;
    private View viewMenuItemBloodType;
    private View viewMenuItemHeight;
    private View viewMenuItemWeight;
    private View viewDoctorPortrait;
    private View viewPersonalGender;
    private View viewPersonalProfile;
    private View viewPersonalAcademiAchievements;
    private View viewPersonalExperience;
    private View viewPersonalRecentResults;
    private View viewPersonalGraduatInstitutions;
    private View viewPersonalInteresSubject;
    private View viewPersonalAffiliatSociety;
    private View viewPersonalContactAddress;
    private View viewPersonalContactAddressBorn;
    private View viewMenuItemMore;

    /**
     * Needs a source view that contains every id looked up here. Each lookup is required, so a
     * missing id or a view of the wrong class makes Butter Knife throw an IllegalStateException
     * naming the field or method from the quoted description.
     */
    public PersonalSettingsFragment_ViewBinding(final PersonalSettingsFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn. Each value is copied into its own field before
        // the next lookup overwrites it.
        View view;
        // Display-only views are fetched and cast in one step and get no listener.
        target.ivDoctorPortraitr = Utils.findRequiredViewAsType(source, R.id.iv_doctor_portraitr, "field 'ivDoctorPortraitr'", ImageView.class);
        target.tvPersonalGender = Utils.findRequiredViewAsType(source, R.id.tv_personal_gender, "field 'tvPersonalGender'", TextView.class);
        target.tvPersonalProfile = Utils.findRequiredViewAsType(source, R.id.tv_personal_profile, "field 'tvPersonalProfile'", TextView.class);
        target.tvPersonalGoodAtDisease = Utils.findRequiredViewAsType(source, R.id.tv_personal_good_at_disease, "field 'tvPersonalGoodAtDisease'", TextView.class);
        // This id serves both a field and a click method, so the view is found once, then cast for
        // the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.rl_personal_good_at_disease, "field 'rlPersonalGoodAtDisease' and method 'onCLick'");
        // castView checks the view already found against RelativeLayout before it is stored, and
        // throws with the quoted field name if it is another class.
        target.rlPersonalGoodAtDisease = Utils.castView(view, R.id.rl_personal_good_at_disease, "field 'rlPersonalGoodAtDisease'", RelativeLayout.class);
        viewPersonalGoodAtDisease = view;
        // DebouncingOnClickListener turns away a click that follows another too closely, so a fast
        // double tap reaches onCLick once. Every listener in this binding forwards to that same
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed as is, and it is the only thing onCLick receives to
                // tell these many callers apart.
                target.onCLick(v);
            }
        });
        target.tvPersonalAcademiAchievements = Utils.findRequiredViewAsType(source, R.id.tv_personal_academi_achievements, "field 'tvPersonalAcademiAchievements'", TextView.class);
        target.tvPersonalExperience = Utils.findRequiredViewAsType(source, R.id.tv_personal_experience, "field 'tvPersonalExperience'", TextView.class);
        target.tvPersonalRecentResults = Utils.findRequiredViewAsType(source, R.id.tv_personal_recent_results, "field 'tvPersonalRecentResults'", TextView.class);
        target.tvPersonalGraduatInstitutions = Utils.findRequiredViewAsType(source, R.id.tv_personal_graduat_institutions, "field 'tvPersonalGraduatInstitutions'", TextView.class);
        target.tvPersonalInteresSubject = Utils.findRequiredViewAsType(source, R.id.tv_personal_interes_subject, "field 'tvPersonalInteresSubject'", TextView.class);
        target.tvPersonalAffiliatSociety = Utils.findRequiredViewAsType(source, R.id.tv_personal_affiliat_society, "field 'tvPersonalAffiliatSociety'", TextView.class);
        target.tvPersonalContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_personal_contact_address, "field 'tvPersonalContactAddress'", TextView.class);
        target.tvPersonalContactAddressBorn = Utils.findRequiredViewAsType(source, R.id.tv_personal_contact_address_born, "field 'tvPersonalContactAddressBorn'", TextView.class);
        // llOnlyDoctorHave is a container bound only as a field, with no click handling.
        target.llOnlyDoctorHave = Utils.findRequiredViewAsType(source, R.id.ll_only_doctor_have, "field 'llOnlyDoctorHave'", LinearLayout.class);
        target.tvPersonalGoodAtSubject = Utils.findRequiredViewAsType(source, R.id.tv_personal_good_at_subject, "field 'tvPersonalGoodAtSubject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_personal_good_at_subject, "field 'rlPersonalGoodAtSubject' and method 'onCLick'");
        target.rlPersonalGoodAtSubject = Utils.castView(view, R.id.rl_personal_good_at_subject, "field 'rlPersonalGoodAtSubject'", RelativeLayout.class);
        viewPersonalGoodAtSubject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        target.tvPersonalGoodAtField = Utils.findRequiredViewAsType(source, R.id.tv_personal_good_at_field, "field 'tvPersonalGoodAtField'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_personal_good_at_field, "field 'rlPersonalGoodAtField' and method 'onCLick'");
        target.rlPersonalGoodAtField = Utils.castView(view, R.id.rl_personal_good_at_field, "field 'rlPersonalGoodAtField'", RelativeLayout.class);
        viewPersonalGoodAtField = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        // The arrow of the good-at-field row is bound only as an ImageView field. Taps on that row
        // reach onCLick through the row's listener above.
        target.ivGoodAtFieldArrow = Utils.findRequiredViewAsType(source, R.id.iv_good_at_field_arrow, "field 'ivGoodAtFieldArrow'", ImageView.class);
        // The four menu items are MenuItemView widgets, each bound both to a field and to onCLick,
        // like the rows above.
        view = Utils.findRequiredView(source, R.id.menu_item_birthday, "field 'mMenuItemBirthday' and method 'onCLick'");
        target.mMenuItemBirthday = Utils.castView(view, R.id.menu_item_birthday, "field 'mMenuItemBirthday'", MenuItemView.class);
        viewMenuItemBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        // Blood type, height and weight follow the same find, cast, keep and listen sequence as
        // birthday.
        view = Utils.findRequiredView(source, R.id.menu_item_blood_type, "field 'mMenuItemBloodType' and method 'onCLick'");
        target.mMenuItemBloodType = Utils.castView(view, R.id.menu_item_blood_type, "field 'mMenuItemBloodType'", MenuItemView.class);
        viewMenuItemBloodType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_height, "field 'mMenuItemHeight' and method 'onCLick'");
        target.mMenuItemHeight = Utils.castView(view, R.id.menu_item_height, "field 'mMenuItemHeight'", MenuItemView.class);
        viewMenuItemHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_weight, "field 'mMenuItemWeight' and method 'onCLick'");
        target.mMenuItemWeight = Utils.castView(view, R.id.menu_item_weight, "field 'mMenuItemWeight'", MenuItemView.class);
        viewMenuItemWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        // From here on, views are bound only to onCLick. The target has no field for them, so the
        // binding's own reference is the one unbind uses to detach the listener.
        view = Utils.findRequiredView(source, R.id.rl_doctor_portrait, "method 'onCLick'");
        viewDoctorPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_gender, "method 'onCLick'");
        viewPersonalGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_profile, "method 'onCLick'");
        viewPersonalProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_academi_achievements, "method 'onCLick'");
        viewPersonalAcademiAchievements = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_experience, "method 'onCLick'");
        viewPersonalExperience = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_recent_results, "method 'onCLick'");
        viewPersonalRecentResults = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_graduat_institutions, "method 'onCLick'");
        viewPersonalGraduatInstitutions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_interes_subject, "method 'onCLick'");
        viewPersonalInteresSubject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_affiliat_society, "method 'onCLick'");
        viewPersonalAffiliatSociety = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_contact_address, "method 'onCLick'");
        viewPersonalContactAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_contact_address_born, "method 'onCLick'");
        viewPersonalContactAddressBorn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        // The menu_item_more view is the last one bound, and like the rest it forwards to onCLick.
        view = Utils.findRequiredView(source, R.id.menu_item_more, "method 'onCLick'");
        viewMenuItemMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
    }

    /**
     * Undoes the constructor in three steps: clear the target reference, null each view field on
     * the fragment, then remove each click listener and drop the stored view.
     */
    @Override
    public void unbind() {
        PersonalSettingsFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so even a call that fails partway counts as done and a
        // retry throws.
        this.target = null;

        // Nulling the fragment's fields lets its views be collected while the fragment itself
        // lives on. Fragment code that runs after unbind sees null in these fields.
        target.ivDoctorPortraitr = null;
        target.tvPersonalGender = null;
        target.tvPersonalProfile = null;
        target.tvPersonalGoodAtDisease = null;
        target.rlPersonalGoodAtDisease = null;
        target.tvPersonalAcademiAchievements = null;
        target.tvPersonalExperience = null;
        target.tvPersonalRecentResults = null;
        target.tvPersonalGraduatInstitutions = null;
        target.tvPersonalInteresSubject = null;
        target.tvPersonalAffiliatSociety = null;
        target.tvPersonalContactAddress = null;
        target.tvPersonalContactAddressBorn = null;
        target.llOnlyDoctorHave = null;
        target.tvPersonalGoodAtSubject = null;
        target.rlPersonalGoodAtSubject = null;
        target.tvPersonalGoodAtField = null;
        target.rlPersonalGoodAtField = null;
        target.ivGoodAtFieldArrow = null;
        target.mMenuItemBirthday = null;
        target.mMenuItemBloodType = null;
        target.mMenuItemHeight = null;
        target.mMenuItemWeight = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captures target. The reference is set to null only afterwards, because that call
        // needs it.
        viewPersonalGoodAtDisease.setOnClickListener(null);
        viewPersonalGoodAtDisease = null;
        viewPersonalGoodAtSubject.setOnClickListener(null);
        viewPersonalGoodAtSubject = null;
        viewPersonalGoodAtField.setOnClickListener(null);
        viewPersonalGoodAtField = null;
        viewMenuItemBirthday.setOnClickListener(null);
        viewMenuItemBirthday = null;
        viewMenuItemBloodType.setOnClickListener(null);
        viewMenuItemBloodType = null;
        viewMenuItemHeight.setOnClickListener(null);
        viewMenuItemHeight = null;
        viewMenuItemWeight.setOnClickListener(null);
        viewMenuItemWeight = null;
        viewDoctorPortrait.setOnClickListener(null);
        viewDoctorPortrait = null;
        viewPersonalGender.setOnClickListener(null);
        viewPersonalGender = null;
        viewPersonalProfile.setOnClickListener(null);
        viewPersonalProfile = null;
        viewPersonalAcademiAchievements.setOnClickListener(null);
        viewPersonalAcademiAchievements = null;
        viewPersonalExperience.setOnClickListener(null);
        viewPersonalExperience = null;
        viewPersonalRecentResults.setOnClickListener(null);
        viewPersonalRecentResults = null;
        viewPersonalGraduatInstitutions.setOnClickListener(null);
        viewPersonalGraduatInstitutions = null;
        viewPersonalInteresSubject.setOnClickListener(null);
        viewPersonalInteresSubject = null;
        viewPersonalAffiliatSociety.setOnClickListener(null);
        viewPersonalAffiliatSociety = null;
        viewPersonalContactAddress.setOnClickListener(null);
        viewPersonalContactAddress = null;
        viewPersonalContactAddressBorn.setOnClickListener(null);
        viewPersonalContactAddressBorn = null;
        // Same order for the last view. After this the binding holds no reference to the fragment
        // or to any of its views.
        viewMenuItemMore.setOnClickListener(null);
        viewMenuItemMore = null;
    }
}
