/*
 * Collects a name, ID number and home address (province, city and district, then street, community
 * and detail text) and sends them through the address presenter. initData asks the presenter for
 * the real-name fields and the saved address, and the replies fill the form through
 * showPersonalInfo and showAddress. The city and street pickers write into the shared liveAddress,
 * clearing the levels below whenever a level above changes, and the refresh helpers redraw the
 * labels from it. Submitting disables the button, and later presenter callbacks turn it back on or
 * close the screen.
 */
package com.lorvario.dcloudnx.doctorshow.view.activity;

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
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.CityRealmQuery;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.DialogProgress;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.contract.AddressContract;
import com.lorvario.dcloudnx.doctorshow.presenter.LiveAddressPresenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.picker.StreetPicker;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.HomeDoctorManager;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.CityPickerHelper;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
public class HealthPersonalInfoActivity extends BaseActivity implements AddressContract.AddressView {

    @BindView(com.lorvario.dcloudnx.R.layout.doctor_show_fragment_simple_list)
    EditText     detailContent;
    @BindView(com.lorvario.dcloudnx.R.layout.doctor_show_item_doctor_case_v2)
    EditText     edPersonNumber;
    @BindView(com.lorvario.dcloudnx.R.layout.doctor_show_item_doctor_academic)
    EditText     edName;
    @BindView(R.layout.socialize_share_menu_item)
    TextView     locationContent;
    @BindView(R2.id.tv_submit)
    TextView     tvSubmit;
    @BindView(R2.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R2.id.rl_street)
    RelativeLayout rlStreet;
    @BindView(R2.id.rl_village)
    RelativeLayout rlVillage;
    @BindView(R2.id.rl_detail)
    RelativeLayout rlDetail;

    @BindView(R2.id.street_content)
    TextView     streetContent;
    @BindView(R2.id.village_content)
    TextView     villageContent;

    /**
     * Stays null until initCityPicker runs from initData, so showCityPicker must not be reached
     * before that.
     */
    private CityPickerHelper cityPicker;
    //当前地址
    private LiveAddress      liveAddress = new LiveAddress();
    //用户实名信息
    private PersonalInfo     personalInfo = new PersonalInfo();

    /**
     * createPresenter returns this, and every presenter cast in this class relies on it being an
     * AddressContract.AddressPresenter.
     */
    protected AddressContract.AddressPresenter showGroupEmpty() {
        return new LiveAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_health_personal_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both presenter requests are sent from here, so the form stays empty or in its layout
        // state until the matching show callbacks arrive.
        setDefaultHeadTitle(getString(R.string.common_bind_health_consultant));
        loadPersonalInfo();
        // Builds the city picker; showCityPicker dereferences cityPicker, so this must run
        // before any location click.
        initCityPicker();
        ((AddressContract.AddressPresenter) presenter).loadAddressData();
    }

    /**
     * 请求个人实名信息字段
     */
    private void loadPersonalInfo(){
        // The same four properties are read back in showPersonalInfo: the name, the masked and
        // unmasked ID numbers, and the certification status. The list is passed to the presenter's
        // saveStreets.
        List<String> personalInfoIds=new ArrayList<>();
        personalInfoIds.add("name");
        personalInfoIds.add("idCardNo");
        personalInfoIds.add("idCardNoUnMask");
        personalInfoIds.add("realNameStatus");
        ((AddressContract.AddressPresenter) presenter).saveStreets(personalInfoIds);
    }

    private void initCityPicker() {
        // 城市选择器
        cityPicker = new CityPickerHelper(getContext(), new CityPickerHelper.CityPickerListener() {
            @Override
            public void onCitySelected(CityEvent model) {
                if (model != null) {
                    // Null stored codes become -1, so the first pick after an empty address never
                    // matches and is applied. A repeat of the stored triple returns early, keeping
                    // the chosen street and community.
                    if (toIntOrDefault(liveAddress.provinceCode) == model.princeCityCode &&
                            toIntOrDefault(liveAddress.cityCode) == model.cityCode &&
                            toIntOrDefault(liveAddress.districtCode) == model.districtCode) {
                        // 选中跟原来一样的地址时，不需要更新
                        return;
                    }
                    // 更新地址
                    liveAddress.provinceCode = model.princeCityCode;
                    liveAddress.cityCode = model.cityCode;
                    liveAddress.districtCode = model.districtCode;
                    // 省市区有更改，清除街道和小区的选择
                    liveAddress.streetCode = null;
                    liveAddress.streetName = null;
                    liveAddress.committeeCode = null;
                    liveAddress.committeeName = null;
                    // Uses the names the picker supplies, so no Realm lookup is needed here,
                    // unlike showAddress.
                    showLocation(model.princeCityName, model.cityName, model.districtName);
                    refreshStreetText();
                    refreshVillageText();
                }
            }

            @Override
            public void onReset() {

            }
        });
    }

