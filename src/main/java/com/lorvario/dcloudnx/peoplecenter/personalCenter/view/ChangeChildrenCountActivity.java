/*
 * Edits the numbers of sons and daughters and saves them through the PersonalCenterContract2
 * presenter. initData fills the two fields from the boyCount and girlCount extras, or asks the
 * presenter for the doctor's info when both are empty; that info arrives in showDoctorInfo. The
 * title bar's complete action reads both fields into the boyCount and girlCount fields before
 * saving. onSaveSuccess then returns those same values to the caller under EXTRA_BOY_COUNT and
 * EXTRA_GIRL_COUNT.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.MoreSettingPresenter;
import com.lorvario.router.base.BaseActivity;

public class ChangeChildrenCountActivity extends BaseActivity implements PersonalCenterContract2.View2 {
    @BindView(com.lorvario.dcloudnx.peoplecenter.R2.id.et_boy)
    EditText mEtBoy;
    @BindView(com.lorvario.dcloudnx.peoplecenter.R2.id.et_girl)
    EditText mEtGirl;

    /**
     * Result keys for the caller; they differ from the input extras "boyCount" and "girlCount".
     */
    public static final String EXTRA_BOY_COUNT = "RESULT_BOY_COUNT";
    public static final String EXTRA_GIRL_COUNT = "RESULT_GIRL_COUNT";

    /**
     * Set by save and read by onSaveSuccess, so they hold the values that were submitted.
     */
    private String boyCount;
    private String girlCount;

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    protected PersonalCenterContract2.Presenter showGroupEmpty() {
        return new MoreSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_change_chileren_count;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.people_center_children_count));

        //接收数据
        String boyCount = getIntent().getStringExtra("boyCount");
        // These locals hide the fields of the same name, which stay null until save runs.
        String girlCount = getIntent().getStringExtra("girlCount");
        TextViewUtils.setTextOrEmpty(mEtBoy, boyCount);
        TextViewUtils.setTextOrEmpty(mEtGirl, girlCount);

        // Server info loads only when both extras are empty or missing; e.g. boyCount "1" with no
        // girlCount skips the load and leaves the girl field empty.
        if (TextUtils.isEmpty(boyCount) && TextUtils.isEmpty(girlCount)) {
            ((PersonalCenterContract2.Presenter) presenter).loadDoctorInfo();
        }

        // The right-hand Complete action runs save.
        headLayout.setRightTextClick(getString(R.string.people_center_complete), v -> {
            save(v);
        });
    }

    private void save(View v) {
        boyCount = mEtBoy.getText().toString();
        girlCount = mEtGirl.getText().toString();
        // When both are empty, the screen closes with no save and no result. If only one is
        // filled, e.g. boy "2" and girl "", the save goes ahead with daughterNum "".
        if (TextUtils.isEmpty(boyCount) && TextUtils.isEmpty(girlCount)) {
            closeActivity();
        } else {
            PersonalBaseInfo personalInfo = new PersonalBaseInfo();
            personalInfo.sonNum = boyCount;
            personalInfo.daughterNum = girlCount;
            ((PersonalCenterContract2.Presenter) presenter).saveBaseInfo(personalInfo);
        }
    }

    @Override
    public void showDoctorInfo(DoctorInfo2 doctorInfo2) {
        // A null result leaves the fields unchanged.
        if (doctorInfo2 == null)
            return;
        TextViewUtils.setTextOrEmpty(mEtBoy, doctorInfo2.sonNum);
        TextViewUtils.setTextOrEmpty(mEtGirl, doctorInfo2.daughterNum);
    }

    @Override
    public void onSaveSuccess() {
        //返回数据
        returnResult(boyCount, girlCount);
    }

    /**
     * 传回儿子女儿的数量
     *
     * @param boyCount
     * @param girlCount
     */
    private void returnResult(String boyCount, String girlCount) {
        // Reuses the launching intent to carry the result, so its input extras go back to the
        // caller too.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_BOY_COUNT, boyCount);
        intent.putExtra(EXTRA_GIRL_COUNT, girlCount);
        setResult(RESULT_OK, intent);
        finish();
    }
}
