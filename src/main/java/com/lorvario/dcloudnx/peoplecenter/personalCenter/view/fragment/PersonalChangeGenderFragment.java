/*
 * Lets the user change gender with a single tap. initView shows the current gender from
 * UserInfoManager's cached DoctorInfo, or asks the presenter to load it, which calls back
 * showDoctorInfo. Tapping either row highlights that row and either saves at once or, when the
 * value is unchanged, finishes without a request. onSaveComplete returns the chosen gender to the
 * activity as the "gender" extra and closes the fragment.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.PersonalBaseInfoPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * 修改性别
 */

public class PersonalChangeGenderFragment extends BaseMvpFragment implements PersonalCenterContract3.GenderView {


    @BindView(R2.id.sex_nan_txt)
    TextView sexNanTxt;
    @BindView(R2.id.sex_nan_img)
    ImageView sexNanImg;
    @BindView(R2.id.change_sex_man)
    RelativeLayout changeSexMan;
    @BindView(R2.id.sex_nv_txt)
    TextView sexNvTxt;
    @BindView(R2.id.sex_nv_img)
    ImageView sexNvImg;
    @BindView(R2.id.change_sex_woman)
    RelativeLayout changeSexWoman;

    /**
     * Stays "" until a row is tapped; after that it holds "MALE" or "FEMALE".
     */
    private String selectedGender = "";
    /**
     * Stays null when the profile has no gender, and then any tap triggers a save.
     */
    private String originalGender;//原来的性别
    private DoctorInfo doctorInfo;

    @Override
    protected Presenter createPresenter() {
        return showNextStep();
    }

    /**
     * Lets a subclass supply a different presenter.
     */
    protected PersonalCenterContract3.GenderPresenter showNextStep() {
        return new PersonalBaseInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_change_gender;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_change_gender));
        // The cached profile avoids a network load; the presenter is asked only when the cache is
        // empty.
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (null != doctorInfo) {
            showDoctorInfo(doctorInfo);
        } else {
            ((PersonalCenterContract3.GenderPresenter) presenter).loadDoctorInfo();
        }
    }

    @OnClick({R2.id.change_sex_man, R2.id.change_sex_woman})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.change_sex_man) {
            // The tapped row gets the highlight color and its check image, and the other row is
            // reset.
            sexNanTxt.setTextColor(Color.parseColor("#00aaee"));
            sexNanImg.setVisibility(View.VISIBLE);

            sexNvTxt.setTextColor(Color.parseColor("#323232"));
            sexNvImg.setVisibility(View.GONE);
            selectedGender = "MALE";
        } else if (id == R.id.change_sex_woman) {
            sexNvTxt.setTextColor(Color.parseColor("#00aaee"));
            sexNvImg.setVisibility(View.VISIBLE);

            sexNanTxt.setTextColor(Color.parseColor("#323232"));
            sexNanImg.setVisibility(View.GONE);
            selectedGender = "FEMALE";
        }
        // Only the gender is set on the request.
        PersonalBaseInfo personalBaseInfo = new PersonalBaseInfo();
        personalBaseInfo.gender = selectedGender;
        // With a null original, equalsIgnoreCase returns false and the save goes ahead. For
        // example, if the original is "MALE" and the male row is tapped, onSaveComplete runs
        // directly and no presenter call is made.
        if (personalBaseInfo.gender.equalsIgnoreCase(originalGender)) {
            onSaveComplete();
        } else {
            ((PersonalCenterContract3.GenderPresenter) presenter).saveBaseInfo(personalBaseInfo);
        }
    }


    public static PersonalChangeGenderFragment newInstance() {
        return new PersonalChangeGenderFragment();
    }

    @Override
    public void showDoctorInfo(DoctorInfo doctorInfo) {
        // Any non-empty value other than FEMALE, in any letter case, is treated as MALE. An empty
        // value leaves both rows unhighlighted and originalGender null.
        if (!StringFormatUtils.isEmptyOrNull(doctorInfo.gender)) {
            if (doctorInfo.gender.equalsIgnoreCase("FEMALE")) {
                originalGender = "FEMALE";
                sexNvTxt.setTextColor(Color.parseColor("#00aaee"));
                sexNvImg.setVisibility(View.VISIBLE);
            } else {
                originalGender = "MALE";
                sexNanTxt.setTextColor(Color.parseColor("#00aaee"));
                sexNanImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Also used on the unchanged path, so the user sees the same success toast either way.
     */
    @Override
    public void onSaveComplete() {
        ToastUtils.showSuccessToast(this, getString(R.string.people_center_change_gender_success));
        Intent intent = new Intent();
        intent.putExtra("gender", selectedGender);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }
}
