/*
 * Declares the address screen's contract. A presenter typed to AddressView loads, saves and
 * deletes a live address and saves its streets. The view receives the address, two street lists,
 * personal info, a save result, and loading and empty-state toggles.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.cases.LiveAddress;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface AddressContract {

    interface AddressPresenter extends Presenter<AddressView> {
        void loadAddressData();
        void loadAddressStreets(long id);
        void deleteAddress(long address);
        void saveAddress(LiveAddress liveAddress, String name, String idCardNo);
        void saveStreets(List<String> uuids);
        /**
         * Takes a boxed Long, so null compiles here, unlike the primitive long parameters of
         * loadAddressStreets and deleteAddress.
         */
        void loadAddressById(Long addressId);
    }

    interface AddressView extends BaseView {
        void showAddress(LiveAddress liveAddress);
        void showStreets(List<AddressStreet> streets);
        void showSearchStreets(List<AddressStreet> streets);
        void showLoading(boolean showLoading);
        void showPersonalInfo(PersonalInfo realNameStatusEntity);
        void showSaveResult(Boolean result);
        void showEmptyState();
        void hideEmptyState();
    }
}
