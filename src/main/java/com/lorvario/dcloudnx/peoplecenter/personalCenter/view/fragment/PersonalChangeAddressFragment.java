/*
 * Edits either a birth address or a current-residence address. newInstance packs an optional
 * Address and a type string into the arguments; initView reads them, opens a Realm to look up the
 * district's full name, and picks add or edit mode. The user picks an area through
 * CityPickerHelper, which calls back onCitySelected, then a street through presenter.loadStreets
 * and showStreetPicker, then types the detail. The header's complete button runs saveAddress,
 * which checks the input and makes one of four presenter calls. The presenter answers through
 * onAddressAdded or onAddressUpdated, which hand the address back to the activity and close the
 * fragment.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.CityEvent;
import com.common.base.model.cases.Address;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.support.CityRealmQuery;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.picker.StreetPicker;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.PersonalAddressPresenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget.ClearEditText;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.CityPickerHelper;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改地址信息
 */

public class PersonalChangeAddressFragment extends BaseMvpFragment implements PersonalCenterContract3.AddressView, CityPickerHelper.CityPickerListener {

    /**
     * Key for the Address in both places it travels: the fragment arguments and the result Intent
     * returned to the activity.
     */
    public static final String ADDRESS_EXTRA = "ADDRESS_EXTRA";
    /**
     * Only "TYPE_BIRTH_ADDRESS" is ever compared against this value, so any other type, including
     * null, is handled as the current-residence address.
     */
    private static final String ARGUMENT_TYPE = "ARGUMENT_TYPE";

    @BindView(R2.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R2.id.rl_address_area)
    RelativeLayout rlAddressArea;
    @BindView(R2.id.tv_personal_address_street)
    TextView tvPersonalAddressStreet;
    @BindView(R2.id.rl_personal_address_street)
    RelativeLayout rlPersonalAddressStreet;
    @BindView(R2.id.tv_address_detail)
    ClearEditText tvAddressDetail;
    @BindView(R2.id.act_address)
    LinearLayout actAddress;

    /**
     * Opened in initView and used only to resolve the district's full place name; closed in
     * onDestroyView.
     */
    private Realm realm;

    /**
     * Stays true unless an address arrives in the arguments. It picks save versus update in
     * saveAddress and picks the success message.
     */
    private boolean isAdding = true;
    private String addressType;

    /**
     * Null until the arguments supply one or the first area pick creates one. It is changed in
     * place by onCitySelected, the street picker and saveAddress, and that same object is sent to
     * the presenter.
     */
    Address address;

    private CityPickerHelper addressPicker;

    /**
     * Null means no street is chosen, and saveAddress refuses to continue. It is cleared whenever
     * the area changes, because a street belongs to a single district.
     */
    private AddressStreet selectedStreet;
    /**
     * Text for the area row. In edit mode it comes from the Realm lookup; after a pick it is the
     * picker's three names joined together.
     */
    private String areaName;

