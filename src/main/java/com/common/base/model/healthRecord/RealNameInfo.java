/*
 * Holds identity details: ID card number, user id, age with unit, name, gender and a gender label.
 * Setters let callers fill each field, and the Parcelable methods copy all seven across Android
 * component boundaries. The Parcel constructor must read in exactly the order writeToParcel
 * writes, with age read through readInt to match writeInt. Otherwise later fields shift and come
 * back wrong.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class RealNameInfo implements Parcelable {
    private String idCardNo;
    private String userId;
    private int age;
    private String name;
    private String genderLabel;
    private String ageUnit;
    private String gender;

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getUserId() {
        return userId;
    }

    public int getAge() {
        return age;
    }

    public String getName() {
        return name;
    }

    public String getGenderLabel() {
        return genderLabel;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getGender() {
        return gender;
    }

    /**
     * age is a primitive int, so an age that was never set goes into the parcel as 0.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderLabel(String genderLabel) {
        this.genderLabel = genderLabel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealNameInfo() {
    }

    /**
     * Order is idCardNo, userId, age, name, genderLabel, ageUnit, gender; any new field must take
     * the same position in writeToParcel.
     */
    protected RealNameInfo(Parcel in) {
        this.idCardNo = in.readString();
        this.userId = in.readString();
        this.age = in.readInt();
        this.name = in.readString();
        this.genderLabel = in.readString();
        this.ageUnit = in.readString();
        this.gender = in.readString();
    }

    /**
     * flags is ignored and every field is written unconditionally; writeString records null
     * strings so that readString returns null for them again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idCardNo);
        dest.writeString(this.userId);
        dest.writeInt(this.age);
        dest.writeString(this.name);
        dest.writeString(this.genderLabel);
        dest.writeString(this.ageUnit);
        dest.writeString(this.gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to unparcel; createFromParcel delegates to the Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<RealNameInfo> CREATOR = new Creator<RealNameInfo>() {
        @Override
        public RealNameInfo createFromParcel(Parcel source) {
            return new RealNameInfo(source);
        }

        @Override
        public RealNameInfo[] newArray(int size) {
            return new RealNameInfo[size];
        }
    };

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
