/*
 * Connects MoreSettingActivity to its layout. It looks up each of the ten menu rows by id, stores
 * it in the activity's matching field, and attaches a click listener that forwards to the
 * activity's onClick. The binding keeps its own reference to each row, so unbind can later detach
 * the listeners and clear the activity's fields. Every lookup is required, so the constructor must
 * run after the activity's content is in place. unbind may be called only once.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class MoreSettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private MoreSettingActivity target;

    /**
     * Row views are kept here so unbind can remove their click listeners after the activity's
     * fields are nulled.
     */
    private View viewEducational;
    private View viewJob;
    private View viewDuty;
    private View viewIncome;
    private View viewMarriage;
    private View viewChildrenCount;
    private View viewFatherAge;
    private View viewMotherAge;
    private View viewSisterBrotherCount;
    private View viewRankInFamily;

    /**
     * Searches the whole window from the decor view, so the rows must already be part of the
     * activity's content when this runs.
     */
    public MoreSettingActivity_ViewBinding(MoreSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoreSettingActivity_ViewBinding(final MoreSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in the error. castView then checks that the view is a
        // MenuItemView before it is assigned.
        view = Utils.findRequiredView(source, R.id.menu_item_educational, "field 'mMenuItemEducational' and method 'onClick'");
        target.mMenuItemEducational = Utils.castView(view, R.id.menu_item_educational, "field 'mMenuItemEducational'", MenuItemView.class);
        viewEducational = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap opens the editor once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_job, "field 'mMenuItemJob' and method 'onClick'");
        target.mMenuItemJob = Utils.castView(view, R.id.menu_item_job, "field 'mMenuItemJob'", MenuItemView.class);
        viewJob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_duty, "field 'mMenuItemDuty' and method 'onClick'");
        target.mMenuItemDuty = Utils.castView(view, R.id.menu_item_duty, "field 'mMenuItemDuty'", MenuItemView.class);
        viewDuty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_income, "field 'mMenuItemIncome' and method 'onClick'");
        target.mMenuItemIncome = Utils.castView(view, R.id.menu_item_income, "field 'mMenuItemIncome'", MenuItemView.class);
        viewIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_marriage, "field 'mMenuItemMarriage' and method 'onClick'");
        target.mMenuItemMarriage = Utils.castView(view, R.id.menu_item_marriage, "field 'mMenuItemMarriage'", MenuItemView.class);
        viewMarriage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_children_count, "field 'mMenuItemChildrenCount' and method 'onClick'");
        target.mMenuItemChildrenCount = Utils.castView(view, R.id.menu_item_children_count, "field 'mMenuItemChildrenCount'", MenuItemView.class);
        viewChildrenCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_father_age, "field 'mMenuItemFatherAge' and method 'onClick'");
        target.mMenuItemFatherAge = Utils.castView(view, R.id.menu_item_father_age, "field 'mMenuItemFatherAge'", MenuItemView.class);
        viewFatherAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_mother_age, "field 'mMenuItemMotherAge' and method 'onClick'");
        target.mMenuItemMotherAge = Utils.castView(view, R.id.menu_item_mother_age, "field 'mMenuItemMotherAge'", MenuItemView.class);
        viewMotherAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_sister_brother_count, "field 'mMenuItemSisterBrotherCount' and method 'onClick'");
        target.mMenuItemSisterBrotherCount = Utils.castView(view, R.id.menu_item_sister_brother_count, "field 'mMenuItemSisterBrotherCount'", MenuItemView.class);
        viewSisterBrotherCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_rank_in_family, "field 'mMenuItemRankInFamily' and method 'onClick'");
        target.mMenuItemRankInFamily = Utils.castView(view, R.id.menu_item_rank_in_family, "field 'mMenuItemRankInFamily'", MenuItemView.class);
        viewRankInFamily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws. The activity's fields are nulled and the listeners removed; each
     * listener captures target, so this stops the views from keeping the activity reachable.
     */
    @Override
    public void unbind() {
        MoreSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMenuItemEducational = null;
        target.mMenuItemJob = null;
        target.mMenuItemDuty = null;
        target.mMenuItemIncome = null;
        target.mMenuItemMarriage = null;
        target.mMenuItemChildrenCount = null;
        target.mMenuItemFatherAge = null;
        target.mMenuItemMotherAge = null;
        target.mMenuItemSisterBrotherCount = null;
        target.mMenuItemRankInFamily = null;

        viewEducational.setOnClickListener(null);
        viewEducational = null;
        viewJob.setOnClickListener(null);
        viewJob = null;
        viewDuty.setOnClickListener(null);
        viewDuty = null;
        viewIncome.setOnClickListener(null);
        viewIncome = null;
        viewMarriage.setOnClickListener(null);
        viewMarriage = null;
        viewChildrenCount.setOnClickListener(null);
        viewChildrenCount = null;
        viewFatherAge.setOnClickListener(null);
        viewFatherAge = null;
        viewMotherAge.setOnClickListener(null);
        viewMotherAge = null;
        viewSisterBrotherCount.setOnClickListener(null);
        viewSisterBrotherCount = null;
        viewRankInFamily.setOnClickListener(null);
        viewRankInFamily = null;
    }
}
