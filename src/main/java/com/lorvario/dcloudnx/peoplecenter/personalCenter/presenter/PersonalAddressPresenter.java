/*
 * Handles address edits in the personal center: adding an address, updating the user address or
 * the birthplace, and loading the streets of a district. The update and birthplace calls copy the
 * address fields into a UserAddressCommandBean inside an otherwise new PersonalBaseInfo and send
 * it through the general base-info update. On success the view gets back the caller's own Address
 * object, not data from the reply; saveAddress first copies the new id onto it.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.cases.Address;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.router.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PersonalAddressPresenter extends BasePresenter<PersonalCenterContract3.AddressView> implements PersonalCenterContract3.AddressPresenter {


    @Override
    public void saveAddress(Address address) {
        executeRequest(getRequestHelper().addAddress(address), new BaseSubscriber<Address>(this){

            @Override
            public void onNext(Address address1) {
                // A null reply leaves the address without a new id, but the view is still told it
                // was added.
                if(address1!=null){
                    long id = address1.getId();
                    // Changes the caller's object, so anything holding a reference to it sees the
                    // id from the reply.
                    address.setId(id);
                }
                view.onAddressAdded(address);
            }
        });
    }

    @Override
    public void updateUserAddress(long addressId,Address address) {
        PersonalBaseInfo personalBaseInfo = new PersonalBaseInfo();
        PersonalBaseInfo.UserAddressCommandBean userAddressCommandBean = new PersonalBaseInfo.UserAddressCommandBean();
        // Sent as a decimal string; for example, 42 becomes "42".
        userAddressCommandBean.addressId = addressId+"";
        userAddressCommandBean.detailAddress = address.getDetailAddress();
        userAddressCommandBean.provinceCode = address.getProvinceCode();
        userAddressCommandBean.cityCode = address.getCityCode();
        userAddressCommandBean.districtCode = address.getDistrictCode();
        userAddressCommandBean.streetCode = address.getStreetCode();
        userAddressCommandBean.addressType = address.getAddressType();
        // This is the only field set on the new PersonalBaseInfo, so the update carries just the
        // address command.
        personalBaseInfo.userAddressCommand = userAddressCommandBean;
        executeRequest(getRequestHelper().updatePersonalBaseInfo(personalBaseInfo), new BaseSubscriber<Object>(this, false){
            @Override
            public void onNext(Object o) {
                // Reports the input address, not the reply.
                view.onAddressUpdated(address);
            }
        });
    }

    @Override
    public void loadStreets(int districtId) {
        executeRequest(getRequestHelper().getAddressStreets(districtId), new BaseSubscriber<List<AddressStreet>>(this){
            @Override
            public void onNext(List<AddressStreet> addressStreets) {
                handleStreets(addressStreets);
            }

            private void handleStreets(List<AddressStreet> addressStreets) {
                // The cast needs the reply list to be an ArrayList, since the view's street picker
                // takes one.
                view.showStreetPicker((ArrayList<AddressStreet>) addressStreets);
            }
        });
    }

    @Override
    public void updateBirthPlace(long addressId, Address address) {
        PersonalBaseInfo personalBaseInfo = new PersonalBaseInfo();
        PersonalBaseInfo.UserAddressCommandBean userAddressCommandBean = new PersonalBaseInfo.UserAddressCommandBean();
        userAddressCommandBean.addressId = addressId+"";
        userAddressCommandBean.detailAddress = address.getDetailAddress();
        userAddressCommandBean.provinceCode = address.getProvinceCode();
        userAddressCommandBean.cityCode = address.getCityCode();
        userAddressCommandBean.districtCode = address.getDistrictCode();
        userAddressCommandBean.streetCode = address.getStreetCode();
        userAddressCommandBean.addressType = address.getAddressType();
        // Same bean as in updateUserAddress, but placed in birthPlace instead of
        // userAddressCommand.
        personalBaseInfo.birthPlace = userAddressCommandBean;
        executeRequest(getRequestHelper().updatePersonalBaseInfo(personalBaseInfo), new BaseSubscriber<Object>(this, false){
            @Override
            public void onNext(Object o) {
                // Birthplace updates report through the same onAddressUpdated callback as
                // user-address updates.
                view.onAddressUpdated(address);
            }
        });
    }

    @Override
    public void saveBirthPlace(Address address) {
        PersonalBaseInfo personalBaseInfo = new PersonalBaseInfo();
        PersonalBaseInfo.UserAddressCommandBean userAddressCommandBean = new PersonalBaseInfo.UserAddressCommandBean();
        // Unlike updateBirthPlace, this leaves the bean's addressId unset.
        userAddressCommandBean.detailAddress = address.getDetailAddress();
        userAddressCommandBean.provinceCode = address.getProvinceCode();
        userAddressCommandBean.cityCode = address.getCityCode();
        userAddressCommandBean.districtCode = address.getDistrictCode();
        userAddressCommandBean.streetCode = address.getStreetCode();
        userAddressCommandBean.addressType = address.getAddressType();
        personalBaseInfo.birthPlace = userAddressCommandBean;
        executeRequest(getRequestHelper().updatePersonalBaseInfo(personalBaseInfo), new BaseSubscriber<Object>(this, false){
            @Override
            public void onNext(Object o) {
                view.onAddressUpdated(address);
            }
        });
    }
}
