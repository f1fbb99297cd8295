/*
 * Serializable address with detail text, street name, type, a long id and four int region codes
 * from province down to street, each with a getter and setter. The codes are primitive ints, so an
 * unset code reads as 0. Callers cannot tell an absent code from a real zero.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class Address implements Serializable {
    public String detailAddress;
    public int districtCode;
    public int provinceCode;
    public int cityCode;
    public long id;
    public int streetCode;
    public String addressType;
    public String streetName;

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public long getId() {
        return id;
    }

    public int getStreetCode() {
        return streetCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getStreetName() {
        return streetName;
    }

    /**
     * Setters assign without any checks, so any combination of codes and names is accepted as
     * given.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setStreetCode(int streetCode) {
        this.streetCode = streetCode;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictCode(int districtCode) {
        this.districtCode = districtCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }
}
