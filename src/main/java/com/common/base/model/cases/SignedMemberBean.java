/*
 * Holds one signed member's profile and region codes as public fields, and moves it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor share one field
 * order, which puts detailAddress last although it is declared first. CREATOR rebuilds instances
 * from that stream.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:已签约成员
 */
public class SignedMemberBean implements Parcelable {
    public String detailAddress;
    public String userId;//用户id
    public String name;
    public String age;
    public String ageUnit;
    public String gender;
    public String headImg;
    public long treatyId;
    //区
    public int districtCode;
    //市
    public int cityCode;
    //省
    public int provinceCode;
    public String profession;
    /**
     * A selection flag kept with the member data; it is parcelled as one byte, 1 for true and 0
     * for false.
     */
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.age);
        dest.writeString(this.ageUnit);
        dest.writeString(this.gender);
        dest.writeString(this.headImg);
        dest.writeLong(this.treatyId);
        dest.writeInt(this.districtCode);
        dest.writeInt(this.cityCode);
        dest.writeInt(this.provinceCode);
        dest.writeString(this.profession);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.detailAddress);
    }

    public SignedMemberBean() {
    }

    protected SignedMemberBean(Parcel in) {
        this.userId = in.readString();
        this.name = in.readString();
        this.age = in.readString();
        this.ageUnit = in.readString();
        this.gender = in.readString();
        this.headImg = in.readString();
        this.treatyId = in.readLong();
        this.districtCode = in.readInt();
        this.cityCode = in.readInt();
        this.provinceCode = in.readInt();
        this.profession = in.readString();
        this.isSelected = in.readByte() != 0;
        this.detailAddress = in.readString();
    }

    public static final Creator<SignedMemberBean> CREATOR = new Creator<SignedMemberBean>() {
        @Override
        public SignedMemberBean createFromParcel(Parcel source) {
            return new SignedMemberBean(source);
        }

        @Override
        public SignedMemberBean[] newArray(int size) {
            return new SignedMemberBean[size];
        }
    };
}
