/*
 * Edits the user's residential address as a chain of levels: province, city and district, then
 * street, then committee, plus an optional free-text detail. The intent flag "isCertify" picks the
 * title and whether the detail row is shown. Once location permission is granted, the presenter
 * loads the stored address and returns it through showLiveAddress. Street and committee lists are
 * also fetched through the presenter and come back in showStreets and showCommittees, which open a
 * StreetPicker. Picking a level clears every level below it, and each display refresh recomputes
 * whether Save is enabled. onSaveResult either opens the certification screen or updates the
 * cached DoctorInfo and posts ChangeAddressDetailEvent, then closes the screen.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;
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
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.CityRealmQuery;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.LiveAddressContract;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.LiveAddressPresenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.picker.StreetPicker;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.CityPickerHelper;
import com.gavin.permission.PermissionCallbackAdapter;
import com.gavin.permission.PermissionUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑居住地
 */

public class LiveAddressEditActivity extends BaseActivity implements LiveAddressContract.View2 {

    /**
     * Rows and value views are filled in by the view binding class; only the location, street and
     * village rows route clicks to onViewClicked.
     */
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
     * Starts as an empty address and is replaced by the object passed to showLiveAddress; the
     * picker listeners read this field each time, so they always edit the current instance.
     */
    private LiveAddress liveAddress = new LiveAddress();
    /**
     * Created once in initCityPicker and reused each time the location row is tapped.
     */
    private CityPickerHelper addressPicker;
    /**
     * Read from the intent; it picks the title, hides the detail row, and on save sends the user
     * to certification instead of updating the cached DoctorInfo.
     */
    private boolean isCertify;

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    protected Presenter createPresenter() {
        // Subclasses can override showGroupEmpty to supply another LiveAddressContract.Presenter;
        // the presenter is cast to that interface wherever it is called.
        return showGroupEmpty();
    }

