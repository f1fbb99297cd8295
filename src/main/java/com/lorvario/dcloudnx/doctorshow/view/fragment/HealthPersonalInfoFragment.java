/*
 * Lets the user build a living address in layers and hands it to the presenter to save. The layers
 * are province, city and district from a city picker, then a street, then a committee from lists
 * the presenter supplies. All state sits in the one liveAddress object. Each picker callback
 * writes into it, clears the layers below the one that changed and refreshes the row texts. Every
 * refresh recomputes whether the header save button is clickable. The presenter reports back
 * through the AddressView callbacks: showAddress fills the form, showStreets and showSearchStreets
 * open pickers, and showLoading stores the codes, posts an event and closes the page.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.ChangeAddressDetailEvent;
import com.common.base.event.CityEvent;
import com.common.base.model.City;
import com.common.base.model.cases.LiveAddress;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.CityRealmQuery;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.contract.AddressContract;
import com.lorvario.dcloudnx.doctorshow.presenter.LiveAddressPresenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.picker.StreetPicker;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.CityPickerHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * presenter, headLayout, setTitle and finishFragment come from BaseMvpFragment. The presenter is
 * cast to AddressContract.AddressPresenter wherever it is used.
 */
public class HealthPersonalInfoFragment extends BaseMvpFragment implements AddressContract.AddressView {

    @BindView(R2.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R2.id.rl_street)
    RelativeLayout rlStreet;
    @BindView(R2.id.rl_village)
    RelativeLayout rlVillage;
    @BindView(R2.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R2.id.location_content)
    TextView locationContent;
    @BindView(R2.id.street_content)
    TextView streetContent;
    @BindView(R2.id.village_content)
    TextView villageContent;
    @BindView(R2.id.detail_content)
    EditText detailContent;

    /**
     * Built in initCityPicker during initView, so showCityPicker only works after initView has
     * run.
     */
    private CityPickerHelper cityPicker;
    /**
     * Starts empty and is replaced by the object passed to showAddress; every later picker writes
     * into whichever object is current.
     */
    private LiveAddress liveAddress = new LiveAddress();
    /**
     * When true, the detail row is hidden, a committee title is used and showLoading opens the
     * home doctor page instead of storing codes.
     */
    private boolean isCommittee;

    @Override
    protected Presenter createPresenter() {
        // Whatever showNextStep returns becomes the presenter, so an override must still return an
        // AddressContract.AddressPresenter or the casts in this class fail.
        return showNextStep();
    }