    /**
     * Passing a null address opens the form in add mode.
     */
    public static PersonalChangeAddressFragment newInstance(Address address, String addressType) {
        PersonalChangeAddressFragment fragment = new PersonalChangeAddressFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ADDRESS_EXTRA, address);
        arguments.putString(ARGUMENT_TYPE, addressType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected Presenter createPresenter() {
        // Goes through showNextStep, so a subclass can supply a different address presenter.
        return showNextStep();
    }

    protected PersonalCenterContract3.AddressPresenter showNextStep() {
        return new PersonalAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_change_address;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // The fragment must be created through newInstance; without arguments getArguments()
        // returns null and this line throws.
        address = (Address) arguments.getSerializable(ADDRESS_EXTRA);
        addressType = arguments.getString(ARGUMENT_TYPE);
        // Realm.getDefaultInstance hands out a reference-counted instance, and each one must be
        // matched by the close call in onDestroyView.
        realm = Realm.getDefaultInstance();

        if (TextUtils.equals("TYPE_BIRTH_ADDRESS", addressType)) {
            setTitle(getString(R.string.people_center_born_address));
        } else {
            setTitle(getString(R.string.people_center_live_address));
        }


        // Passing this fragment as the listener routes the picker's result to onCitySelected.
        addressPicker = new CityPickerHelper(getContext(), this);

        headLayout.setRightTextClick(getString(R.string.people_center_complete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });


        // An incoming address switches to edit mode, which means update calls and the update
        // success message.
        if (address != null) {
            isAdding = false;
            areaName = CityRealmQuery.getFullPlaceName(realm, address.getDistrictCode());

            // A street is restored only when it has both a name and a non-zero code. A zero code
            // counts as no street, so saving will ask the user to pick one.
            if (address.getStreetName() != null && address.getStreetCode() != 0) {
                selectedStreet = new AddressStreet();
                selectedStreet.setName(address.getStreetName());
                selectedStreet.setCode(address.getStreetCode());
            }
        }
        // Fills the rows from the state set just above.
        showEmpty();
    }

    /**
     * Checks run in this order: area, street, empty detail, then the literal word null. Each
     * failure shows its own toast and stops. For example, a detail of " NULL " trims to "NULL" and
     * is rejected by the last check.
     */
    private void saveAddress() {
        // 保存
        if (address == null || address.getProvinceCode() == 0) {
            ToastUtils.showToast(this.getContext(), getString(R.string.people_center_select_province));
            return;
        }
        if (selectedStreet == null) {
            ToastUtils.showToast(this.getContext(), getString(R.string.people_center_please_select_street));
            return;
        }
        // Trimming makes a detail of only whitespace count as empty.
        String detailAddress = tvAddressDetail.getTextContent().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showToast(this.getContext(), getString(R.string.people_center_select_detail));
            return;
        }
        /*判断内容是否为字符串null*/
        if ("null".equalsIgnoreCase(detailAddress)) {
            ToastUtils.showToast(this.getContext(), getString(R.string.people_center_content_not_null));
            return;
        }
        // setStreetCode takes an int, so the street's code is cast down.
        address.setStreetCode((int) selectedStreet.getCode());
        address.setDetailAddress(tvAddressDetail.getTextContent().toString().trim());


        // The type decides the stored addressType and whether the birth-place or user-address
        // calls are used. isAdding then picks save or update, and update also passes the existing
        // id.
        if (TextUtils.equals("TYPE_BIRTH_ADDRESS", addressType)) {
            address.setAddressType("BIRTH_ADDRESS");
            if (isAdding) {
                ((PersonalCenterContract3.AddressPresenter) presenter).saveBirthPlace(address);
            } else {
                ((PersonalCenterContract3.AddressPresenter) presenter).updateBirthPlace(address.getId(), address);
            }
        } else {
            address.setAddressType("LIVE_NOW_ADDRESS");

            if (isAdding) {
                ((PersonalCenterContract3.AddressPresenter) presenter).saveAddress(address);
            } else {
                ((PersonalCenterContract3.AddressPresenter) presenter).updateUserAddress(address.getId(), address);
            }
        }
    }

    @Override
    public void showEmpty() {
        // The detail field is filled only when an address exists; emptyIfNull shows a missing
        // detail as blank.
        if (address != null) {
            setTextOrPlaceholder(tvAddressArea, areaName, getString(R.string.people_center_select_province));
            setTextOrPlaceholder(tvPersonalAddressStreet, address.getStreetName(), getString(R.string.people_center_please_select_street));
            tvAddressDetail.setEditText(StringFormatUtils.emptyIfNull(address.getDetailAddress()));
        } else {
            setTextOrPlaceholder(tvAddressArea, null, getString(R.string.people_center_select_province));
            setTextOrPlaceholder(tvPersonalAddressStreet, null, getString(R.string.people_center_please_select_street));
        }
    }

    /**
     * A non-empty text is shown in the deep gray color; a null or empty text shows the placeholder
     * in mid gray, so the color tells whether a value is set. Nothing happens if the view or the
     * placeholder is null.
     */
    private void setTextOrPlaceholder(TextView textView, String text, String placeholder) {
        if (textView != null && placeholder != null) {
            if (text != null && text.length() != 0) {
                textView.setText(text);
                textView.setTextColor(getResources().getColor(R.color.common_font_deep_gray));
            } else {
                textView.setText(placeholder);
                textView.setTextColor(getResources().getColor(R.color.common_font_mid_gray));
            }
        }
    }

    /**
     * Required by the view contract; there is nothing to reset here.
     */
    @Override
    public void onReset() {

    }

    @OnClick({R2.id.rl_address_area, R2.id.rl_personal_address_street})
    public void onClick(View view) {
        // The area row opens the city picker at the current selection. The street row asks the
        // presenter for the district's streets, and the list comes back through showStreetPicker.
        int id = view.getId();
        if (id == R.id.rl_address_area) {
            // Hides the keyboard so it does not cover the picker.
            KeyboardUtils.hideKeyboard(tvAddressDetail.getmEditText(), getContext());
            // 选择所在地区

            addressPicker.dismissPicker();
            // The picker opens on the saved province, city and district when a district is known;
            // otherwise it starts from its default position.
            if (address != null && address.getDistrictCode() != 0) {
                addressPicker.setSelectedCodes(address.getProvinceCode(), address.getCityCode(), address.getDistrictCode());
            } else {
                addressPicker.resetSelection();
            }
            addressPicker.showPicker();
        } else if (id == R.id.rl_personal_address_street) {
            // 选择街道

            if (address == null || address.getProvinceCode() == 0) {
                ToastUtils.showToast(getContext(), getString(R.string.people_center_select_province));
                return;
            }
            ((PersonalCenterContract3.AddressPresenter) presenter).loadStreets(address.getDistrictCode());
        }
    }

