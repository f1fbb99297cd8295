/*
 * Loads, fills in and saves the user's live address. loadLiveAddress shows the stored address when
 * it has a province code. Otherwise it falls back to the device location: it asks LocationUtils
 * for a fix, caches the fix in the location field, and then turns the coordinates into region
 * codes through the request helper. Street and committee lists are fetched by parent code, and
 * saveLiveAddress packs the address into a PersonalBaseInfo update.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.base.model.cases.LiveAddress;
import com.common.base.model.peopleCenter.AddressByCoordinate;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.LiveAddressContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.LocationUtils;

import java.util.List;

public class LiveAddressPresenter extends BasePresenter<LiveAddressContract.View2> implements LiveAddressContract.Presenter {
    /**
     * Holds the first fix the listener delivers, so a later loadLiveAddress skips a new location
     * request. It stays null until a non-null location arrives.
     */
    private Location location;

    @Override
    public void loadLiveAddress() {
        executeRequest(getRequestHelper().getLiveAddress(), new BaseSubscriber<LiveAddress>(this) {
            @Override
            public void onNext(LiveAddress liveAddress) {
                onAddressLoaded(liveAddress);
            }

            private void onAddressLoaded(LiveAddress liveAddress) {
                // A province code is taken as the sign that an address exists; an address without
                // one is treated like no address and goes down the location path.
                if(liveAddress!=null && liveAddress.provinceCode!=null){
                    view.showLiveAddress(liveAddress);
                } else{
                    // No stored address: derive one from the device location
                    if(location==null){
                        requestLocation();
                    } else{
                        requestAddress(location);
                    }
                }
            }
        });
    }

    private void requestLocation() {
        // The listener stays registered until the first non-null location. Until then, this path
        // sends nothing to the view.
        LocationUtils.register(2000L, 100L, new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    // Writes to the presenter's field, not to the listener parameter of the same
                    // name, so later loads reuse the fix.
                    LiveAddressPresenter.this.location = location;
                    // Unregistering right after the first fix keeps further updates from starting
                    // a second address lookup.
                    LocationUtils.unregister();

                    requestAddress(location);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onLastKnownLocation(Location location) {

            }
        });
    }

    private void requestAddress(Location location) {
        // With no location the view still gets a callback, with null.
        if(location!=null){
            executeRequest(getRequestHelper().getAddressByCoordinate(location.getLatitude(), location.getLongitude()), new BaseSubscriber<AddressByCoordinate>(this) {
                @Override
                public void onNext(AddressByCoordinate addressByCoordinate) {
                    onCoordinateLoaded(addressByCoordinate);
                }

                private void onCoordinateLoaded(AddressByCoordinate addressByCoordinate) {
                   if(addressByCoordinate!=null){
                       // The new LiveAddress gets no id, so if it is saved later, saveLiveAddress
                       // sends a null addressId.
                       LiveAddress liveAddress = new LiveAddress();
                       liveAddress.provinceCode = addressByCoordinate.provinceCode;
                       liveAddress.cityCode = addressByCoordinate.cityCode;
                       liveAddress.districtCode = addressByCoordinate.districtCode;
                       liveAddress.districtCode = addressByCoordinate.districtCode;
                       liveAddress.streetCode = addressByCoordinate.streetCode;
                       liveAddress.committeeCode = addressByCoordinate.committeeCode;
                       liveAddress.detailAddress = addressByCoordinate.detailAddress;

                       view.showLiveAddress(liveAddress);
                   } else{
                       // A null lookup result still reaches the view, as null.
                       view.showLiveAddress(null);
                   }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else{
            view.showLiveAddress(null);
        }
    }

    @Override
    public void loadStreets(long provinceCode) {
        executeRequest(getRequestHelper().getStreets(provinceCode), new BaseSubscriber<List<AddressStreet>>(this) {
            @Override
            public void onNext(List<AddressStreet> addressStreets) {
                onStreetsLoaded(addressStreets);
            }

            private void onStreetsLoaded(List<AddressStreet> addressStreets) {
                view.showStreets(addressStreets);
            }
        });
    }

    @Override
    public void loadCommittees(long streetCode) {
        executeRequest(getRequestHelper().getCommittees(streetCode), new BaseSubscriber<List<AddressStreet>>(this) {
            @Override
            public void onNext(List<AddressStreet> addressStreets) {
                onCommitteesLoaded(addressStreets);
            }

            private void onCommitteesLoaded(List<AddressStreet> addressStreets) {
                view.showCommittees(addressStreets);
            }
        });
    }

    @Override
    public void saveLiveAddress(LiveAddress liveAddress) {
        // The request is sent even when liveAddress is null, and in that case it carries no
        // userAddressCommand.
        PersonalBaseInfo request = new PersonalBaseInfo();

        if(liveAddress!=null){
            PersonalBaseInfo.UserAddressCommandBean bean = new PersonalBaseInfo.UserAddressCommandBean();
            // A numeric id is sent as a string, for example 42 becomes "42"; a missing id stays
            // null.
            bean.addressId = liveAddress.id!=null ? ""+liveAddress.id : null;
            // Null or empty detail text is sent as null, never as an empty string.
            bean.detailAddress = TextUtils.isEmpty(liveAddress.detailAddress)? null : liveAddress.detailAddress;
            // Missing codes become 0 through toInt and toLong, so a null committeeCode is sent as 0.
            bean.provinceCode = toInt(liveAddress.provinceCode);
            bean.cityCode = toInt(liveAddress.cityCode);
            bean.districtCode = toInt(liveAddress.districtCode);
            bean.streetCode = toInt(liveAddress.streetCode);
            bean.committeeCode = toLong(liveAddress.committeeCode);
            // The type string marks this address as the live one inside the shared base-info
            // update.
            bean.addressType = "LIVE_NOW_ADDRESS";
            request.userAddressCommand = bean;
        }

        // Only success reaches the view; onSaveResult(false) is never called here, and errors are
        // left to BaseSubscriber.
        executeRequest(getRequestHelper().updatePersonalBaseInfo(request), new BaseSubscriber<Object>(this, false){
            @Override
            public void onNext(Object o) {
                view.onSaveResult(true);
            }
        });
    }

    /**
     * Unboxes with 0 as the default, for example toInt(null) is 0 and toInt(7) is 7; toLong does
     * the same for long values.
     */
    private int toInt(Integer value) {
        return value==null ? 0 : value;
    }

    private long toLong(Long value) {
        return value==null ? 0L : value;
    }
}
