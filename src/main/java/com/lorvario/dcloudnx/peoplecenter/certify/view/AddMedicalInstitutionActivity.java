/*
 * Collects a hospital's area, street address and name, validates them, and posts them as a
 * HospitalAddressEvent on the default EventBus before closing. initData may prefill the form from
 * a SearchHospital extra. CityPickerHelper reports the chosen area through onCitySelected, which
 * updates both the shown text and the event's name and code fields. The single addressEvent
 * instance is filled step by step by these paths and by the submit click, and onDestroy closes the
 * picker's Realm.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.CityEvent;
import com.common.base.event.HospitalAddressEvent;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.CityPickerHelper;

import org.greenrobot.eventbus.EventBus;

public class AddMedicalInstitutionActivity extends BaseActivity implements CityPickerHelper.CityPickerListener {
    private CityPickerHelper addressPicker;
    /**
     * Joined province, city and district text. Null or empty means no area has been chosen yet,
     * and submit is blocked.
     */
    private String areaText;
    /**
     * Built up across the prefill, the picker callback and submit; this same instance is the one
     * that gets posted.
     */
    private HospitalAddressEvent addressEvent;

    @BindView(R2.id.xi_head)
    XItemHeadLayout xiHead;
    @BindView(R2.id.tv_area_show)
    TextView tvAreaShow;
    @BindView(R2.id.img_area)
    ImageView imgArea;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R2.id.tv_address_text)
    TextView tvAddressText;
    @BindView(R2.id.tv_address)
    EditText tvAddress;
    @BindView(R2.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R2.id.tv_medical_name_text)
    TextView tvMedicalNameText;
    @BindView(R2.id.tv_medical_name)
    EditText tvMedicalName;
    @BindView(R2.id.rl_medical_name)
    RelativeLayout rlMedicalName;
    @BindView(R2.id.tv_check)
    Button tvCheck;

    private SearchHospital searchHospital;


    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_add_medical_institution;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Optional; when it is absent the form starts empty.
        searchHospital = getIntent().getParcelableExtra("searchHospital");
        setDefaultHeadTitle(getString(R.string.people_center_add_hospital));
        addressPicker = new CityPickerHelper(this, this);
        addressEvent = new HospitalAddressEvent();

        if (searchHospital != null) {
            // The parts are joined with no separator: province "P", city "C" and area "D" give
            // "PCD".
            areaText = searchHospital.getProvince() + searchHospital.getCity() + searchHospital.getArea();
            // Only names are copied from the prefill; the code fields stay unset until the user
            // picks an area in the picker.
            addressEvent.cityName = searchHospital.getCity();
            addressEvent.princeCityName = searchHospital.getProvince();
            addressEvent.districtName = searchHospital.getArea();
            TextViewUtils.setTextOrEmpty(tvArea, areaText);
            TextViewUtils.setTextOrEmpty(tvAddress, searchHospital.getAddress());
            TextViewUtils.setTextOrEmpty(tvMedicalName, searchHospital.getName());
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @OnClick({R2.id.rl_area, R2.id.tv_check})
    void onClick(View view) {
        int view_id = view.getId();
        if (view_id == R.id.rl_area) {
            addressPicker.dismissPicker();
            addressPicker.showPicker();
        } else if (view_id == R.id.tv_check) {
            String address = tvAddress.getText().toString().trim();
            String medicalName = tvMedicalName.getText().toString().trim();
            // Checks run in form order and stop at the first failure, so one tap shows at most one
            // toast. Address and name are trimmed, so whitespace-only input counts as empty.
            if (TextUtils.isEmpty(areaText)) {
                ToastUtils.showToast(getContext(), getString(R.string.people_center_please_select_area));
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast(getContext(), getString(R.string.people_center_please_input_detail_address));
                return;
            }
            if (TextUtils.isEmpty(medicalName)) {
                ToastUtils.showToast(getContext(), getString(R.string.people_center_please_input_hospital_name));
                return;
            }
            // Only after all three checks pass are the address and name copied in, the event
            // posted and the screen closed. The area fields come from the prefill or from the last
            // picker selection.
            addressEvent.address = address;
            addressEvent.hospitalName = medicalName;
            EventBus.getDefault().post(addressEvent);
            finish();
        }
    }


    @Override
    public void onReset() {

    }

    @Override
    public void onCitySelected(CityEvent addressEvent) {
        // Joined with no separator, as in the prefill. The parameter shadows the field, so the
        // lines below use an explicit this.
        areaText = addressEvent.princeCityName + addressEvent.cityName + addressEvent.districtName;
        tvArea.setText(areaText);
        // Codes and names are both copied so that the posted event matches the text shown in
        // tvArea.
        this.addressEvent.cityCode = addressEvent.cityCode;
        this.addressEvent.districtCode = addressEvent.districtCode;
        this.addressEvent.princeCityCode = addressEvent.princeCityCode;

        this.addressEvent.cityName = addressEvent.cityName;
        this.addressEvent.princeCityName = addressEvent.princeCityName;
        this.addressEvent.districtName = addressEvent.districtName;
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData has created the picker.
        if (addressPicker != null) {
            addressPicker.closeRealm();
        }

        super.onDestroy();
    }
}