    /**
     * -1 stands for a missing code and lets the comparison above use plain ints.
     */
    private int toIntOrDefault(Integer value) {
        return null != value ? value : -1;
    }

    @OnClick(R2.id.tv_submit)
    void onClick(View view) {
        // When a field is blank only a toast is shown, and the submit button stays enabled.
        if (!checkInput()) return;
        submit();
    }

    /**
     * Checks the name first and then the ID number, so only the first blank field gets a toast.
     * The address is not checked.
     */
    private Boolean checkInput() {

        if (isBlank(edName.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_name));
            return false;
        }
        if (isBlank(edPersonNumber.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_personal_number));
            return false;
        }
        return true;

    }

    private void submit() {
        // Turned back on only by showSaveResult, showEmptyState, hideEmptyState or the
        // no-community branch of showLoading.
        tvSubmit.setEnabled(false);
        // The detail text field is read only here, trimmed, so edits made after the last
        // showAddress still reach the save.
        if (liveAddress != null)  liveAddress.detailAddress = detailContent.getText().toString().trim();
        //实名认证审核中或者认证通过的状态不需要再保存个人信息，只需要保存地址
        if ("CERTIFIED".equals(personalInfo.getRealNameStatus())  ||  "CERTIFYING".equals(personalInfo.getRealNameStatus())){
            ((AddressContract.AddressPresenter) presenter).saveAddress(liveAddress, "", "");
        }else {
            ((AddressContract.AddressPresenter) presenter).saveAddress(liveAddress, edName.getText().toString(),edPersonNumber.getText().toString());
        }
    }

    @OnClick({R2.id.rl_location, R2.id.rl_street, R2.id.rl_village})
    public void onViewClicked(View view) {

        // One handler serves all three rows, and the view id picks the branch.
        if (view.getId() == R.id.rl_location) {// 选择地址
            showCityPicker();
        } else if (view.getId() == R.id.rl_street) {// 选择街道
            // Streets can only be listed for a district. Without districtCode a hint toast asks
            // for the area first.
            if (liveAddress != null && liveAddress.districtCode != null) {
                ((AddressContract.AddressPresenter) presenter).loadAddressStreets(liveAddress.districtCode);
            } else {
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.case_address_hint));
            }
        } else if (view.getId() == R.id.rl_village) {// 选择小区
            // A community needs a chosen street. streetCode goes to the presenter's deleteAddress,
            // otherwise a hint toast is shown.
            if (liveAddress != null && liveAddress.streetCode != null) {
                ((AddressContract.AddressPresenter) presenter).deleteAddress(liveAddress.streetCode);
            } else {
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.select_street_live_hint));
            }
        }
    }

    private void showCityPicker() {
        // 隐藏键盘
        KeyboardUtils.hideKeyboard(detailContent, getContext());
        // Dismissed before it is reconfigured, so the preselection below takes effect on a fresh
        // show.
        cityPicker.dismissPicker();
        // A non-null districtCode means province and city are set too, because showAddress clears
        // lower codes when a higher one is missing and the picker sets all three together.
        if (liveAddress != null && liveAddress.districtCode != null) {
            cityPicker.setSelectedCodes(liveAddress.provinceCode,
                    liveAddress.cityCode, liveAddress.districtCode);
        } else {
            cityPicker.resetSelection();
        }
        cityPicker.showPicker();
    }

    @Override
    public void showAddress(LiveAddress liveAddress) {
        // A null reply keeps the current address and form unchanged.
        if (liveAddress == null) {
            return;
        }
        // Cascading clear: with province null and city 3, both city and district become null, so
        // the location label only ever shows a complete triple.
        if (liveAddress.provinceCode == null) {
            liveAddress.cityCode = null;
            liveAddress.districtCode = null;
        }
        if (liveAddress.cityCode == null) {
            liveAddress.districtCode = null;
        }
        this.liveAddress = liveAddress;
        if (this.liveAddress.provinceCode != null &&
                this.liveAddress.cityCode != null &&
                this.liveAddress.districtCode != null) {
            // Place names are looked up by code. A missing row gives a null name, which makes
            // showLocation show an empty label.
            Realm realm = Realm.getDefaultInstance();
            City provinceCity = CityRealmQuery.findByPlaceCode(realm, this.liveAddress.provinceCode);
            String province = provinceCity != null ? provinceCity.getPlace_name() : null;
            City cityCity = CityRealmQuery.findByPlaceCode(realm, this.liveAddress.cityCode);
            String city = cityCity != null ? cityCity.getPlace_name() : null;
            City districtCity = CityRealmQuery.findByPlaceCode(realm, this.liveAddress.districtCode);
            String district = districtCity != null ? districtCity.getPlace_name() : null;

            showLocation(province, city, district);
        }
        // Runs whether or not a full triple was found, so street and community labels always match
        // the new liveAddress.
        refreshStreetText();
        refreshVillageText();

        // An empty detail leaves whatever is already in the field.
        if (!TextUtils.isEmpty(this.liveAddress.detailAddress)) {
            detailContent.setText(this.liveAddress.detailAddress);
        }
    }

    @Override
    public void showStreets(List<AddressStreet> streets) {
        // A null or empty list only shows a toast, and no picker opens.
        if (ListUtils.isEmpty(streets)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.street_live_empty_hint));
            return;
        }
        StreetPicker avatarPicker = new StreetPicker(getContext(),
                (ArrayList) streets, new StreetPicker.OnStreetSelectedListener() {
            @Override
            public void onStreetSelected(AddressStreet street) {
                if (street != null) {
                    // The code is narrowed with an int cast before it is stored.
                    liveAddress.streetCode = (int) street.getCode();
                    liveAddress.streetName = street.getName();
                    refreshStreetText();
                    // 选择了新的街道，清空小区
                    liveAddress.committeeCode = null;
                    liveAddress.committeeName = null;
                    refreshVillageText();
                }
            }

            @Override
            public void onCancel() {

            }
        }, SessionStore.getInstance().getString(R.string.people_center_select_street));
        KeyboardUtils.hideKeyboard(detailContent, getContext());
        avatarPicker.show();
        int streetCount = streets.size();
        // Moves the picker to the street chosen before. The first matching code wins, and with no
        // match the picker keeps its own starting position.
        if (liveAddress.streetCode != null) {
            for (int idx = 0; idx < streetCount; idx++) {
                // streetCode is unboxed for the == comparison, so this compares values, not
                // references.
                if (streets.get(idx) != null &&
                        streets.get(idx).getCode() == liveAddress.streetCode) {
                    avatarPicker.showAt(idx);
                    break;
                }
            }
        }
    }

    @Override
    public void showSearchStreets(List<AddressStreet> streets) {
        if (ListUtils.isEmpty(streets)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.village_live_empty_hint));
            return;
        }
        StreetPicker avatarPicker = new StreetPicker(getContext(),
                (ArrayList) streets, new StreetPicker.OnStreetSelectedListener() {
            @Override
            public void onStreetSelected(AddressStreet street) {
                if (street != null) {
                    // Unlike the street code, this code is stored without a cast.
                    liveAddress.committeeCode = street.getCode();
                    liveAddress.committeeName = street.getName();
                    refreshVillageText();
                }
            }

            @Override
            public void onCancel() {

            }
        }, SessionStore.getInstance().getString(R.string.people_center_select_country));
        KeyboardUtils.hideKeyboard(detailContent, getContext());
        avatarPicker.show();
        int streetCount = streets.size();
        // Same preselection as showStreets, matched on committeeCode.
        if (liveAddress.committeeCode != null) {
            for (int idx = 0; idx < streetCount; idx++) {
                if (streets.get(idx) != null &&
                        streets.get(idx).getCode() == liveAddress.committeeCode) {
                    avatarPicker.showAt(idx);
                    break;
                }
            }
        }
    }

    /**
     * Runs as a post-save step. It copies province, city and district into the stored DoctorInfo
     * as strings (null codes stay null), posts ChangeAddressDetailEvent, then either loads the
     * chosen community or finishes through certifyWithDelay.
     */
    @Override
    public void showLoading(boolean showLoading) {
        // 更新地址信息中的省市区数据
        if (liveAddress != null) {
            String provinceCode =liveAddress.provinceCode!=null?String.valueOf(liveAddress.provinceCode):null;
            String cityCode =liveAddress.cityCode!=null?String.valueOf(liveAddress.cityCode):null;
            String districtCode = liveAddress.districtCode!=null?String.valueOf( liveAddress.districtCode):null;

            DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
            doctorInfo.provinceCode = provinceCode;
            doctorInfo.cityCode = cityCode;
            doctorInfo.districtCode = districtCode;
            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
        }
        EventBus.getDefault().post(new ChangeAddressDetailEvent());
        if (liveAddress.committeeCode != null) {
            // The progress dialog shown here is closed by DialogProgress.dismissCurrent in
            // showSaveResult or hideEmptyState.
            DialogProgress.showMessageWithActivity(getContext(), SessionStore.getInstance().getString(R.string.loading), true, this);
            ((AddressContract.AddressPresenter) presenter).loadAddressById(liveAddress.committeeCode);
        } else {
            tvSubmit.setEnabled(true);
            // false is passed as the result, and finish is the callback.
            HomeDoctorManager.getInstance().certifyWithDelay(getContext(), this::finish, false);
        }
    }

    @Override
    public void showPersonalInfo(PersonalInfo realNameStatusEntity) {
        // Stored so that submit later reads this status when it decides whether to send the name
        // and ID.
        this.personalInfo = realNameStatusEntity;
        edName.setText(realNameStatusEntity.getName());

        // A null status leaves both fields in the state set by the layout.
        if (realNameStatusEntity.getRealNameStatus() != null) {
            if (!"CERTIFIED".equals(realNameStatusEntity.getRealNameStatus()) && !"CERTIFYING".equals(realNameStatusEntity.getRealNameStatus())){
                edName.setEnabled(true);
                edPersonNumber.setEnabled(true);
                // Not certified: both fields are editable, and the ID field is filled whenever an
                // unmasked number exists.
                if (realNameStatusEntity.getIdCardNoUnMask() != null){
                    edPersonNumber.setText(realNameStatusEntity.getIdCardNoUnMask());
                }
            }else {
                // Certified or pending: the name is locked, and the ID is locked only when a
                // masked number exists, otherwise it stays editable. For these statuses submit
                // sends empty strings instead of the typed values.
                edName.setEnabled(false);
                if (realNameStatusEntity.getIdCardNo() != null){
                    edPersonNumber.setText(realNameStatusEntity.getIdCardNo());
                    edPersonNumber.setEnabled(false);
                }else {
                    edPersonNumber.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void showSaveResult(Boolean result) {
        // Re-enabled before the delayed callback, whose lambda closes the progress dialog and then
        // finishes the activity.
        tvSubmit.setEnabled(true);

        HomeDoctorManager.getInstance().certifyWithDelay(getContext(), ()-> {
            DialogProgress.dismissCurrent();
            finish();
        }, result);
    }

    @Override
    protected Presenter createPresenter() {
        // The presenter is built by showGroupEmpty, which always gives a new LiveAddressPresenter.
        return showGroupEmpty();
    }

    @Override
    public void showEmptyState() {
        // Only re-enables submit, leaving any progress dialog open.
        tvSubmit.setEnabled(true);
    }

    @Override
    public void hideEmptyState() {
        // Closes the progress dialog opened in showLoading and lets the user submit again.
        DialogProgress.dismissCurrent();
        tvSubmit.setEnabled(true);

    }

    private void showLocation(String province, String city, String district) {

        // All three names are required. If any is null or empty the label is cleared, and
        // otherwise it reads e.g. "A B C" with single spaces.
        String locationString = "";
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
            locationString = province + " " + city + " " + district;
        }

        locationContent.setText(locationString);
        refreshAddressState();
    }

    private void refreshStreetText() {
        // Both the code and the name must be present, so a code without a name shows as empty.
        String streetString = null;
        if (liveAddress.streetCode != null && liveAddress.streetName != null) {
            streetString = liveAddress.streetName;
        }
        TextViewUtils.setTextOrEmpty(streetContent, streetString);
        refreshAddressState();
    }

    private void refreshVillageText() {
        String villageString = null;
        if (liveAddress.committeeCode != null && liveAddress.committeeName != null) {
            villageString = liveAddress.committeeName;
        }
        TextViewUtils.setTextOrEmpty(villageContent, villageString);
        refreshAddressState();
    }

    /**
     * 省市区及街道都已选择时读取小区编码，读取结果未被使用
     */
    private void refreshAddressState() {
        if (liveAddress != null && liveAddress.provinceCode != null &&
                liveAddress.cityCode != null &&
                liveAddress.districtCode != null &&
                liveAddress.streetCode != null) {
            Long committeeCode = liveAddress.committeeCode;
        }
    }

    private boolean isBlank(String cs) {
        // Whitespace-only text such as "  " counts as blank after trimming, and so does null.
        return cs == null || cs.trim().equals("") || cs.length() <= 0;
    }

}
