/*
 * Edits one personal field chosen by the changeType extra, such as height, weight, parents' ages
 * at birth, sibling count, family rank, profession or duty. initData sets the title, hint, unit
 * label and keyboard type for that field and fills the box from the oldValue extra, or asks the
 * presenter for current info when none was passed. The header's right text runs save, which closes
 * at once when the text is unchanged, or else sends a new PersonalBaseInfo with that field set.
 * The presenter answers through onSaveSuccess or showError, and the value reaches the caller under
 * RESULT_VALUE_EXTRA.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.MoreSettingPresenter;
import com.lorvario.router.base.BaseActivity;

/**
 * 修改个人信息：带有本身自己的编辑框
 */
public class PersonalChangeInfoWithLimitActivity extends BaseActivity implements PersonalCenterContract2.View2 {
    /**
     * Key under which the saved value is returned in the result intent.
     */
    public static final String RESULT_VALUE_EXTRA = "RESULT_VALUE";

    @BindView(R2.id.tv_unit)
    TextView mTvUnit;
    @BindView(R2.id.et_input)
    EditText mEtInput;

    /**
     * One of the CHANGE_TYPE_* strings; an unmatched value leaves title, hint and unit empty and
     * sets no field when saving.
     */
    private String changeType;
    /**
     * Value shown on entry, from the intent or from showDoctorInfo; save compares the trimmed
     * input with it.
     */
    private String oldValue;
    private String inputValue = "";

    @Override
    protected PersonalCenterContract2.Presenter createPresenter() {
        return new MoreSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_change_info_with_limit;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        changeType = getIntent().getStringExtra("changeType");
        oldValue = getIntent().getStringExtra("oldValue");
        // With no value passed in, the current value is fetched, and showDoctorInfo fills the field.
        if (TextUtils.isEmpty(oldValue)) {
            ((PersonalCenterContract2.Presenter) presenter).loadDoctorInfo();
        } else {
            mEtInput.setText(oldValue);
        }
        String unit = "";
        String hint = "";
        String titleName = "";
        // Height and weight accept decimals; ages, sibling count and family rank accept whole
        // numbers; profession and duty keep the layout's input type.
        if (TextUtils.equals(changeType, "CHANGE_TYPE_HEIGHT")) {
            titleName = getString(R.string.people_center_people_height);
            hint = getString(R.string.people_center_people_height);
            unit = getString(R.string.people_center_cm);
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_WEIGHT")) {
            titleName = getString(R.string.people_center_people_weight);
            hint = getString(R.string.people_center_people_weight);
            unit = getString(R.string.people_center_kg);
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_FATHER_AGE")) {
            titleName = getString(R.string.people_center_father_age_when_you_born);
            hint = getString(R.string.people_center_father_age_when_you_born);
            unit = getString(R.string.people_center_age);
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_MOTHER_AGE")) {
            titleName = getString(R.string.people_center_mother_age_when_you_born);
            hint = getString(R.string.people_center_mother_age_when_you_born);
            unit = getString(R.string.people_center_age);
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_SISTER_BROTHER_COUNT")) {
            titleName = getString(R.string.people_center_sister_brother_count);
            hint = getString(R.string.people_center_sister_brother_count);
            unit = getString(R.string.people_center_people);
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_RANK_IN_FAMILY")) {
            // Family rank has no unit, so the unit label gets an empty string.
            titleName = getString(R.string.people_center_family_rank);
            hint = getString(R.string.people_center_family_rank);
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_JOB")) {
            titleName = getString(R.string.people_center_profession);
            hint = getString(R.string.people_center_profession);
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_DUTY")) {
            titleName = getString(R.string.people_center_duty);
            hint = getString(R.string.people_center_duty);
        }

        setDefaultHeadTitle(titleName);
        TextViewUtils.setTextOrEmpty(mTvUnit, unit);
        mEtInput.setHint(hint);

        headLayout.setRightTextClick(getString(R.string.people_center_complete), this::save);
    }

