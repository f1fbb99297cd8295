/*
 * A personal profile record that can be passed between Android components as a Parcel.
 * writeToParcel writes its fields and the Parcel constructor reads them back in one fixed order;
 * the nested address type does the same for the two address fields, which travel through
 * writeParcelable. The static CREATOR objects let the framework rebuild instances. A Parcel
 * carries no field names, so read order and write order in each class must stay identical.
 */
package com.common.base.model.peopleCenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PersonalBaseInfo implements Parcelable {
    public String profileImage;
    public String gender;
    public String brief;
    public String society;
    public String college;
    public String preference;
    public String achievementSummary;
    public String experience;
    public String achievement;
    public List<String> skilledDiseases;
    public List<String> medicalSkillFields;
    public String birthDate;
    public String bloodType;
    public String height;
    public String weight;
    public String educationDegree;
    public String vocation;
    public String annualIncome;
    public String marriageState;
    public String sonNum;
    public String daughterNum;
    public String fatherAgeWhenDelivery;
    public String motherAgeWhenDelivery;
    public String brothersAndSistersNum;
    public String orderInFamily;
    public String name;
    public String idCardNo;
    public UserAddressCommandBean userAddressCommand;
    public UserAddressCommandBean birthPlace;

    public String jobTitle;

    /**
     * No-argument constructor for building an empty record; every field starts null.
     */
    public PersonalBaseInfo() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; moving, adding or dropping a
     * read here without the matching write shifts every later value into the wrong field.
     */
    protected PersonalBaseInfo(Parcel in) {
        profileImage = in.readString();
        gender = in.readString();
        brief = in.readString();
        society = in.readString();
        college = in.readString();
        preference = in.readString();
        achievementSummary = in.readString();
        experience = in.readString();
        achievement = in.readString();
        // createStringArrayList is the read-side partner of writeStringList in writeToParcel.
        skilledDiseases = in.createStringArrayList();
        medicalSkillFields = in.createStringArrayList();
        birthDate = in.readString();
        bloodType = in.readString();
        height = in.readString();
        weight = in.readString();
        educationDegree = in.readString();
        vocation = in.readString();
        // jobTitle is read between vocation and annualIncome, matching the write order rather than
        // the declaration order above.
        jobTitle = in.readString();
        annualIncome = in.readString();
        marriageState = in.readString();
        sonNum = in.readString();
        daughterNum = in.readString();
        fatherAgeWhenDelivery = in.readString();
        motherAgeWhenDelivery = in.readString();
        brothersAndSistersNum = in.readString();
        orderInFamily = in.readString();
        name = in.readString();
        idCardNo = in.readString();
        // readParcelable uses the nested class's loader to resolve UserAddressCommandBean from the
        // class name that writeParcelable stored ahead of the data.
        userAddressCommand = in.readParcelable(UserAddressCommandBean.class.getClassLoader());
        birthPlace = in.readParcelable(UserAddressCommandBean.class.getClassLoader());
    }

    /**
     * The framework looks up this static field by name to rebuild objects; createFromParcel hands
     * the Parcel to the protected constructor, and newArray only allocates.
     */
    public static final Creator<PersonalBaseInfo> CREATOR = new Creator<PersonalBaseInfo>() {
        @Override
        public PersonalBaseInfo createFromParcel(Parcel in) {
            return new PersonalBaseInfo(in);
        }

        @Override
        public PersonalBaseInfo[] newArray(int size) {
            return new PersonalBaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor: strings, the two string lists, more
     * strings with jobTitle after vocation, then the two addresses.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileImage);
        dest.writeString(gender);
        dest.writeString(brief);
        dest.writeString(society);
        dest.writeString(college);
        dest.writeString(preference);
        dest.writeString(achievementSummary);
        dest.writeString(experience);
        dest.writeString(achievement);
        dest.writeStringList(skilledDiseases);
        dest.writeStringList(medicalSkillFields);
        dest.writeString(birthDate);
        dest.writeString(bloodType);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(educationDegree);
        dest.writeString(vocation);
        dest.writeString(jobTitle);
        dest.writeString(annualIncome);
        dest.writeString(marriageState);
        dest.writeString(sonNum);
        dest.writeString(daughterNum);
        dest.writeString(fatherAgeWhenDelivery);
        dest.writeString(motherAgeWhenDelivery);
        dest.writeString(brothersAndSistersNum);
        dest.writeString(orderInFamily);
        dest.writeString(name);
        dest.writeString(idCardNo);
        // flags are passed through so the nested address is written with the same flags.
        dest.writeParcelable(userAddressCommand, flags);
        dest.writeParcelable(birthPlace, flags);
    }

    /**
     * Address with five numeric region codes, an id, a detail text, a position and a type; it
     * parcels itself so PersonalBaseInfo can nest it.
     */
    public static class UserAddressCommandBean implements Parcelable {
        public String addressId;
        public String addressType;
        /**
         * Codes are primitive long, so an absent code is 0 rather than null.
         */
        public long cityCode;
        public long committeeCode;
        public String detailAddress;
        public long districtCode;
        public String position;
        public long provinceCode;
        public long streetCode;

        public UserAddressCommandBean() {

        }

        /**
         * Read order is addressId, detailAddress, the five codes from province down to committee,
         * then position and addressType; it differs from the declaration order and must match
         * writeToParcel below.
         */
        protected UserAddressCommandBean(Parcel in) {
            addressId = in.readString();
            detailAddress = in.readString();
            provinceCode = in.readLong();
            cityCode = in.readLong();
            districtCode = in.readLong();
            streetCode = in.readLong();
            committeeCode = in.readLong();
            position = in.readString();
            addressType = in.readString();
        }

        /**
         * Rebuilds an address through the Parcel constructor; readParcelable in the outer class
         * reaches it through this field.
         */
        public static final Creator<UserAddressCommandBean> CREATOR = new Creator<UserAddressCommandBean>() {
            @Override
            public UserAddressCommandBean createFromParcel(Parcel in) {
                return new UserAddressCommandBean(in);
            }

            @Override
            public UserAddressCommandBean[] newArray(int size) {
                return new UserAddressCommandBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the read order of the constructor above, one value per field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addressId);
            dest.writeString(detailAddress);
            dest.writeLong(provinceCode);
            dest.writeLong(cityCode);
            dest.writeLong(districtCode);
            dest.writeLong(streetCode);
            dest.writeLong(committeeCode);
            dest.writeString(position);
            dest.writeString(addressType);
        }
    }

}
