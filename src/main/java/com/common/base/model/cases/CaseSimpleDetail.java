/*
 * Wraps one CaseDTO so it can travel in a Parcel: the outer object writes it with writeParcelable
 * and reads it back with CaseDTO's class loader. CaseDTO itself writes and reads its six fields in
 * one fixed order.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import com.galbetra.android.lib.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CaseSimpleDetail implements Parcelable {
    public CaseDTO caseDTO;

    protected CaseSimpleDetail(Parcel in) {
        // The class loader lets the parcel rebuild the nested CaseDTO; a caseDTO written as null
        // comes back as null.
        caseDTO = in.readParcelable(CaseDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(caseDTO, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaseSimpleDetail> CREATOR = new Creator<CaseSimpleDetail>() {
        @Override
        public CaseSimpleDetail createFromParcel(Parcel in) {
            return new CaseSimpleDetail(in);
        }

        @Override
        public CaseSimpleDetail[] newArray(int size) {
            return new CaseSimpleDetail[size];
        }
    };

    public static class CaseDTO implements Parcelable {
        public List<String> diseaseNames;
        public String gender;
        public String ageUnit;
        public String createdTime;
        public String id;
        public int age;

        /**
         * Builds a DTO from a position index: one disease name with the index appended, FEMALE for
         * odd and MALE for even indexes, and age 20 plus the index, so position 3 gives FEMALE and
         * 23. A negative odd index leaves remainder -1, not 1, so it gets MALE. id and ageUnit
         * stay null.
         */
        public CaseDTO(int position) {
            this.diseaseNames = new ArrayList<>();
            diseaseNames.add("非fdaf典"+ position);
            if (position % 2 == 1) {
                gender = "FEMALE";
            }else {
                gender = "MALE";
            }
            createdTime = DateUtil.getCurrentTime();
            age = 20 + position;
        }

        public CaseDTO(Parcel in) {
            diseaseNames = in.createStringArrayList();
            gender = in.readString();
            ageUnit = in.readString();
            createdTime = in.readString();
            id = in.readString();
            age = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor: list, gender, ageUnit, createdTime, id,
            // then age.
            dest.writeStringList(diseaseNames);
            dest.writeString(gender);
            dest.writeString(ageUnit);
            dest.writeString(createdTime);
            dest.writeString(id);
            dest.writeInt(age);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CaseDTO> CREATOR = new Creator<CaseDTO>() {
            @Override
            public CaseDTO createFromParcel(Parcel in) {
                return new CaseDTO(in);
            }

            @Override
            public CaseDTO[] newArray(int size) {
                return new CaseDTO[size];
            }
        };
    }
}
