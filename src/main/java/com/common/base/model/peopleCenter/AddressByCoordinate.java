/*
 * Holds an address split into province, city, district, street and committee levels, each a code
 * and name; boxed codes may be null.
 */
package com.common.base.model.peopleCenter;

public class AddressByCoordinate {
    public Integer cityCode;
    public String cityName;
    public String detailAddress;
    public Integer districtCode;
    public String districtName;
    public Integer provinceCode;
    public String provinceName;
    public Integer streetCode;
    public String streetName;
    public Long committeeCode;
    public String committeeName;
}