    /**
     * Posts the saved address on the default EventBus so subscribers can refresh. It shows an add
     * or update toast based on isAdding, returns the address with RESULT_OK and closes the
     * fragment.
     */
    @Override
    public void onAddressAdded(Address address) {
        EventBus.getDefault().post(address);
        ToastUtils.showSuccessToast(this, isAdding ? getString(R.string.people_center_add_success) : getString(R.string.people_center_update_success));
        Intent intent = new Intent();
        intent.putExtra(ADDRESS_EXTRA, address);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }

    /**
     * Creates the address on the first pick in add mode. Fields change only when at least one of
     * the three codes differs. For example, picking the same district again keeps the chosen
     * street, while picking another district in the same city clears it.
     */
    @Override
    public void onCitySelected(CityEvent cityEvent) {
        if (cityEvent != null) {
            if (address == null) {
                address = new Address();
            }
            if (address.getProvinceCode() != cityEvent.princeCityCode || address.getCityCode() != cityEvent.cityCode ||
                    address.getDistrictCode() != cityEvent.districtCode) {
                address.setCityCode(cityEvent.cityCode);
                address.setProvinceCode(cityEvent.princeCityCode);
                address.setDistrictCode(cityEvent.districtCode);
                // The three names are joined with no separator.
                areaName = cityEvent.princeCityName + cityEvent.cityName + cityEvent.districtName;
                tvAddressArea.setText(TextUtils.isEmpty(areaName) ? getString(R.string.people_center_select_province) : areaName);
                tvAddressArea.setTextColor(getResources().getColor(R.color.common_font_deep_gray));


                // Clearing the street here forces a new street choice before saving, because the
                // old one belongs to the previous district.
                selectedStreet = null;
                tvPersonalAddressStreet.setText(getString(R.string.people_center_please_select_street));
                tvPersonalAddressStreet.setTextColor(getResources().getColor(R.color.common_font_mid_gray));
            }
        }
    }

    /**
     * A choice updates selectedStreet, the street row and the address's street name together;
     * cancel leaves all three unchanged.
     */
    @Override
    public void showStreetPicker(ArrayList<AddressStreet> streets) {
        StreetPicker streetPicker = new StreetPicker(getContext(),
                streets, new StreetPicker.OnStreetSelectedListener() {

            @Override
            public void onStreetSelected(AddressStreet street) {
                selectedStreet = street;
                // A null street is shown and stored as an empty name, never as null.
                String name = "";
                if (selectedStreet != null) {
                    name = selectedStreet.getName();
                }
                tvPersonalAddressStreet.setText(name);
                address.setStreetName(name);
                tvPersonalAddressStreet.setTextColor(getResources().getColor(R.color.common_font_deep_gray));
            }

            @Override
            public void onCancel() {
            }

        });
        KeyboardUtils.hideKeyboard(tvAddressDetail.getmEditText(), getContext());

        streetPicker.show();
        // After opening, the picker scrolls to the entry whose code matches the current street.
        // Null entries are skipped and the first match wins; if nothing matches, the picker keeps
        // its default position. For example, a current street at index 3 gives showAt(3).
        int length = streets.size();
        if (selectedStreet != null) {
            for (int i = 0; i < length; i++) {
                if (streets.get(i) != null && streets.get(i).getCode() == selectedStreet.getCode()) {
                    streetPicker.showAt(i);
                    return;
                }
            }
        }
    }

    /**
     * Same result handling as onAddressAdded, but nothing is posted on the EventBus.
     */
    @Override
    public void onAddressUpdated(Address address) {
        ToastUtils.showSuccessToast(this, isAdding ? getString(R.string.people_center_add_success) : getString(R.string.people_center_update_success));
        Intent intent = new Intent();
        intent.putExtra(ADDRESS_EXTRA, address);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }

    @Override
    public void onDestroyView() {
        // The Realm is closed before super.onDestroyView.
        if (realm != null) {
            realm.close();
        }
        super.onDestroyView();
    }
}
