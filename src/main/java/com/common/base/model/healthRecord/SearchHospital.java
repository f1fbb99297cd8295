/*
 * Parcelable hospital record with id, name, address, three region codes and three region names.
 * The code setters take ints and store their decimal text through String.valueOf, so the codes are
 * kept, returned and parcelled as strings. writeToParcel and the Parcel constructor walk the nine
 * fields in one fixed order.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchHospital implements Parcelable {
    private String id;
    private String name;
    private String address;
    private String districtCode;
    private String cityCode;
    private String provinceCode;
    private String province;
    private String city;
    private String area;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns text even though the setter takes an int; the value is null until set, and a caller
     * that needs a number must parse it.
     */
    public String getDistrictCode() {
        return districtCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the int's plain decimal form: 310 becomes "310" and -1 becomes "-1". The three code
     * setters accept only ints, so a code can never be set from a string except through the Parcel
     * constructor.
     */
    public void setDistrictCode(int districtCode) {
        this.districtCode = String.valueOf(districtCode);
    }

    public void setCityCode(int cityCode) {
        this.cityCode = String.valueOf(cityCode);
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = String.valueOf(provinceCode);
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public SearchHospital() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, address, then district, city and
     * province codes, then the province, city and area names.
     */
    protected SearchHospital(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.districtCode = in.readString();
        this.cityCode = in.readString();
        this.provinceCode = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
    }

    /**
     * flags is unused; all nine strings are written, nulls included, and each comes back in the
     * same slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.districtCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.provinceCode);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to unparcel; newArray allocates an array of nulls.
     */
    public static final Creator<SearchHospital> CREATOR = new Creator<SearchHospital>() {
        @Override
        public SearchHospital createFromParcel(Parcel source) {
            return new SearchHospital(source);
        }

        @Override
        public SearchHospital[] newArray(int size) {
            return new SearchHospital[size];
        }
    };
}