    protected LiveAddressContract.Presenter showGroupEmpty() {
        return new LiveAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_live_address_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isCertify = getIntent().getBooleanExtra("isCertify", false);
        String hint;
        if (isCertify) {
            hint = SessionStore.getInstance().getString(R.string.live_address_title_select_committee);
            // The detail field is still read in saveAddress, so any detail that showLiveAddress
            // put into it is saved again unchanged.
            rlDetail.setVisibility(View.GONE);
        } else {
            rlDetail.setVisibility(View.VISIBLE);
            hint = SessionStore.getInstance().getString(R.string.live_address_title_input_address);
        }
        setDefaultHeadTitle(hint);
        headLayout.setRightTextClick(SessionStore.getInstance().getString(R.string.common_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
        // Save starts disabled; updateSaveButtonState enables it only after all five codes are
        // set.
        headLayout.setRightBlueButtonClickable(false);
        initCityPicker();
        // Loading the stored address waits for location permission; if it is denied, nothing is
        // loaded and the form starts blank.
        PermissionUtils.requestLocationPermissions(this, new PermissionCallbackAdapter() {
            @Override
            public void onGranted() {
                ((LiveAddressContract.Presenter) presenter).loadLiveAddress();
            }
        });
    }

    private void initCityPicker() {
        addressPicker = new CityPickerHelper(getContext(), new CityPickerHelper.CityPickerListener() {
            @Override
            public void onCitySelected(CityEvent cityEvent) {
                // Acts only when at least one of the three codes changes. Null stored codes
                // compare as -1, so a blank address takes the first pick. Example: stored
                // 11/1101/110101 and the same pick changes nothing, while picking district 110102
                // clears the street and committee.
                if (cityEvent != null) {
                    if (toIntOrNegativeOne(liveAddress.provinceCode) != cityEvent.princeCityCode ||
                            toIntOrNegativeOne(liveAddress.cityCode) != cityEvent.cityCode ||
                            toIntOrNegativeOne(liveAddress.districtCode) != cityEvent.districtCode) {
                        // Street and committee belong to the old district, so they are nulled and
                        // their rows cleared, which disables Save until they are picked again.
                        liveAddress.provinceCode = cityEvent.princeCityCode;
                        liveAddress.cityCode = cityEvent.cityCode;
                        liveAddress.districtCode = cityEvent.districtCode;
                        liveAddress.streetCode = null;
                        liveAddress.streetName = null;
                        liveAddress.committeeCode = null;
                        liveAddress.committeeName = null;
                        setLocationText(cityEvent.princeCityName, cityEvent.cityName, cityEvent.districtName);
                        showStreet();
                        showCommittee();
                    }
                }
            }

            @Override
            public void onReset() {

            }
        });
    }

    /**
     * Maps null to -1 so the comparisons never unbox a null Integer; for example null gives -1 and
     * 5 gives 5.
     */
    private int toIntOrNegativeOne(Integer value) {
        return value != null ? value : -1;
    }

    private void saveAddress() {
        if (liveAddress == null) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.case_address_hint));
            return;
        }
        // The detail is trimmed and copied in just before saving; it is not part of the Save
        // check, so an empty detail is allowed.
        liveAddress.detailAddress = detailContent.getText().toString().trim();
        ((LiveAddressContract.Presenter) presenter).saveLiveAddress(liveAddress);
    }

    @OnClick({R2.id.rl_location, R2.id.rl_street, R2.id.rl_village})
    public void onViewClicked(View view) {
        // Each lower level needs the one above it: streets need a districtCode, committees need a
        // streetCode, and otherwise a hint toast is shown. Results arrive asynchronously in
        // showStreets or showCommittees.
        int i = view.getId();
        if (i == R.id.rl_location) {
            showGroupEmptyPicker();
            return;
        }
        if (i == R.id.rl_street) {
            if (liveAddress == null || liveAddress.districtCode == null) {
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.case_address_hint));
                return;
            }
            ((LiveAddressContract.Presenter) presenter).loadStreets(liveAddress.districtCode);
            return;
        }
        if (i == R.id.rl_village) {
            if (liveAddress == null || liveAddress.streetCode == null) {
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.select_street_live_hint));
                return;
            }
            ((LiveAddressContract.Presenter) presenter).loadCommittees(liveAddress.streetCode);
        }
    }

    private void showGroupEmptyPicker() {
        // Hides the keyboard and closes any open picker, then selects the current region if a
        // district is known and otherwise resets the selection.
        KeyboardUtils.hideKeyboard(detailContent, getContext());
        addressPicker.dismissPicker();
        if (liveAddress != null && liveAddress.districtCode != null) {
            addressPicker.setSelectedCodes(liveAddress.provinceCode, liveAddress.cityCode, liveAddress.districtCode);
        } else {
            addressPicker.resetSelection();
        }
        addressPicker.showPicker();
    }

    @Override
    public void showLiveAddress(LiveAddress liveAddress) {
        // Normalizes partial regions: a missing province drops the city and district, and a
        // missing city drops the district. Example: province 11, city null, district 110101 ends
        // with district null, so Save stays disabled.
        if (liveAddress == null) return;
        if (liveAddress.provinceCode == null) {
            liveAddress.cityCode = null;
            liveAddress.districtCode = null;
        }
        if (liveAddress.cityCode == null) {
            liveAddress.districtCode = null;
        }
        // Replaces the working address; all later picker edits change this object.
        this.liveAddress = liveAddress;
        String provinceName = null;
        String cityName = null;
        String districtName = null;
        if (this.liveAddress.provinceCode != null && this.liveAddress.cityCode != null && this.liveAddress.districtCode != null) {
            // Names are looked up by code in the local Realm city table; a missing entry leaves
            // its name null, and setLocationText then shows empty text. The row text changes only
            // when all three codes are present.
            Realm defaultInstance = Realm.getDefaultInstance();
            City city = CityRealmQuery.findByPlaceCode(defaultInstance, this.liveAddress.provinceCode);
            if (city != null) {
                provinceName = city.getPlace_name();
            }
            city = CityRealmQuery.findByPlaceCode(defaultInstance, this.liveAddress.cityCode);
            if (city != null) {
                cityName = city.getPlace_name();
            }
            city = CityRealmQuery.findByPlaceCode(defaultInstance, this.liveAddress.districtCode);
            if (city != null) {
                districtName = city.getPlace_name();
            }
            setLocationText(provinceName, cityName, districtName);
        }
        // These run even when the location branch is skipped, so the Save state always reflects
        // the loaded codes.
        showStreet();
        showCommittee();
        // The detail is overwritten only when it is non-empty, so an empty stored detail keeps the
        // text already in the field.
        if (!TextUtils.isEmpty(liveAddress.detailAddress)) {
            detailContent.setText(liveAddress.detailAddress);
        }
    }

    @Override
    public void showStreets(List<AddressStreet> sts) {
        // A null or empty list shows a toast and opens no picker.
        if (ListUtils.isEmpty(sts)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.street_live_empty_hint));
            return;
        }
        // Requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<AddressStreet> streets = (ArrayList<AddressStreet>) sts;
        StreetPicker streetPicker = new StreetPicker(getContext(), streets, new StreetPicker.OnStreetSelectedListener() {
            @Override
            public void onStreetSelected(AddressStreet streetEvent) {
                if (streetEvent != null) {
                    // The code is narrowed to int for the Integer field. The committee is cleared
                    // because committees belong to one street.
                    liveAddress.streetCode = (int) streetEvent.getCode();
                    liveAddress.streetName = streetEvent.getName();
                    showStreet();
                    liveAddress.committeeCode = null;
                    liveAddress.committeeName = null;
                    showCommittee();
                }
            }

            @Override
            public void onCancel() {

            }
        }, SessionStore.getInstance().getString(R.string.people_center_select_street));
        // After the picker is shown it scrolls to the currently selected street if it appears in
        // the list; null entries are skipped, and with no match the picker keeps its default
        // position.
        KeyboardUtils.hideKeyboard(detailContent, getContext());
        streetPicker.show();
        int size = streets.size();
        if (liveAddress.streetCode != null) {
            for (int i = 0; i < size; i++) {
                if (streets.get(i) == null) continue;
                if (streets.get(i).getCode() == liveAddress.streetCode) {
                    streetPicker.showAt(i);
                    return;
                }
            }
        }
    }

    @Override
    public void showCommittees(List<AddressStreet> streets1) {
        if (ListUtils.isEmpty(streets1)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.village_live_empty_hint));
            return;
        }
        ArrayList<AddressStreet> streets = (ArrayList<AddressStreet>) streets1;
        StreetPicker streetPicker = new StreetPicker(getContext(), streets, new StreetPicker.OnStreetSelectedListener() {
            @Override
            public void onStreetSelected(AddressStreet streetEvent) {
                if (streetEvent != null) {
                    // Picking a committee does not change any other level; showCommittee then
                    // refreshes the row and the Save state.
                    liveAddress.committeeCode = streetEvent.getCode();
                    liveAddress.committeeName = streetEvent.getName();
                    showCommittee();
                }
            }

            @Override
            public void onCancel() {

            }
        }, SessionStore.getInstance().getString(R.string.people_center_select_country));
        KeyboardUtils.hideKeyboard(detailContent, getContext());
        streetPicker.show();
        int size = streets.size();
        if (liveAddress.committeeCode != null) {
            for (int i = 0; i < size; i++) {
                if (streets.get(i) == null) continue;
                if (streets.get(i).getCode() == liveAddress.committeeCode) {
                    streetPicker.showAt(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onSaveResult(boolean success) {
        // In certify mode the screen goes on to basic-info certification. Otherwise the region
        // codes are stored as strings in the cached DoctorInfo (for example district 110101
        // becomes "110101", and null stays null), street and committee are not copied, and
        // listeners are told through ChangeAddressDetailEvent. The screen closes in both cases.
        if (isCertify) {
            RouterHelper.getRouter().openBasicInfoCertify(getContext(), false);
        } else {
            if (liveAddress != null) {
                String provinceCode = null;
                String cityCode = null;
                String districtCode = null;

                if (liveAddress.provinceCode != null) {
                    provinceCode = String.valueOf(liveAddress.provinceCode);
                }
                if (liveAddress.cityCode != null) {
                    cityCode = String.valueOf(liveAddress.cityCode);
                }
                if (liveAddress.districtCode != null) {
                    districtCode = String.valueOf(liveAddress.districtCode);
                }
                DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
                doctorInfo.provinceCode = provinceCode;
                doctorInfo.cityCode = cityCode;
                doctorInfo.districtCode = districtCode;
                UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
            }
            EventBus.getDefault().post(new ChangeAddressDetailEvent());
        }
        finish();
    }

    private void setLocationText(String provinceName, String cityName, String districtName) {
        // Text is set only when all three names are non-empty, joined by single spaces, e.g. "A B
        // C"; otherwise the row is cleared.
        String result = "";

        if (!TextUtils.isEmpty(provinceName)
                && !TextUtils.isEmpty(cityName)
                && !TextUtils.isEmpty(districtName)) {
            result = provinceName + " "
                    + cityName + " "
                    + districtName;
        }

        locationContent.setText(result);
        updateSaveButtonState();
    }

    private void showStreet() {
        String streetName = null;

        // The street is shown only when both its code and name are set; otherwise null is passed
        // and the row is cleared.
        if (liveAddress.streetCode != null && liveAddress.streetName != null) {
            streetName = liveAddress.streetName;
        }

        TextViewUtils.setTextOrEmpty(streetContent, streetName);
        updateSaveButtonState();
    }

    private void showCommittee() {
        String committeeName = null;

        if (liveAddress.committeeCode != null && liveAddress.committeeName != null) {
            committeeName = liveAddress.committeeName;
        }

        TextViewUtils.setTextOrEmpty(villageContent, committeeName);
        updateSaveButtonState();
    }

    /**
     * 用于判断保存按钮是否可点
     */
    private void updateSaveButtonState() {
        // Save is enabled only when province, city, district, street and committee codes are all
        // non-null; the detail text is not required.
        boolean enabled = liveAddress != null
                && liveAddress.provinceCode != null
                && liveAddress.cityCode != null
                && liveAddress.districtCode != null
                && liveAddress.streetCode != null
                && liveAddress.committeeCode != null;

        headLayout.setRightBlueButtonClickable(enabled);
    }

}
