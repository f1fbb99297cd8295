/*
 * Shows and edits ten optional personal-profile entries as menu rows. initData asks the presenter
 * to load a DoctorInfo2 record; when one arrives through showDoctorInfo it is kept in doctorInfo
 * and every row is filled in. Tapping a row opens an editor through the router with the current
 * value and a request code. onActivityResult writes the returned string back into doctorInfo, if
 * it is loaded, and refreshes only that row. Every row renders through formatValueWithUnit or the
 * children formatter, so an empty value shows a placeholder label instead of a bare unit.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.MoreSettingPresenter;
import com.lorvario.dcloudnx.peoplecenter.util.PersonalInfoOptions;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;

/**
 * The rows are bound through MoreSettingActivity_ViewBinding. The presenter comes from
 * createPresenter and is cast back to PersonalCenterContract2.Presenter in initData.
 */
public class MoreSettingActivity extends BaseActivity implements PersonalCenterContract2.View2 {
    
    @BindView(R2.id.menu_item_educational)
    MenuItemView mMenuItemEducational;
    @BindView(R2.id.menu_item_job)
    MenuItemView mMenuItemJob;
    @BindView(R2.id.menu_item_duty)
    MenuItemView mMenuItemDuty;
    @BindView(R2.id.menu_item_income)
    MenuItemView mMenuItemIncome;
    @BindView(R2.id.menu_item_marriage)
    MenuItemView mMenuItemMarriage;
    @BindView(R2.id.menu_item_children_count)
    MenuItemView mMenuItemChildrenCount;
    @BindView(R2.id.menu_item_father_age)
    MenuItemView mMenuItemFatherAge;
    @BindView(R2.id.menu_item_mother_age)
    MenuItemView mMenuItemMotherAge;
    @BindView(R2.id.menu_item_sister_brother_count)
    MenuItemView mMenuItemSisterBrotherCount;
    @BindView(R2.id.menu_item_rank_in_family)
    MenuItemView mMenuItemRankInFamily;
    
    
    /**
     * Last record passed to showDoctorInfo, and null until then. While it is null, click handlers
     * open editors with null initial content, and result handlers skip storing but still update
     * the row text.
     */
    private DoctorInfo2 doctorInfo;
    
    /**
     * Protected, so a subclass can override it to supply another contract presenter;
     * createPresenter returns whatever this gives.
     */
    protected PersonalCenterContract2.Presenter newPresenter() {
        return new MoreSettingPresenter();
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_more_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast holds because createPresenter returns newPresenter, whose return type is
        // PersonalCenterContract2.Presenter.
        setDefaultHeadTitle(getString(R.string.common_more));
        ((PersonalCenterContract2.Presenter) presenter).loadDoctorInfo();
    }

    /**
     * One handler serves all ten rows and picks a branch by view id. The option-list entries
     * (education, income, marriage) use openEditForResult with a title and an option set. The
     * free-text entries use openSimpleEditForResult with a change-type key. Children use a
     * two-count editor. Each request code passed here must match a branch in onActivityResult.
     */
    @OnClick({R2.id.menu_item_income, R2.id.menu_item_rank_in_family, R2.id.menu_item_children_count,
            R2.id.menu_item_marriage, R2.id.menu_item_sister_brother_count, R2.id.menu_item_educational,
            R2.id.menu_item_father_age, R2.id.menu_item_duty, R2.id.menu_item_mother_age, R2.id.menu_item_job})
    public void onClick(View v) {
        if (v.getId() == R.id.menu_item_educational) {
            String initContent = doctorInfo != null ? doctorInfo.educationDegree : null;
            RouterHelper.getRouter().openEditForResult(this, getString(R.string
                    .people_center_educational), PersonalInfoOptions.getEducationOptions(), initContent,
                    requestEducation, "CHANGE_TYPE_EDUCATION");
        } else if (v.getId() == R.id.menu_item_job) {
            String originContent = doctorInfo != null ? doctorInfo.vocation : null;
            RouterHelper.getRouter().openSimpleEditForResult(this, "CHANGE_TYPE_JOB",
                    originContent, requestJob);
        } else if (v.getId() == R.id.menu_item_duty) {
            String originContent = doctorInfo != null ? doctorInfo.jobTitle : null;
            RouterHelper.getRouter().openSimpleEditForResult(this, "CHANGE_TYPE_DUTY",
                    originContent, requestDuty);
        } else if (v.getId() == R.id.menu_item_income) {
            String initContent = doctorInfo != null ? doctorInfo.annualIncome : null;
            RouterHelper.getRouter().openEditForResult(this, getString(R.string
                    .people_center_income_in_a_year), PersonalInfoOptions.getAgeOptions(), initContent,
                    requestIncome, "CHANGE_TYPE_INCOME");
        } else if (v.getId() == R.id.menu_item_marriage) {
            String initContent = doctorInfo != null ? doctorInfo.marriageState : null;
            RouterHelper.getRouter().openEditForResult(this, getString(R.string
                    .people_center_marriage_status), PersonalInfoOptions.getMarriageOptions(), initContent,
                    requestMarriage, "CHANGE_TYPE_MARRIAGE");
        } else if (v.getId() == R.id.menu_item_children_count) {
            // Both counts go to one editor and come back together under requestChildrenCount.
            String boyCount = doctorInfo == null ? null : doctorInfo.sonNum;
            String girlCount = doctorInfo != null ? doctorInfo.daughterNum : null;
            RouterHelper.getRouter().openChildrenEditForResult(this, boyCount, girlCount, requestChildrenCount);
        } else if (v.getId() == R.id.menu_item_father_age) {
            String originContent = doctorInfo != null ? doctorInfo.fatherAgeWhenDelivery : null;
            RouterHelper.getRouter().openSimpleEditForResult(this, "CHANGE_TYPE_FATHER_AGE",
                    originContent, requestFatherAge);
        } else if (v.getId() == R.id.menu_item_mother_age) {
            String originContent = doctorInfo != null ? doctorInfo.motherAgeWhenDelivery : null;
            RouterHelper.getRouter().openSimpleEditForResult(this, "CHANGE_TYPE_MOTHER_AGE",
                    originContent, requestMotherAge);
        } else if (v.getId() == R.id.menu_item_sister_brother_count) {
            String originContent = doctorInfo != null ? doctorInfo.brothersAndSistersNum : null;
            RouterHelper.getRouter().openSimpleEditForResult(this, "CHANGE_TYPE_SISTER_BROTHER_COUNT",
                    originContent, requestSiblingCount);
        } else if (v.getId() == R.id.menu_item_rank_in_family) {
            String originContent = doctorInfo != null ? doctorInfo.orderInFamily : null;
            RouterHelper.getRouter().openSimpleEditForResult(this, "CHANGE_TYPE_RANK_IN_FAMILY",
                    originContent, requestRankInFamily);
        }
    }

