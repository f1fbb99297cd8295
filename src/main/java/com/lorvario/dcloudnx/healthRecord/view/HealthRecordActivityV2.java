/*
 * Shows the health record screen with three bottom tabs: btv_everyday_record,
 * btv_diagnostic_factor and btv_physical_medical. Each tab is backed by one fragment held in
 * fl_content. initData picks the starting tab from intent extras and triggers it through the tab's
 * click handler, which adds the fragment on first use, hides the previous one and marks the tab
 * selected. The presenter loads doctor info on each resume, and the view callback turns its tag
 * names into healthTags. A header menu opens a popup with two navigation entries, and activity
 * results go to every fragment that has been created.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.constant.H5Urls;
import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.healthRecord.HealthRecordTag;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.BottomView;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.DoctorInfoContract;
import com.lorvario.dcloudnx.healthRecord.presenter.DoctorInfoPresenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.EverydayHealthFragment;
import com.lorvario.dcloudnx.healthRecord.view.fragment.InspectionFactorFragmentV3;
import com.lorvario.dcloudnx.healthRecord.view.fragment.PhysicalMedicalFragment;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class HealthRecordActivityV2 extends BaseActivity implements DoctorInfoContract.DoctorInfoView {

    @BindView(R2.id.btv_everyday_record)
    BottomView btvEverydayRecord;
    @BindView(R2.id.btv_diagnostic_factor)
    BottomView btvDiagnosticFactor;
    @BindView(R2.id.btv_physical_medical)
    BottomView btvPhysicalMedical;
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.xi_head)
    XItemHeadLayout xiHead;
    private EverydayHealthFragment everydayHealthFragment;
    private InspectionFactorFragmentV3 inspectionFactorFragment;
    /**
     * The one tab fragment that is shown. switchFragment hides it before showing another and does
     * nothing while the same fragment is requested again. It is null until the first switch,
     * including after a restore.
     */
    private BaseMvpFragment currentFragment;
    private PhysicalMedicalFragment physicalMedicalFragment;
    /**
     * Lets onWindowFocusChanged open the edit item only on the first focus change.
     */
    private boolean firstLoad = true;

    /**
     * Optional "kEditItemType" extra. It is passed to the everyday fragment and, when present,
     * makes that fragment show its edit item once.
     */
    private String editItemType;

    /**
     * Optional "kIndexType" extra. In selectStartTab it takes priority over the numeric "index"
     * extra.
     */
    private String indexType;
    private BottomView selectedTab;
    private SmartPopupWindow popupMenu;
    /**
     * Rebuilt from the doctor info on each load. getHealthTags hands out this same list, so
     * readers see later reloads.
     */
    private List<HealthRecordTag> healthTags = new ArrayList<>();


    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    protected DoctorInfoContract.DoctorInfoPresenter showGroupEmpty() {
        return new DoctorInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_health_record_v2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This title is replaced by the tab title once selectStartTab clicks a tab.
        setDefaultHeadTitle(getString(R.string.health_record_my_health_record));
        StatusBarUtil.setDarkStatusBar(this);

        editItemType = getIntent().getStringExtra("kEditItemType");
        indexType = getIntent().getStringExtra("kIndexType");

        xiHead.noOp();
        headLayout.setRightIconClick(R.drawable.common_three_point_green, v -> {
            onMenuClick(v);
        });
        // A non-null state means the fragment manager has already re-added the tab fragments. They
        // are taken back into the fields before any new ones would be created, so the null checks
        // below and in onClick reuse them.
        if (savedInstanceState != null) {
            restoreFragments();
        }
        // The everyday tab is made current before selectStartTab runs. When the chosen index
        // is 0, its click finds the fragment already current and only sets the title and icon.
        if (everydayHealthFragment == null) {
            everydayHealthFragment = EverydayHealthFragment.newInstance(editItemType);
            showFragment(everydayHealthFragment);
        }

        // currentFragment is still null here, so nothing is hidden. This only shows the everyday
        // fragment, and selectTab marks its tab.
        switchFragment(everydayHealthFragment);
        selectTab(btvEverydayRecord);

        selectStartTab();
    }

    /**
     * Takes back the tab fragments that the fragment manager restored and hides them, so they are
     * reused rather than added again.
     */
    private void restoreFragments() {
        for (Object fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EverydayHealthFragment) {
                everydayHealthFragment = (EverydayHealthFragment) fragment;
            } else if (fragment instanceof InspectionFactorFragmentV3) {
                inspectionFactorFragment = (InspectionFactorFragmentV3) fragment;
            } else if (fragment instanceof PhysicalMedicalFragment) {
                physicalMedicalFragment = (PhysicalMedicalFragment) fragment;
            } else {
                continue;
            }
            getSupportFragmentManager().beginTransaction().hide((BaseMvpFragment) fragment).commit();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }

    private void onMenuClick(View v) {
        showPopupMenu();
    }

    private void selectStartTab() {
        // Example: indexType "medicalRecord" gives 2 whatever "index" holds. An unknown indexType,
        // or none, keeps the "index" extra, which defaults to 0.
        int index = getIntent().getIntExtra("index", 0);
        if (indexType != null) {
            switch (indexType) {
                case "dairyRecord":
                    index = 0;
                    break;
                case "medicalRecord":
                    index = 2;
                    break;
                case "helpDiagnoseElement":
                    index = 1;
                    break;
                default:
                    break;
            }
        }

        // Only 0 to 2 name a tab, so an index of 5 or -1 falls back to 0.
        if (index > 2 || index < 0) {
            index = 0;
        }
        // callOnClick runs the listener set on the tab, which ends in onClick. Start-up therefore
        // goes through the same title, add and switch steps as a user tap.
        if (index == 0) {
            btvEverydayRecord.callOnClick();
        } else if (index == 1) {
            btvDiagnosticFactor.callOnClick();
        } else {
            btvPhysicalMedical.callOnClick();
        }
    }

    /**
     * Each branch sets the title and back icon, adds the tab's fragment if it does not exist yet,
     * then makes it current. The add must come before switchFragment so the show acts on an added
     * fragment.
     */
    @OnClick({R2.id.btv_everyday_record, R2.id.btv_diagnostic_factor, R2.id.btv_physical_medical})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btv_everyday_record) {
            setDefaultHeadTitle(getString(R.string.health_record_everyday_record));
            xiHead.setLeftIcon(R.drawable.common_back_green, null);
            if (everydayHealthFragment == null) {
                everydayHealthFragment = EverydayHealthFragment.newInstance(editItemType);
                showFragment(everydayHealthFragment);
            }

            switchFragment(everydayHealthFragment);
            selectTab(btvEverydayRecord);
        } else if (id == R.id.btv_diagnostic_factor) {
            setDefaultHeadTitle(getString(R.string.health_record_inspection_factor));
            xiHead.setLeftIcon(R.drawable.common_back_green, null);
            if (inspectionFactorFragment == null) {
                inspectionFactorFragment = InspectionFactorFragmentV3.newInstance("");
                showFragment(inspectionFactorFragment);
            }

            switchFragment(inspectionFactorFragment);
            selectTab(btvDiagnosticFactor);
        } else if (id == R.id.btv_physical_medical) {
            setDefaultHeadTitle(getString(R.string.health_record_medical_record));
            xiHead.setLeftIcon(R.drawable.common_back_green, null);
            if (physicalMedicalFragment == null) {
                physicalMedicalFragment=PhysicalMedicalFragment.showEmpty();
                showFragment(physicalMedicalFragment);
            }

            switchFragment(physicalMedicalFragment);
            selectTab(btvPhysicalMedical);
        }
    }

    @Override
    protected void showFragment(BaseMvpFragment baseMvpFragment) {
        // Only adds the fragment to fl_content. Which fragment is visible is left to the hide and
        // show in switchFragment.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, baseMvpFragment).commit();
    }

    private void switchFragment(BaseMvpFragment mvpFragment) {
        // A repeated tap on the current tab returns here, so no transactions are committed.
        if (currentFragment == mvpFragment) {
            return;
        }
        if (currentFragment != null) {
            // The hide and the show are committed as two transactions, hide first. The previous
            // tab's fragment stays added, so it is not rebuilt when its tab is chosen again.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(mvpFragment).commit();

        currentFragment = mvpFragment;
    }

    private void selectTab(BottomView btv) {
        // Deselects the previous tab and selects the new one. Choosing the tab that is already
        // selected changes nothing.
        if (selectedTab != btv) {
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }
            selectedTab = btv;
            selectedTab.setSelected(true);
        }
    }

    private void showPopupMenu() {
        // The popup view, its listener and the window are built on first use and reused each time
        // the menu opens again.
        if (popupMenu == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_popup_menu_health_record, null);

            View rlBg = view.findViewById(R.id.rl_bg);
            View tvSetting = view.findViewById(R.id.tv_setting);
            View tvHealthSetting = view.findViewById(R.id.tv_health_setting);

            PopupMenuListener listener = new PopupMenuListener();
            rlBg.setOnClickListener(listener);
            tvSetting.setOnClickListener(listener);
            tvHealthSetting.setOnClickListener(listener);

            popupMenu = SmartPopupWindow.Builder.build(this, view).setAlpha(0.4f).createPopupWindow();
        }

        // Anchored to headLayout and moved up by 10dp, converted to pixels for the device density.
        popupMenu.showAtAnchorView(headLayout, 2, 4, 0, -DensityUtil.dp2px(getContext(), 10f));
    }

    @Override
    public void showDoctorInfo(DoctorInfo2 info2) {
        // Clearing first keeps repeated loads from adding the same tags twice. When ListUtils
        // reports the names as empty, healthTags stays empty.
        healthTags.clear();
        if (!ListUtils.isEmpty(info2.healthTags)) {
            for (String name : info2.healthTags) {
                this.healthTags.add(new HealthRecordTag(name));
            }
        }
    }

    public List<HealthRecordTag> getHealthTags() {
        // Returns the field itself rather than a copy, so callers share the list that
        // showDoctorInfo rebuilds.
        return healthTags == null ? new ArrayList<>() : healthTags;
    }

    private class PopupMenuListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The background and both entries share this listener. A background tap matches
            // neither id and only dismisses the popup.
            int id = v.getId();
            if (id == R.id.tv_setting) {
                WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.HEALTH_RECORD_CONTENT);
            } else if (id == R.id.tv_health_setting) {
                RouterHelper.getRouter().openHealthSetting(getContext());
            }

            // Every click closes the popup, after any navigation the tapped entry started.
            popupMenu.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each created fragment receives every result, whichever tab is current. Fragments that
        // were never created are skipped.
        if (everydayHealthFragment != null) {
            everydayHealthFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (inspectionFactorFragment != null) {
            inspectionFactorFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (physicalMedicalFragment != null) {
            physicalMedicalFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Doctor info is requested again on every resume, and showDoctorInfo then replaces healthTags
     * with the new tag names.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((DoctorInfoContract.DoctorInfoPresenter) presenter).loadDoctorInfo();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first focus change, and only when the everyday fragment exists and an edit
        // item type was passed. firstLoad then stops it from repeating on later focus changes.
        if (everydayHealthFragment != null && editItemType != null && firstLoad) {
            everydayHealthFragment.showEditItem();
            firstLoad = false;
        }
    }
}
