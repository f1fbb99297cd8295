/*
 * A settings screen for a doctor's own profile: it shows the cached doctor info at once, asks the
 * presenter for fresh doctor info, personal info (birth date, blood type, height, weight) and
 * addresses, and fills the views when those callbacks arrive. Taps on rows open editor screens for
 * a result. onActivityResult writes the returned value into doctorInfo or personalInfo, mostly
 * stores doctorInfo through UserInfoManager, and posts a refresh event. That event comes back over
 * EventBus to onRefreshBaseInfoEvent, which redraws from the stored info. A Realm opened in
 * onCreate turns district codes into place names and is closed, with the EventBus registration, in
 * onDestroyView.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.model.cases.Address;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.CityRealmQuery;
import com.common.base.util.support.DoctorSession;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.util.support.EventPoster;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.PersonalInfoPresenter;
import com.lorvario.dcloudnx.peoplecenter.util.PersonalInfoOptions;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DatePickerUtil;
import com.example.utils.DiseaseTagHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalSettingsFragment extends BaseMvpFragment implements PersonalCenterContract3.PersonalSettingsView {

    @BindView(R2.id.iv_doctor_portrait)
    ImageView ivDoctorPortraitr;
    @BindView(R2.id.tv_personal_gender)
    TextView tvPersonalGender;
    @BindView(R2.id.tv_personal_profile)
    TextView tvPersonalProfile;
    @BindView(R2.id.tv_personal_good_at_disease)
    TextView tvPersonalGoodAtDisease;
    @BindView(R2.id.tv_personal_good_at_subject)
    TextView tvPersonalGoodAtSubject;
    @BindView(R2.id.tv_personal_good_at_field)
    TextView tvPersonalGoodAtField;


    @BindView(R2.id.iv_good_at_field_arrow)
    ImageView ivGoodAtFieldArrow;

    @BindView(R2.id.tv_personal_academi_achievements)
    TextView tvPersonalAcademiAchievements;

    @BindView(R2.id.tv_personal_graduat_institutions)
    TextView tvPersonalGraduatInstitutions;

    @BindView(R2.id.tv_personal_interes_subject)
    TextView tvPersonalInteresSubject;

    @BindView(R2.id.tv_personal_affiliat_society)
    TextView tvPersonalAffiliatSociety;

    @BindView(R2.id.tv_personal_contact_address)
    TextView tvPersonalContactAddress;

    @BindView(R2.id.tv_personal_contact_address_born)
    TextView tvPersonalContactAddressBorn;

    @BindView(R2.id.tv_personal_experience)
    TextView tvPersonalExperience;

    @BindView(R2.id.tv_personal_recent_results)
    TextView tvPersonalRecentResults;

    @BindView(R2.id.menu_item_birthday)
    MenuItemView mMenuItemBirthday;

    @BindView(R2.id.menu_item_blood_type)
    MenuItemView mMenuItemBloodType;


    @BindView(R2.id.menu_item_weight)
    MenuItemView mMenuItemWeight;

    @BindView(R2.id.menu_item_height)
    MenuItemView mMenuItemHeight;

    @BindView(R2.id.rl_personal_good_at_disease)
    RelativeLayout rlPersonalGoodAtDisease;

    @BindView(R2.id.rl_personal_good_at_subject)
    RelativeLayout rlPersonalGoodAtSubject;

    @BindView(R2.id.rl_personal_good_at_field)
    RelativeLayout rlPersonalGoodAtField;

    @BindView(R2.id.ll_only_doctor_have)
    LinearLayout llOnlyDoctorHave;

    /**
     * Starts as an empty object so the blood type, height and weight handlers can read its fields
     * before showPersonalInfo replaces it with loaded data.
     */
    private DoctorInfo2 personalInfo = new DoctorInfo2();
    /**
     * Null until the cached or loaded doctor info arrives; onCLick refuses every tap while it is
     * null, and the result handlers edit this object before storing it.
     */
    private DoctorInfo doctorInfo;
    /**
     * Request codes are matched against results in onActivityResult, so each must differ from the
     * others and from the literal 998 used for the disease search.
     */
    private static final int requestGender = 21;
    private static final int requestTextChange = 22;
    private static final int requestPreference = 23;
    private static final int requestLiveAddress = 24;
    private static final int requestBirthAddress = 25;


    private static final int requestBloodType = 32;
    private static final int requestHeight = 33;
    private static final int requestWeight = 34;

    private static final int requestSkillField = 36;

    /**
     * Used only to resolve district codes into full place names when addresses are drawn; opened
     * in onCreate and closed in onDestroyView.
     */
    private Realm realm;


    /**
     * Null means the skill fields have not been fetched yet, and a tap on the field row then
     * triggers a fetch; once showSkillFields runs it holds the returned list, possibly empty.
     */
    List<SkillField> skillFieldList;
    /**
     * 当地地址
     */
    private Address liveAddress;
    /**
     * 出生地地址
     */
    private Address birthAddress;

    /**
     * Overwritten by every address render, so it holds the place name resolved last, whether live
     * or birth address.
     */
    private String regionName;

    /**
     * Rebuilt from the doctor's skilled disease names in showDoctorInfo and refilled in place by
     * the disease search result.
     */
    private List<Disease> diseases = new ArrayList<>();
    /**
     * Created lazily on the first birthday tap and then reused, so its listener is set only once.
     */
    private DatePickerUtil datePicker;
    /**
     * Holds the date string sent to the presenter until onBirthDateSaved confirms it; the shown
     * birthday changes only then.
     */
    private String pendingBirthDate;


    @Override
    protected Presenter createPresenter() {
        // Goes through openSettings so a subclass can supply another presenter without overriding
        // this method.
        return openSettings();
    }

    public static PersonalSettingsFragment newInstance() {
        return new PersonalSettingsFragment();
    }

    /**
     * Protected hook; the returned presenter is cast to PersonalSettingsPresenter throughout this
     * class, so an override must return that type.
     */
    protected PersonalCenterContract3.PersonalSettingsPresenter openSettings() {
        return new PersonalInfoPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_personal_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here rather than in initView so it exists before any address callback needs it.
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_personal_setting_title));
        // Must stay paired with the unregister in onDestroyView, or a second registration of the
        // same subscriber would be attempted when the view is rebuilt.
        EventBus.getDefault().register(this);
        // The cached doctor info is shown at once. The presenter loads fresh doctor and personal
        // info and the addresses, which arrive later through showDoctorInfo, showPersonalInfo and
        // showAddresses.
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        ((PersonalCenterContract3.PersonalSettingsPresenter) presenter).loadDoctorInfo();
        ((PersonalCenterContract3.PersonalSettingsPresenter) presenter).loadPersonalInfo();
        ((PersonalCenterContract3.PersonalSettingsPresenter) presenter).loadAddresses();
        // Draws the cached copy while the three loads run; if nothing is cached, showDoctorInfo
        // shows the user error toast and leaves the views empty.
        showDoctorInfo(doctorInfo);
    }

    @OnClick({R2.id.rl_doctor_portrait, R2.id.rl_personal_gender, R2.id.rl_personal_profile
            , R2.id.rl_personal_good_at_disease, R2.id.rl_personal_good_at_subject, R2.id.rl_personal_good_at_field
            , R2.id.rl_personal_academi_achievements, R2.id.rl_personal_experience, R2.id.rl_personal_recent_results
            , R2.id.rl_personal_graduat_institutions, R2.id.rl_personal_interes_subject
            , R2.id.rl_personal_affiliat_society, R2.id.rl_personal_contact_address, R2.id.rl_personal_contact_address_born
            , R2.id.menu_item_birthday, R2.id.menu_item_blood_type, R2.id.menu_item_height, R2.id.menu_item_weight
            , R2.id.menu_item_more
    })
    public void onCLick(View v) {

        // Every editor below reads or writes doctorInfo, so no route opens until doctor info is
        // present.
        if (doctorInfo == null) {
            ToastUtils.showToast(getContext(), getString(R.string.people_center_error_user));
            return;
        }

        int id = v.getId();
        if (id == R.id.rl_doctor_portrait) {
            RouterHelper.getRouter().openAvatar(getActivity(), UserInfoManager.getInstance().getUserId());

        } else if (id == R.id.rl_personal_gender) {
            RouterHelper.getRouter().openChangeGender((Activity) getContext());

        } else if (id == R.id.rl_personal_profile) {
            // The key passed here comes back as changeType and picks the matching branch of the
            // text-change result in onActivityResult; the same holds for the other openChangeText
            // keys.
            RouterHelper.getRouter().openChangeText((Activity) getContext(), "brief");

        } else if (id == R.id.menu_item_birthday) {
            pickBirthDate();


        } else if (id == R.id.menu_item_blood_type) {
            // The current value is passed so the editor opens preselected; the choice returns
            // under requestBloodType as RESULT_STRING.
            String bloodType = personalInfo.bloodType;
            RouterHelper.getRouter().openEditForResult(getActivity(), getString(R.string.people_center_blood_type), PersonalInfoOptions.getBloodTypeOptions(), bloodType, requestBloodType, "CHANGE_TYPE_BLOOD_TYPE");


        } else if (id == R.id.menu_item_height) {
            String height = personalInfo.height;
            RouterHelper.getRouter().openSimpleEditForResult(getActivity(), "CHANGE_TYPE_HEIGHT", height, requestHeight);

        } else if (id == R.id.menu_item_weight) {
            String weight = personalInfo.weight;
            RouterHelper.getRouter().openSimpleEditForResult(getActivity(), "CHANGE_TYPE_WEIGHT", weight, requestWeight);

        } else if (id == R.id.rl_personal_good_at_disease) {
            // The search screen gets the names of the current diseases under skilledDiseases and
            // returns the chosen list under request code 998 as a parcelable diseases extra.
            Intent  intent = RouterHelper.resolveRouteIntent(getContext(), "search/diseases");
            if (doctorInfo != null) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (Disease disease : diseases) {
                    arrayList.add(disease.diseaseName);
                }
                intent.putStringArrayListExtra("skilledDiseases", arrayList);
            }
            intent.putExtra("type", "skilledDisease");
            startActivityForResult(intent, 998);

        } else if (id == R.id.rl_personal_academi_achievements) {
            RouterHelper.getRouter().openChangeText((Activity) getContext(), "achievementSummary");

        } else if (id == R.id.rl_personal_experience) {
            RouterHelper.getRouter().openChangeText((Activity) getContext(), "experience");

        } else if (id == R.id.rl_personal_recent_results) {
            RouterHelper.getRouter().openChangeText((Activity) getContext(), "achievement");

        } else if (id == R.id.rl_personal_graduat_institutions) {
            RouterHelper.getRouter().openChangeText((Activity) getContext(), "collage");

        } else if (id == R.id.rl_personal_interes_subject) {
            // No action for this item

        } else if (id == R.id.rl_personal_affiliat_society) {
            RouterHelper.getRouter().openChangeText((Activity) getContext(), "society");

        } else if (id == R.id.rl_personal_contact_address) {
            // liveAddress may still be null if no live address has been loaded, in which case the
            // editor gets null.
            RouterHelper.getRouter().startAddressEdit((Activity) getContext(), liveAddress, requestLiveAddress);

        } else if (id == R.id.rl_personal_contact_address_born) {
            if (personalInfo != null) {
                // Returns under requestBirthAddress; the result is tagged BIRTH_ADDRESS and sent
                // through showAddresses.
                RouterHelper.getRouter().openEditTypedAddress((Activity) getContext(), birthAddress, "TYPE_BIRTH_ADDRESS", requestBirthAddress);
            } else {
                ((PersonalCenterContract3.PersonalSettingsPresenter) presenter).loadPersonalInfo();
            }

        } else if (id == R.id.rl_personal_good_at_subject) {
            // No action for this item

        } else if (id == R.id.rl_personal_good_at_field) {
            // The arrow is shown by showSkillFields only for a non-empty list, so a fetched but
            // empty list makes this tap do nothing; an unfetched list is fetched with the show
            // flag set so showSkillFields calls countSkillFields once the data arrives.
            if (skillFieldList != null) {
                if (ivGoodAtFieldArrow.getVisibility() == View.VISIBLE) {
                    countSkillFields();
                }
            } else {
                loadSkillFields(true);
            }

        } else if (id == R.id.menu_item_more) {
            RouterHelper.getRouter().openMoreSettings(getContext());
        }
    }

    /**
     * The stored birth date preselects the picker only when it parses; otherwise the picker keeps
     * its own date or the one set on an earlier tap.
     */
    private void pickBirthDate() {
        if (datePicker == null) {
            datePicker = new DatePickerUtil(getContext());
            datePicker.setOnDateSelectedListener(date -> saveBirthDate(date));
        }

        if (personalInfo != null && personalInfo.birthDate != null) {
            Date date = DateUtil.parseDate(personalInfo.birthDate);
            if (date != null) {
                datePicker.setDate(date);
            }
        }
        datePicker.show();
    }

    /**
     * Sends a PersonalBaseInfo that carries only the new birth date; if the formatted date equals
     * the stored one, nothing is sent, which avoids a request when the user picks the same day
     * again.
     */
    private void saveBirthDate(Date date) {
        if (date == null) {
            return;
        }
        String s = DateUtil.formatDate(date);
        if (personalInfo != null && TextUtils.equals(personalInfo.birthDate, s)) {
            // 没有变更 不存储
            return;
        }
        PersonalBaseInfo personalBaseInfo = new PersonalBaseInfo();
        personalBaseInfo.birthDate = s;
        pendingBirthDate = personalBaseInfo.birthDate;
        ((PersonalCenterContract3.PersonalSettingsPresenter) presenter).savePersonalBaseInfo(personalBaseInfo);
    }

    /**
     * 获取医生信息返回 界面
     *
     * @param doctor 医生信息
     */
    @Override
    public void showDoctorInfo(DoctorInfo doctor) {

        if (doctor == null) {
            ToastUtils.showToast(getContext(), getString(R.string.people_center_error_user));
            return;
        }

        // Replacing the field here means later edits in onActivityResult change the freshest
        // object, which is then stored.
        this.doctorInfo = doctor;

        ImageLoader2.loadAvatarByGenderString(getContext(), doctorInfo.getProfileImage(), ivDoctorPortraitr, doctorInfo.gender);

        // The doctor-only section shows for users with a doctor role or a pharmacist role and is
        // hidden for everyone else.
        if (!DoctorStatusUtil.hasDoctorRole() && !DoctorSession.getInstance().hasPharmacistRole()) {
            llOnlyDoctorHave.setVisibility(View.GONE);
        } else {
            llOnlyDoctorHave.setVisibility(View.VISIBLE);
        }

        // Kept in step with the doctor info so the disease search opens with the current names.
        diseases = Disease.stringList2DiseaseList(doctorInfo.getSkilledDiseases());

        TextViewUtils.setTextOrEmpty(tvPersonalGender, StringFormatUtils.genderToLabel(doctor.gender));

        TextViewUtils.setTextOrEmpty(
                tvPersonalProfile, valueOrPlaceholder(doctor.getBrief()));
        TextViewUtils.setTextOrEmpty(tvPersonalGoodAtDisease, valueOrPlaceholder(StringFormatUtils.joinWithComma(doctor.getSkilledDiseases())));

        TextViewUtils.setTextOrEmpty(tvPersonalGoodAtSubject, doctor.getDepartment());

        TextViewUtils.setTextOrEmpty(tvPersonalGoodAtField, valueOrPlaceholder(StringFormatUtils.joinWithComma(doctor.medicalSkillFields)));

        TextViewUtils.setTextOrEmpty(tvPersonalAcademiAchievements, valueOrPlaceholder(doctor.getAchievementSummary()));
        TextViewUtils.setTextOrEmpty(tvPersonalExperience, valueOrPlaceholder(doctor.getExperience()));
        TextViewUtils.setTextOrEmpty(tvPersonalRecentResults, valueOrPlaceholder(doctor.getAchievement()));

        TextViewUtils.setTextOrEmpty(tvPersonalGraduatInstitutions, valueOrPlaceholder(doctor.getCollage()));
        TextViewUtils.setTextOrEmpty(tvPersonalInteresSubject, valueOrPlaceholder(doctor.getPreference()));
        TextViewUtils.setTextOrEmpty(tvPersonalAffiliatSociety, valueOrPlaceholder(doctor.getSociety()));


        // Row visibility by case: clinical shows disease and subject and hides field; non-clinical
        // and certified shows field and subject, and hides field again when the department is
        // empty; non-clinical and uncertified shows disease and subject and always shows the null
        // placeholder for subject.
        if (doctorInfo.isClinical()) {
            rlPersonalGoodAtDisease.setVisibility(View.VISIBLE);
            rlPersonalGoodAtField.setVisibility(View.GONE);
            rlPersonalGoodAtSubject.setVisibility(View.VISIBLE);
            if (StringFormatUtils.isEmptyOrNull(doctor.getDepartment())) {
                TextViewUtils.setTextOrEmpty(tvPersonalGoodAtSubject, getString(R.string.people_center_show_null));
            }
        } else {
            if (DoctorSession.getInstance().isCertified()) {
                rlPersonalGoodAtDisease.setVisibility(View.GONE);
                rlPersonalGoodAtField.setVisibility(View.VISIBLE);
                rlPersonalGoodAtSubject.setVisibility(View.VISIBLE);
                if (StringFormatUtils.isEmptyOrNull(doctor.getDepartment())) {
                    rlPersonalGoodAtField.setVisibility(View.GONE);
                    TextViewUtils.setTextOrEmpty(tvPersonalGoodAtSubject, getString(R.string.people_center_show_null));
                }
            } else {
                rlPersonalGoodAtDisease.setVisibility(View.VISIBLE);
                rlPersonalGoodAtSubject.setVisibility(View.VISIBLE);
                rlPersonalGoodAtField.setVisibility(View.GONE);
                TextViewUtils.setTextOrEmpty(tvPersonalGoodAtSubject, getString(R.string.people_center_show_null));
            }
        }

        // Runs after the branches above and sets the disease row again from the pharmacist role
        // alone, so that row's final visibility depends only on this check.
        if (DoctorSession.getInstance().hasPharmacistRole()) {
            // 药师不显示擅长疾病
            rlPersonalGoodAtDisease.setVisibility(View.GONE);
        } else {
            rlPersonalGoodAtDisease.setVisibility(View.VISIBLE);
        }

        // Passes false so the skill field list is refreshed quietly; loadSkillFields itself skips
        // users who have no skill fields.
        loadSkillFields(false);

    }

    @Override
    public void showPersonalInfo(DoctorInfo2 doctorInfo) {
        // A null result is ignored and the previous object, at first the empty one, stays in
        // place.
        if (doctorInfo == null) {
            return;
        }
        this.personalInfo = doctorInfo;
        mMenuItemBirthday.setText(DateUtil.formatDisplayDate(personalInfo.birthDate));
        mMenuItemBloodType.setText(valueOrPlaceholder(personalInfo.bloodType));
        // formatValue adds the unit only to a filled value, e.g. height "175" shows as "175 cm"
        // while an empty height shows the not-entered text.
        mMenuItemHeight.setText(formatValue(personalInfo.height, " cm"));
        mMenuItemWeight.setText(formatValue(personalInfo.weight, " kg"));
    }

    /**
     * 展示用户出生地址
     *
     * @param birthAddress 地址信息
     */
    private void showBirthAddress(Address birthAddress) {
        // The three parts are joined with no separator, e.g. region "A", street "B" and detail "C"
        // give "ABC"; a null address falls through to the select-address prompt.
        String address = null;
        if (birthAddress != null) {
            regionName = CityRealmQuery.getFullPlaceName(realm, birthAddress.getDistrictCode());
            address = regionName
                    + birthAddress.getStreetName()
                    + birthAddress.getDetailAddress();
        }
        if (address == null) {
            address = getString(R.string.people_center_select_address);
        }
        TextViewUtils.setTextOrEmpty(tvPersonalContactAddressBorn, address);
    }


    @Override
    public void onBirthDateSaved() {
        // The pending date is applied only after the presenter reports success, so a failed save
        // leaves the old birthday on screen.
        if (pendingBirthDate != null) {
            personalInfo.birthDate = pendingBirthDate;
            mMenuItemBirthday.setText( DateUtil.formatDisplayDate(personalInfo.birthDate));
        }
    }

    @Override
    public void showAddresses(List<Address> addressList) {

        // Fields are overwritten only when an entry of that type is present, so a list with only
        // one type updates that address and keeps the other; entries of any other type are
        // ignored.
        if (!ListUtils.isEmpty(addressList)) {
            for (Address address : addressList) {
                if (TextUtils.equals(address.getAddressType(), "LIVE_NOW_ADDRESS")) {
                    liveAddress = address;
                } else if (TextUtils.equals(address.getAddressType(), "BIRTH_ADDRESS")) {
                    birthAddress = address;
                }
            }
        }

        String address = null;
        if (liveAddress != null) {
            // The live address is drawn the same way as the birth address: place name from Realm,
            // then street, then detail, or the select-address prompt when none is known.
            regionName = CityRealmQuery.getFullPlaceName(realm, liveAddress.getDistrictCode());
            address = regionName + liveAddress.getStreetName()
                    + liveAddress.getDetailAddress();
        }
        if (address == null) {
            address = getString(R.string.people_center_select_address);
        }
        TextViewUtils.setTextOrEmpty(tvPersonalContactAddress, address);
        // Both addresses are drawn on every call, so a new live address also redraws the birth
        // address from its stored value.
        showBirthAddress(birthAddress);
    }

    /**
     * 上传头像后服务器返回地址
     *
     * @param headImg 头像地址
     */
    @Override
    public void onPortraitUploaded(String headImg) {
        // An empty URL from the upload is ignored and the old portrait stays.
        if (StringFormatUtils.isEmptyOrNull(headImg)) {
            return;
        }

        // The gender for the default avatar comes from the stored doctor info, not from the
        // doctorInfo field.
        ImageLoader2.loadAvatarByGenderString(getContext(), headImg, ivDoctorPortraitr, UserInfoManager.getInstance().getDoctorInfo().gender);

        if (doctorInfo != null) {
            // The stored copy is updated and a refresh is posted, which comes back through
            // onRefreshBaseInfoEvent and redraws the screen.
            doctorInfo.setProfileImage(headImg);
            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
            EventPoster.postRefreshBaseInfo();
        }
    }

    /**
     * 获取擅长领域
     *
     * @param isShowFields true:展示页面 false:不展示页面
     */
    @Override
    public void showSkillFields(boolean isShowFields, List<SkillField> returnedSectionList) {
        // A null or empty list disables the row, shows the department as its text and hides the
        // arrow; onCLick reads that arrow as the sign that there is a list to show.
        if (returnedSectionList == null || returnedSectionList.size() == 0) {
            rlPersonalGoodAtField.setEnabled(false);
            TextViewUtils.setTextOrEmpty(tvPersonalGoodAtField, doctorInfo.getDepartment());
            ivGoodAtFieldArrow.setVisibility(View.GONE);
        } else {
            rlPersonalGoodAtField.setEnabled(true);
            ivGoodAtFieldArrow.setVisibility(View.VISIBLE);
        }

        // Stored even when empty, so later taps on the field row do not fetch again.
        skillFieldList = returnedSectionList;
        if (isShowFields) {
            countSkillFields();
        }
    }

    private void loadSkillFields(boolean isShowPage) {
        // Only non-clinical users who have the doctor role and are certified have skill fields;
        // for all others nothing is fetched and showSkillFields is not called from here. The
        // clinical check reads the stored doctor info, not the doctorInfo field.
        if (UserInfoManager.getInstance().getDoctorInfo().isClinical() || !DoctorSession.getInstance().hasDoctorRole() || !DoctorSession.getInstance().isCertified()) {
            return;
        }
        ((PersonalCenterContract3.PersonalSettingsPresenter) presenter).fetchSkillFields(isShowPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here, so every branch below reads extras from
        // data without a null check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == requestGender) {
            String newGender = data.getStringExtra("gender");
            // The new gender is stored and a refresh is posted; the gender label is also set here
            // so it changes before the event arrives.
            doctorInfo.gender = newGender;
            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
            EventPoster.postRefreshBaseInfo();
            TextViewUtils.setTextOrEmpty(tvPersonalGender, StringFormatUtils.genderToLabel(newGender));

        } else if (requestCode == requestTextChange) {
            String newText = data.getStringExtra("changedString");
            String changeType = data.getStringExtra("changeType");
            // changeType is matched without regard to case against the keys used in onCLick; an
            // unknown type changes no field but the doctor info is still stored and a refresh
            // posted.
            if ("brief".equalsIgnoreCase(changeType)) {
                doctorInfo.setBrief(newText);
                TextViewUtils.setTextOrEmpty(tvPersonalProfile, valueOrPlaceholder(newText));
            } else if ("collage".equalsIgnoreCase(changeType)) {
                doctorInfo.setCollage(newText);
                TextViewUtils.setTextOrEmpty(tvPersonalGraduatInstitutions, valueOrPlaceholder(newText));

            } else if ("society".equalsIgnoreCase(changeType)) {
                doctorInfo.setSociety(newText);
                TextViewUtils.setTextOrEmpty(tvPersonalAffiliatSociety, valueOrPlaceholder(newText));

            } else if ("achievementSummary".equalsIgnoreCase(changeType)) {
                doctorInfo.setAchievementSummary(newText);
                TextViewUtils.setTextOrEmpty(tvPersonalAcademiAchievements, valueOrPlaceholder(newText));

            } else if ("experience".equalsIgnoreCase(changeType)) {
                doctorInfo.setExperience(newText);
                TextViewUtils.setTextOrEmpty(tvPersonalExperience, valueOrPlaceholder(newText));

            } else if ("achievement".equalsIgnoreCase(changeType)) {
                doctorInfo.setAchievement(newText);
                TextViewUtils.setTextOrEmpty(tvPersonalRecentResults, valueOrPlaceholder(newText));
            }

            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
            EventPoster.postRefreshBaseInfo();
        } else if (requestCode == requestPreference) {

            String newText = data.getStringExtra("changedString");
            doctorInfo.setPreference(newText);
            TextViewUtils.setTextOrEmpty(tvPersonalInteresSubject, valueOrPlaceholder(newText));
            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
            EventPoster.postRefreshBaseInfo();
        } else if (requestCode == requestLiveAddress) {

            Address address = (Address) data.getSerializableExtra("ADDRESS_EXTRA");
            if (address != null) {
                // The returned address is tagged so showAddresses files it as the live address,
                // and a one-item list leaves the birth address as it was.
                address.setAddressType("LIVE_NOW_ADDRESS");
                List<Address> l = new ArrayList<>();
                l.add(address);
                showAddresses(l);
            }
        } else if (requestCode == requestBirthAddress) {
            Address address = (Address) data.getSerializableExtra("ADDRESS_EXTRA");
            if (address != null) {
                address.setAddressType("BIRTH_ADDRESS");
                List<Address> l = new ArrayList<>();
                l.add(address);
                showAddresses(l);
            }
        } else if (requestCode == 998) {
            // The list is cleared and refilled in place, so the field keeps pointing to the same
            // list object.
            diseases.clear();
            ArrayList<Disease> diseaseArrayList = data.getParcelableArrayListExtra("diseases");
            diseases.addAll(diseaseArrayList);
            String diseasesName = DiseaseTagHelper.joinDiseaseNames(diseases);
            TextViewUtils.setTextOrEmpty(tvPersonalGoodAtDisease, valueOrPlaceholder(diseasesName));
            EventPoster.postRefreshBaseInfo();
        } else if (requestCode == requestSkillField) {
            // Each returned field is reduced to its name and the names become the doctor's skill
            // fields; an empty list shows the select-area prompt instead of an empty row.
            ArrayList<SkillField> list = (ArrayList<SkillField>) data.getSerializableExtra("SETION_LIST");
            ArrayList<String> sectionNameList = new ArrayList<>();
            for (SkillField field : list) {
                sectionNameList.add(field.fieldName);
            }
            doctorInfo.medicalSkillFields = sectionNameList;
            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
            EventPoster.postRefreshBaseInfo();
            String s = StringFormatUtils.joinWithComma(sectionNameList);
            tvPersonalGoodAtField.setText(TextUtils.isEmpty(s) ? getString(R.string.people_center_select_belong_area) : s);

        } else if (requestCode == requestBloodType) {
            String string = data.getStringExtra("RESULT_STRING");
            // The returned blood type is set on personalInfo and shown as it came back, with no
            // placeholder for an empty value.
            personalInfo.bloodType = string;
            mMenuItemBloodType.setText(personalInfo.bloodType);

        } else if (requestCode == requestHeight) {
            String string = data.getStringExtra("RESULT_VALUE");
            personalInfo.height = string;
            // The unit text for height comes from a string resource here, while showPersonalInfo
            // uses the literal " cm".
            mMenuItemHeight.setText(formatValue(personalInfo.height, getString(R.string.people_center_cent)));

        } else if (requestCode == requestWeight) {
            String string = data.getStringExtra("RESULT_VALUE");
            personalInfo.weight = string;
            mMenuItemWeight.setText(formatValue(personalInfo.weight, " kg"));
        }
    }

    private void countSkillFields() {
        if (skillFieldList != null) {
            // Only the size of a fetched list is read; nothing happens when the list is null.
            int valueCount = skillFieldList.size();

        }
    }

    private String formatValue(String value, String unit) {
        // An empty or null value shows the not-entered text without the unit; otherwise the unit
        // is appended as given, e.g. "60" and " kg" give "60 kg".
        return StringFormatUtils.isEmptyOrNull(value)
                ? getString(R.string.people_center_un_input)
                : value + unit;
    }

    private String valueOrPlaceholder(String value) {
        return StringFormatUtils.isEmptyOrNull(value)
                ? getString(R.string.people_center_un_input)
                : value;
    }

    /**
     * Runs on the main thread because showDoctorInfo touches views; every store-and-post in this
     * class comes back here and redraws from UserInfoManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBaseInfoEvent(RefreshBaseInfoEvent event) {
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        showDoctorInfo(doctorInfo);
    }

    @Override
    public void onDestroyView() {
        // The Realm is closed and EventBus unregistered before the views go, so no address lookup
        // or refresh event reaches a torn-down view.
        if (realm != null) {
            realm.close();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