    private void save(View view) {


        // For example, input " 170 " with oldValue "170" trims to "170", matches, and closes with
        // "170" without a request.
        inputValue = mEtInput.getText().toString().trim();

        if (inputValue.equals(oldValue)) {
            saveResult(inputValue);
            return;
        }

        // The button and the box stay disabled while the request runs; showError turns them back
        // on.
        headLayout.setRightClickabled(false);
        mEtInput.setEnabled(false);

        PersonalBaseInfo params = new PersonalBaseInfo();
        // Same type checks as initData, except that JOB and DUTY match here ignoring case.
        if (TextUtils.equals(changeType, "CHANGE_TYPE_HEIGHT")) {
            params.height = inputValue;
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_WEIGHT")) {
            params.weight = inputValue;
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_FATHER_AGE")) {
            params.fatherAgeWhenDelivery = inputValue;
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_MOTHER_AGE")) {
            params.motherAgeWhenDelivery = inputValue;
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_SISTER_BROTHER_COUNT")) {
            params.brothersAndSistersNum = inputValue;
        } else if (TextUtils.equals(changeType, "CHANGE_TYPE_RANK_IN_FAMILY")) {
            params.orderInFamily = inputValue;
        } else if ("CHANGE_TYPE_JOB".equalsIgnoreCase(changeType)) {
            params.vocation = inputValue;

        } else if ("CHANGE_TYPE_DUTY".equalsIgnoreCase(changeType)) {
            params.jobTitle = inputValue;
        }

        ((PersonalCenterContract2.Presenter) presenter).saveBaseInfo(params);

    }

    @Override
    public void showDoctorInfo(DoctorInfo2 info) {

        // Every branch here compares ignoring case; a null info leaves oldValue null.
        if ("CHANGE_TYPE_HEIGHT".equalsIgnoreCase(changeType)) {
            oldValue = info != null ? info.height : null;
        } else if ("CHANGE_TYPE_WEIGHT".equalsIgnoreCase(changeType)) {
            oldValue = info != null ? info.weight : null;
        } else if ("CHANGE_TYPE_FATHER_AGE".equalsIgnoreCase(changeType)) {
            oldValue = info != null ? info.fatherAgeWhenDelivery : null;
        } else if ("CHANGE_TYPE_MOTHER_AGE".equalsIgnoreCase(changeType)) {
            oldValue = info != null ? info.motherAgeWhenDelivery : null;
        } else if ("CHANGE_TYPE_SISTER_BROTHER_COUNT".equalsIgnoreCase(changeType)) {
            oldValue = info != null ? info.brothersAndSistersNum : null;
        } else if ("CHANGE_TYPE_RANK_IN_FAMILY".equalsIgnoreCase(changeType)) {
            oldValue = info != null ? info.orderInFamily : null;
        } else if ("CHANGE_TYPE_JOB".equalsIgnoreCase(changeType)) {
            oldValue = info != null ? info.vocation : null;
        } else if ("CHANGE_TYPE_DUTY".equalsIgnoreCase(changeType)) {
            oldValue = info != null ? info.jobTitle : null;
        }

        // An empty or null fetched value does not overwrite what the box already holds.
        if (!StringFormatUtils.isEmptyOrNull(oldValue)) {
            mEtInput.setText(oldValue);
        }

    }

    @Override
    public void onSaveSuccess() {
        // The result is read from the box again and is not trimmed here, unlike the value sent in
        // the request.
        saveResult(mEtInput.getText().toString());
    }

    private void saveResult(String result) {
        // The starting intent is reused as the result, so its extras, including changeType and
        // oldValue, go back along with RESULT_VALUE_EXTRA.
        Intent intent = getIntent();
        intent.putExtra(RESULT_VALUE_EXTRA, result);

        setResult(RESULT_OK, intent);
        closeActivity();
    }

    @Override
    public void showError(int code, String error) {
        super.showError(code, error);
        // Re-enables what save disabled so the user can edit and retry.
        headLayout.setRightClickabled(true);
        mEtInput.setEnabled(true);
    }

}
