/*
 * Declares the live-address contract. The presenter loads the stored address, loads the streets
 * and committees under a parent id, and saves an address. The view receives each list and a save
 * result.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.cases.LiveAddress;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface LiveAddressContract {

    interface View2 extends BaseView {
        void showLiveAddress(LiveAddress liveAddress);
        void showStreets(List<AddressStreet> streets);
        void onSaveResult(boolean isSuccess);
        void showCommittees(List<AddressStreet> committees);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        /**
         * Takes no id, so the address it loads is chosen by the request itself.
         */
        void loadLiveAddress();

        void loadStreets(long parentId);

        void saveLiveAddress(LiveAddress liveAddress);

        void loadCommittees(long parentId);
    }
}