    // Request codes of the edit screens opened for each item
    private final int requestEducation = 1;
    private final int requestJob = 2;
    private final int requestDuty = 3;
    private final int requestIncome = 4;
    private final int requestMarriage = 5;
    private final int requestChildrenCount = 6;
    private final int requestFatherAge = 7;
    private final int requestMotherAge = 8;
    private final int requestSiblingCount = 9;
    /**
     * The codes must differ from each other, because onActivityResult chooses a branch by equality
     * and the first match wins.
     */
    private final int requestRankInFamily = 16;

    /**
     * Anything other than RESULT_OK is ignored, so cancelling an editor leaves doctorInfo and the
     * rows unchanged. Results from openEditForResult are read under RESULT_STRING, and results
     * from simple editors under RESULT_VALUE. Reading an absent key gives null from
     * getStringExtra, which then shows the unfilled label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == requestEducation) {
                String education = data.getStringExtra("RESULT_STRING");
                // Storing the result keeps the next tap's initial content in step with what the
                // row shows. If doctorInfo is still null, only the row changes.
                if (doctorInfo != null) {
                    doctorInfo.educationDegree = education;
                }
                setEducationText(education);
            } else if (requestCode == requestJob) {
                String job = data.getStringExtra("RESULT_VALUE");
                if (doctorInfo != null) {
                    doctorInfo.vocation = job;
                }
                setJobText(job);
            } else if (requestCode == requestDuty) {
                String duty = data.getStringExtra("RESULT_VALUE");
                if (doctorInfo != null) {
                    doctorInfo.jobTitle = duty;
                }
                setDutyText(duty);
            } else if (requestCode == requestIncome) {
                String income = data.getStringExtra("RESULT_STRING");
                if (doctorInfo != null) {
                    doctorInfo.annualIncome = income;
                }
                setIncomeText(income);
            } else if (requestCode == requestMarriage) {
                String marriage = data.getStringExtra("RESULT_STRING");
                if (doctorInfo != null) {
                    doctorInfo.marriageState = marriage;
                }
                setMarriageText(marriage);
            } else if (requestCode == requestChildrenCount) {
                // The children editor returns two separate extras; both are stored and rendered
                // together.
                String sonCount = data.getStringExtra("RESULT_BOY_COUNT");
                String daughterCount = data.getStringExtra("RESULT_GIRL_COUNT");
                if (doctorInfo != null) {
                    doctorInfo.sonNum = sonCount;
                    doctorInfo.daughterNum = daughterCount;
                }
                setChildrenCountText(sonCount, daughterCount);
            } else if (requestCode == requestFatherAge) {
                String fatherAge = data.getStringExtra("RESULT_VALUE");
                if (doctorInfo != null) {
                    doctorInfo.fatherAgeWhenDelivery = fatherAge;
                }
                setFatherAgeText(fatherAge);
            } else if (requestCode == requestMotherAge) {
                String motherAge = data.getStringExtra("RESULT_VALUE");
                if (doctorInfo != null) {
                    doctorInfo.motherAgeWhenDelivery = motherAge;
                }
                setMotherAgeText(motherAge);
            } else if (requestCode == requestSiblingCount) {
                String siblingsCount = data.getStringExtra("RESULT_VALUE");
                if (doctorInfo != null) {
                    doctorInfo.brothersAndSistersNum = siblingsCount;
                }
                setSiblingCountText(siblingsCount);
            } else if (requestCode == requestRankInFamily) {
                String rankInFamily = data.getStringExtra("RESULT_VALUE");
                if (doctorInfo != null) {
                    doctorInfo.orderInFamily = rankInFamily;
                }
                setRankInFamilyText(rankInFamily);
            }
        }
    }

    /**
     * A null record is ignored, so an earlier record and its row texts stay in place. Otherwise
     * the record replaces doctorInfo and all ten rows are rewritten from it.
     */
    @Override
    public void showDoctorInfo(DoctorInfo2 doctorInfo) {
        if (doctorInfo == null) {
            return;
        }
        this.doctorInfo = doctorInfo;
        setEducationText(this.doctorInfo.educationDegree);
        setJobText(this.doctorInfo.vocation);
        setDutyText(this.doctorInfo.jobTitle);
        setIncomeText(this.doctorInfo.annualIncome);
        setMarriageText(this.doctorInfo.marriageState);
        setChildrenCountText(this.doctorInfo.sonNum, this.doctorInfo.daughterNum);
        setFatherAgeText(this.doctorInfo.fatherAgeWhenDelivery);
        setMotherAgeText(this.doctorInfo.motherAgeWhenDelivery);
        setSiblingCountText(this.doctorInfo.brothersAndSistersNum);
        setRankInFamilyText(this.doctorInfo.orderInFamily);
    }

