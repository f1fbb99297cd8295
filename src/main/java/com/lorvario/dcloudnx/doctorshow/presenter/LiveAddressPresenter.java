/*
 * Presenter for the user's current living address. It loads the saved address, can build one from
 * the device location through a reverse-geocoding request, loads street and committee lists for
 * pickers, saves the address together with name and ID number, and checks an address by id. Each
 * server call goes through executeRequest with a BaseSubscriber whose onNext casts the raw result
 * and hands it to the AddressView. The location path is a chain: a fix is stored, location updates
 * are stopped, and the coordinates are then sent to the server.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.base.model.cases.LiveAddress;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.peopleCenter.AddressByCoordinate;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.AddressContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.LocationUtils;

import java.util.List;

public class LiveAddressPresenter extends BasePresenter<AddressContract.AddressView> implements AddressContract.AddressPresenter {

    @Override
    public void loadAddressData() {
        executeRequest(getRequestHelper().getLiveAddress(), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((LiveAddress) o);
            }

            public void onData(LiveAddress liveAddress) {
                // A saved address with no province code counts as absent, so the view is not
                // updated and keeps what it shows.
                if (liveAddress != null && liveAddress.provinceCode != null) {
                    view.showAddress(liveAddress);
                }
            }
        });
    }

    private Location lastLocation;

    private void startLocating() {
        // Only onLocationChanged acts; the status and last-known callbacks are left empty.
        LocationUtils.startLocation(2000L, 100L, new LocationUtils.OnLocationListener() {
            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    lastLocation = location;
                    // Updates stop at the first non-null fix, so one startLocating call leads to
                    // only one reverse-geocoding request.
                    LocationUtils.stopLocation();
                    loadAddressByLocation(location);
                }
            }

            @Override
            public void onLastKnownLocation(Location location) {

            }
        });
    }

    /**
     * 通过经纬度获取详细地址信息
     */
    private void loadAddressByLocation(Location location) {
        // A null location skips the request and reports null to the view, the same outcome as a
        // null server result.
        if (location != null) {
            executeRequest(getRequestHelper().getAddressByCoordinate(location.getLatitude(), location.getLongitude()),
                    new BaseSubscriber(this) {
                        @Override
                        public void onNext(Object o) {
                            onData((AddressByCoordinate) o);
                        }

                        public void onData(AddressByCoordinate coordinate) {
                            if (coordinate != null) {
                                // The coordinate result is copied field by field into a new
                                // LiveAddress, so the view receives the same type that
                                // loadAddressData shows.
                                LiveAddress address = new LiveAddress();
                                address.provinceCode = coordinate.provinceCode;
                                address.cityCode = coordinate.cityCode;
                                address.districtCode = coordinate.districtCode;
                                address.districtCode = coordinate.districtCode;
                                address.streetCode = coordinate.streetCode;
                                address.committeeCode = coordinate.committeeCode;
                                address.detailAddress = coordinate.detailAddress;
                                view.showAddress(address);
                            } else {
                                view.showAddress(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            view.showAddress(null);
        }
    }

    /**
     * 加载街道
     */
    @Override
    public void loadAddressStreets(long id) {
        executeRequest(getRequestHelper().getStreets(id), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((List) o);
            }

            public void onData(List<AddressStreet> addressStreets) {
                view.showStreets(addressStreets);
            }
        });
    }

    @Override
    public void deleteAddress(long address) {
        // Runs getCommittees with the given value and shows the result as search streets.
        executeRequest(getRequestHelper().getCommittees(address), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((List) o);
            }

            public void onData(List<AddressStreet> addressStreets) {
                view.showSearchStreets(addressStreets);
            }
        });
    }

    /**
     * 保存地址信息
     */
    @Override
    public void saveAddress(LiveAddress liveAddress, String name, String idCardNo) {
        // Builds a partial update with only the parts that were given: a null liveAddress leaves
        // the address command unset, and an empty name or ID number leaves that field unset.
        PersonalBaseInfo basicInfo = new PersonalBaseInfo();
        if (liveAddress != null) {
            PersonalBaseInfo.UserAddressCommandBean addressBean = new PersonalBaseInfo.UserAddressCommandBean();
            // The numeric id is sent as a string; e.g. id 57 becomes "57", and a null id gives
            // null.
            addressBean.addressId = liveAddress.id != null ? "" + liveAddress.id : null;
            // An empty detail address is sent as null rather than as an empty string.
            addressBean.detailAddress = (!TextUtils.isEmpty(liveAddress.detailAddress) ? liveAddress.detailAddress : null);
            // Missing region codes are sent as 0 through the unbox helpers, so a null code does
            // not throw on auto-unboxing.
            addressBean.provinceCode = unboxInt(liveAddress.provinceCode);
            addressBean.cityCode = unboxInt(liveAddress.cityCode);
            addressBean.districtCode = unboxInt(liveAddress.districtCode);
            addressBean.streetCode = unboxInt(liveAddress.streetCode);
            addressBean.committeeCode = unboxLong(liveAddress.committeeCode);
            // Marks this address as the current living address.
            addressBean.addressType = "LIVE_NOW_ADDRESS";
            basicInfo.userAddressCommand = addressBean;
        }
        // name and idCardNo must not be null, since equals is called on them directly.
        if (!name.equals("")) {
            basicInfo.name = name;
        }
        if (!idCardNo.equals("")) {
            basicInfo.idCardNo = idCardNo;
        }
        // onNext only turns on the loading state and onError hides the empty state; no result is
        // passed to the view.
        executeRequest(getRequestHelper().updatePersonalBaseInfo(basicInfo), new BaseSubscriber<Object>(this,false) {
            @Override
            public void onNext(Object o) {
                view.showLoading(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideEmptyState();
            }

        });

    }

    /**
     * Maps a null Integer to 0; e.g. null gives 0 and 12 gives 12.
     */
    private int unboxInt(Integer i) {
        if (i == null) {
            return 0;
        }
        return i;
    }

    private long unboxLong(Long l) {
        if (l == null) {
            return 0;
        }
        return l;
    }

    @Override
    public void saveStreets(List<String> uuids) {
        executeRequest(getRequestHelper().getPersonalInfo(uuids), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((PersonalInfo) o);
            }

            public void onData(PersonalInfo personalInfo) {
                view.showPersonalInfo(personalInfo);
            }
        });
    }

    @Override
    public void loadAddressById(Long addressId) {
        // The Boolean reply goes to showSaveResult as it is and may be null; on failure the base
        // error handling runs first, then the view shows its empty state.
        executeRequest(getRequestHelper().checkAddress(addressId), new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object o) {
                onData((Boolean) o);
            }

            public void onData(Boolean aBoolean) {
                view.showSaveResult(aBoolean);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showEmptyState();
            }
        });
    }


}