    public static HealthPersonalInfoFragment newInstance() {
        return new HealthPersonalInfoFragment();
    }
    protected AddressContract.AddressPresenter showNextStep() {
        return new LiveAddressPresenter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_health_personal_info;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.common_bind_health_consultant));
        // Set to false on every initView, so the else branch runs: the detail row is shown and the
        // input-address title replaces the title set just above.
        isCommittee = false;
        String title;
        if (isCommittee) {
            title = SessionStore.getInstance().getString(R.string.live_address_title_select_committee);
            rlDetail.setVisibility(View.GONE);
        } else {
            rlDetail.setVisibility(View.VISIBLE);
            title = SessionStore.getInstance().getString(R.string.live_address_title_input_address);
        }
        setTitle(title);
        headLayout.setRightTextClick(SessionStore.getInstance().getString(R.string.common_save), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // 保存地址
                saveAddress();
            }
        });
        // Starts disabled; updateSaveButton turns it on once all five codes are set.
        headLayout.setRightBlueButtonClickable(false);
        initCityPicker();
        ((AddressContract.AddressPresenter) presenter).loadAddressData();
    }

    private void initCityPicker() {
        cityPicker = new CityPickerHelper(getContext(), new CityPickerHelper.CityPickerListener() {
            @Override
            public void onCitySelected(CityEvent event) {
                if (event != null) {
                    // Null codes become -1 so they can be compared with the event's codes without
                    // unboxing a null.
                    int currentPrinceCityId = intValueOrMinusOne(liveAddress.provinceCode);
                    int currentCityId = intValueOrMinusOne(liveAddress.cityCode);
                    int currentDistinctId = intValueOrMinusOne(liveAddress.districtCode);

                    // Example: stored 11/1101/110101 and the picker returns 11/1101/110101, so it
                    // returns here and the chosen street and committee are kept.
                    if (currentPrinceCityId == event.princeCityCode && currentCityId == event.cityCode && currentDistinctId == event.districtCode) {
                        // 未修改，不往下执行
                        return;
                    }
                    liveAddress.provinceCode = event.princeCityCode;
                    liveAddress.cityCode = event.cityCode;
                    liveAddress.districtCode = event.districtCode;

                    // A different district makes the old street and committee invalid, so both are
                    // cleared and the save button goes off until they are picked again.
                    liveAddress.streetCode = null;
                    liveAddress.streetName = null;
                    liveAddress.committeeCode = null;
                    liveAddress.committeeName = null;
                    setLocationText(event.princeCityName, event.cityName, event.districtName);
                    showStreet();
                    refreshCommitteeText();
                }
            }

            @Override
            public void onReset() {
            }
        });
    }

    private int intValueOrMinusOne(Integer integer) {
        if (integer != null) {
            return integer;
        }
        return -1;
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // With no address object a hint toast is shown and nothing is sent.
        if (liveAddress == null) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.case_address_hint));
            return;
        }
        // The typed detail is read only here, trimmed, just before the save request; the two other
        // arguments are passed as empty strings.
        liveAddress.detailAddress = detailContent.getText().toString().trim();
        ((AddressContract.AddressPresenter) presenter).saveAddress(liveAddress, "", "");
    }

    @Override
    public void showPersonalInfo(PersonalInfo personalInfo) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void showSaveResult(Boolean saveResult) {

    }

    @OnClick({R2.id.rl_location, R2.id.rl_street, R2.id.rl_village})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The location row always opens the picker, the street row needs a district, and the
        // village row needs a street.
        if (i == R.id.rl_location) {
            showCityPicker();

        } else if (i == R.id.rl_street) {
            // Street lists are requested by district code, so a district must be chosen first.
            if (liveAddress != null && liveAddress.districtCode != null) {
                ((AddressContract.AddressPresenter) presenter).loadAddressStreets(liveAddress.districtCode);
            } else {
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.case_address_hint));
            }

        } else if (i == R.id.rl_village) {
            // Needs a chosen street; without one a toast asks the user to select a street.
            if (liveAddress != null && liveAddress.streetCode != null) {
                ((AddressContract.AddressPresenter) presenter).deleteAddress(liveAddress.streetCode);
            } else {
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.select_street_live_hint));
            }

        }
    }

    private void showCityPicker() {
        // Hide the keyboard so it doesn't cover the picker. A shown picker is closed before every show.
        KeyboardUtils.hideSoftInput(detailContent, getContext());
        cityPicker.dismissPicker();
        // Preselects the stored codes only when a district is known; otherwise the picker starts
        // from a reset selection.
        if (liveAddress != null && liveAddress.districtCode != null) {
            cityPicker.setSelectedCodes(liveAddress.provinceCode, liveAddress.cityCode, liveAddress.districtCode);
        } else {
            cityPicker.resetSelection();
        }
        cityPicker.showPicker();
    }

    /**
     * 显示地址相关的视图
     *
     * @param liveAddress liveAddress
     */
    @Override
    public void showAddress(LiveAddress liveAddress) {
        // A null result leaves the current address and texts unchanged.
        if (liveAddress == null) {
            return;
        }
        // Lower levels are cleared when a higher one is missing. Example: province null and city
        // 1101 gives city and district null; province 11, city null and district 110101 gives
        // district null.
        if (liveAddress.provinceCode == null) {
            // 省未设置，同时清空市和区
            liveAddress.cityCode = null;
            liveAddress.districtCode = null;
        }
        if (liveAddress.cityCode == null) {
            liveAddress.districtCode = null;
        }
        // Later picker callbacks mutate this object, so it is the one saved.
        this.liveAddress = liveAddress;
        // Names are looked up only when all three codes are set; a code with no Realm record
        // yields a null name and setLocationText then shows an empty row.
        if (this.liveAddress.provinceCode != null && this.liveAddress.cityCode != null && this.liveAddress.districtCode != null) {
            Realm realm = Realm.getDefaultInstance();
            String princeName = null;
            City city = CityRealmQuery.findByPlaceCode(realm, this.liveAddress.provinceCode);
            if (city != null) {
                princeName = city.getPlace_name();
            }
            // 市
            String cityName = null;
            city = CityRealmQuery.findByPlaceCode(realm, this.liveAddress.cityCode);
            if (city != null) {
                cityName = city.getPlace_name();
            }
            // 区
            String districtName = null;
            city = CityRealmQuery.findByPlaceCode(realm, this.liveAddress.districtCode);
            if (city != null) {
                districtName = city.getPlace_name();
            }
            // Closed once the three lookups have copied the names out.
            realm.close();

            setLocationText(princeName, cityName, districtName);
        }
        // Runs even without a full location, so the street and committee rows and the save button
        // always reflect the loaded object.
        showStreet();
        refreshCommitteeText();

        // An empty detail keeps whatever the EditText already holds.
        if (!TextUtils.isEmpty(this.liveAddress.detailAddress)) {
            detailContent.setText(this.liveAddress.detailAddress);
        }
    }

    @Override
    public void showStreets(final List<AddressStreet> streetList) {
        // An empty or null list shows a toast and opens no picker.
        if (ListUtils.isEmpty(streetList)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.street_live_empty_hint));
            return;
        }
        // The cast requires an ArrayList; any other List type throws ClassCastException here.
        StreetPicker streetPicker = new StreetPicker(getContext(), (ArrayList<AddressStreet>) streetList, new StreetPicker.OnStreetSelectedListener() {
            @Override
            public void onStreetSelected(AddressStreet street) {
                if (street != null) {
                    // The code is narrowed with an int cast. Choosing a street clears the
                    // committee, because committees belong to a street.
                    liveAddress.streetCode = (int) street.getCode();
                    liveAddress.streetName = street.getName();
                    showStreet();
                    liveAddress.committeeCode = null;
                    liveAddress.committeeName = null;
                    refreshCommitteeText();
                }
            }

            @Override
            public void onCancel() {
            }
        }, SessionStore.getInstance().getString(R.string.people_center_select_street));

        KeyboardUtils.hideSoftInput(detailContent, getContext());
        streetPicker.show();

        int streetSize = streetList.size();
        // Scrolls to the stored street after showing. Example: codes 101, 102, 103 with stored 102
        // gives showAt(1); no match leaves the picker at its default.
        if (liveAddress.streetCode != null) {
            for (int i = 0; i < streetSize; i++) {
                AddressStreet streetItem = streetList.get(i);
                if (streetItem != null && streetItem.getCode() == liveAddress.streetCode) {
                    streetPicker.showAt(i);
                    break;
                }
            }
        }
    }

    @Override
    public void showSearchStreets(final List<AddressStreet> streetList) {
        if (ListUtils.isEmpty(streetList)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.village_live_empty_hint));
            return;
        }
        StreetPicker streetPicker = new StreetPicker(getContext(), (ArrayList<AddressStreet>) streetList, new StreetPicker.OnStreetSelectedListener() {
            @Override
            public void onStreetSelected(AddressStreet street) {
                if (street != null) {
                    // Only the committee changes here; the street and location stay as they are.
                    liveAddress.committeeCode = street.getCode();
                    liveAddress.committeeName = street.getName();
                    refreshCommitteeText();
                }
            }

            @Override
            public void onCancel() {
            }
        }, SessionStore.getInstance().getString(R.string.people_center_select_country));
        KeyboardUtils.hideSoftInput(detailContent, getContext());
        streetPicker.show();

        int committeeSize = streetList.size();
        // Same preselection as for streets, matched on the stored committee code.
        if (liveAddress.committeeCode != null) {
            for (int i = 0; i < committeeSize; i++) {
                AddressStreet streetItem = streetList.get(i);
                if (streetItem != null && streetItem.getCode() == liveAddress.committeeCode) {
                    streetPicker.showAt(i);
                    break;
                }
            }
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // On the else path, null codes stay null and others become strings, so provinceCode 11 is
        // stored as "11". The updated doctor info is saved and ChangeAddressDetailEvent is posted
        // even when liveAddress is null.
        if (isCommittee) {
            RouterHelper.getRouter().openHomeDoctor(getContext(), false);
        } else {
            if (liveAddress != null) {
                String province = null;
                if (liveAddress.provinceCode != null) {
                    province = String.valueOf(liveAddress.provinceCode);
                }

                String city = null;
                if (liveAddress.cityCode != null) {
                    city = String.valueOf(liveAddress.cityCode);
                }

                String district = null;
                if (liveAddress.districtCode != null) {
                    district = String.valueOf(liveAddress.districtCode);
                }

                DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
                doctorInfo.provinceCode = province;
                doctorInfo.cityCode = city;
                doctorInfo.districtCode = district;
                UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);

            }
            EventBus.getDefault().post(new ChangeAddressDetailEvent());
        }

        // Both branches end by closing this fragment.
        finishFragment();
    }

    /**
     * All three names must be non-empty. Example: "A", "B", "C" gives "A B C"; any empty name
     * blanks the row.
     */
    private void setLocationText(String princeName, String cityName, String districtName) {
        String str = "";
        if (!TextUtils.isEmpty(princeName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(districtName)) {
            str = princeName + " " + cityName + " " + districtName;
        }
        locationContent.setText(str);
        updateSaveButton();
    }

    /**
     * A name is shown only when both the street code and name are set; otherwise the row is
     * emptied.
     */
    private void showStreet() {
        String streetName = null;
        if (liveAddress.streetCode != null && liveAddress.streetName != null) {
            streetName = liveAddress.streetName;
        }
        TextViewUtils.setTextOrEmpty(streetContent, streetName);
        updateSaveButton();
    }

    /**
     * Same rule as showStreet, applied to the committee code and name.
     */
    private void refreshCommitteeText() {
        String residentsName = null;
        if (liveAddress.committeeCode != null && liveAddress.committeeName != null) {
            residentsName = liveAddress.committeeName;
        }
        TextViewUtils.setTextOrEmpty(villageContent, residentsName);
        updateSaveButton();
    }

    /**
     * Enabled only when province, city, district, street and committee codes are all non-null; the
     * detail text is not required.
     */
    private void updateSaveButton() {
        boolean isEnable = false;
        if (liveAddress != null) {
            isEnable = liveAddress.provinceCode != null && liveAddress.cityCode != null && liveAddress.districtCode != null
                    && liveAddress.streetCode != null && liveAddress.committeeCode != null;
        }
        headLayout.setRightBlueButtonClickable(isEnable);
    }
}