    @Override
    public void onSaveSuccess() {

    }

    private void setEducationText(String education) {
        mMenuItemEducational.setText(formatValue(education));
    }

    private void setJobText(String job) {
        mMenuItemJob.setText(formatValue(job));
    }

    private void setDutyText(String duty) {
        mMenuItemDuty.setText(formatValue(duty));
    }

    private void setIncomeText(String income) {
        // The common_ten_thousand_yuan text is appended as the unit, so "20" shows as "20"
        // followed by that text. This unit string is read from SessionStore, not from the
        // activity.
        mMenuItemIncome.setText(formatValueWithUnit(income, SessionStore.getInstance().getString(R.string
                .common_ten_thousand_yuan)));
    }

    private void setMarriageText(String marriage) {
        mMenuItemMarriage.setText(formatValue(marriage));
    }

    /**
     * An empty count shows as the people_center_zero text only when the other count is present.
     * For example, boyCount "2" and girlCount null give "2" plus the son text, a space, then the
     * zero text plus the girl text. When both are empty, the row shows common_un_input instead of
     * the unfilled label used by the other rows.
     */
    private void setChildrenCountText(String boyCount, String girlCount) {
        String sonInfo = (TextUtils.isEmpty(boyCount) ? getString(R.string.people_center_zero) : boyCount) + getString(
                R.string.people_center_son);
        String girlInfo = (TextUtils.isEmpty(girlCount) ? getString(R.string.people_center_zero) : girlCount) + getString(R.string.people_center_girl);
        boolean isChildrenEmpty = TextUtils.isEmpty(boyCount) && TextUtils.isEmpty(girlCount);

        mMenuItemChildrenCount.setText(isChildrenEmpty
                                               ? SessionStore.getInstance().getString(R.string
                                                                                               .common_un_input)
                                               : sonInfo + " " + girlInfo);
    }

    private void setFatherAgeText(String age) {
        mMenuItemFatherAge.setText(formatValueWithUnit(age, getString(R.string.people_center_age)));
    }

    private void setMotherAgeText(String age) {
        mMenuItemMotherAge.setText(formatValueWithUnit(age, getString(R.string.people_center_age)));
    }

    private void setSiblingCountText(String count) {
        mMenuItemSisterBrotherCount.setText(formatValueWithUnit(count, getString(R.string.people_center_people)));
    }

    private void setRankInFamilyText(String rankInFamily) {
        mMenuItemRankInFamily.setText(formatValue(rankInFamily));
    }

    /**
     * An entry without a unit: the value as it is, or the unfilled label.
     */
    private String formatValue(String value) {
        return formatValueWithUnit(value, "");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and either one shows unfilledText with the unit
     * dropped. For example, age "30" with the age unit gives "30" followed by that text, and the
     * unit never appears alone.
     */
    private String formatValueWithUnit(String value, String unit) {
        String unfilledText = getString(R.string.people_center_unfilled);
        return TextUtils.isEmpty(value) ? unfilledText : value + unit;
    }
}
