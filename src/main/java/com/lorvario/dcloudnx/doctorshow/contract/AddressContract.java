package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.cases.LiveAddress;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface AddressContract {

    interface AddressPresenter extends Presenter<AddressView> {
        void setProvinceList(List<String> provinceList);

        void saveAddress(LiveAddress liveAddress, String provinceCode, String townCode);

        /**
         * 获取目前地址
         */
        void getCurrentAddress();

        /**
         * 获取省、市
         */
        void getProvincesAndCities(Long parentId);

        /**
         * 获取街道
         */
        void getStreets(long savePresetProvinceId);

        /**
         * The province/city lookup takes a boxed Long that may be null. The street and town
         * lookups take a primitive long, so a null id cannot be passed to them.
         */
        void getTowns(long prePareGetTownid);
    }

    /**
     * showAddressValid takes a Boolean, so the view must allow for null as a third state.
     */
    interface AddressView extends BaseView {
        /**
         * 获取省、市
         */
        void showProvincesAndCities(List<AddressStreet> addressStreetList);

        /**
         * 获取当前地址
         */
        void showAddressValid(Boolean addressIsValid);

        void showLiveAddress(LiveAddress liveAddress);

        void showPersonalInfo(PersonalInfo personalInfo);

        void showStreets(List<AddressStreet> addressStreetList);

        void onAddressSaved();

        /**
         * 隐藏按钮
         */

        void hideButton();

        /**
         * 显示按钮
         *
         * @param haveInitLocation
         */
        void showButton(boolean haveInitLocation);
    }
}
