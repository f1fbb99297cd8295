/*
 * Parcelable drug record of twelve String fields, running from name and manufacturer through the
 * license number and its validity. writeToParcel writes them one by one, and the protected
 * constructor, reached through CREATOR, reads them back by position. Both methods must therefore
 * keep the same twelve-field order.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class DrugInfo implements Parcelable {
    public String name;
    public String manufacturer;
    public String edsc;
    public String batchNumber;
    public String preparationSpecification;
    public String dosageCode;
    public String dosageUnit;
    public String packageUnit;
    public String packingSpecification;
    public String drugCategory;
    public String licenseNumber;
    public String licenseNumberValidity;

    public DrugInfo() {
    }

    /**
     * Each readString takes the next string in the parcel, so adding a field means inserting a
     * write and a read at matching positions in both methods.
     */
    protected DrugInfo(Parcel in) {
        this.name = in.readString();
        this.manufacturer = in.readString();
        this.edsc = in.readString();
        this.batchNumber = in.readString();
        this.preparationSpecification = in.readString();
        this.dosageCode = in.readString();
        this.dosageUnit = in.readString();
        this.packageUnit = in.readString();
        this.packingSpecification = in.readString();
        this.drugCategory = in.readString();
        this.licenseNumber = in.readString();
        this.licenseNumberValidity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.manufacturer);
        dest.writeString(this.edsc);
        dest.writeString(this.batchNumber);
        dest.writeString(this.preparationSpecification);
        dest.writeString(this.dosageCode);
        dest.writeString(this.dosageUnit);
        dest.writeString(this.packageUnit);
        dest.writeString(this.packingSpecification);
        dest.writeString(this.drugCategory);
        dest.writeString(this.licenseNumber);
        dest.writeString(this.licenseNumberValidity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances and arrays,
     * so it must keep that name and type.
     */
    public static final Creator<DrugInfo> CREATOR = new Creator<DrugInfo>() {
        @Override
        public DrugInfo createFromParcel(Parcel source) {
            return new DrugInfo(source);
        }

        @Override
        public DrugInfo[] newArray(int size) {
            return new DrugInfo[size];
        }
    };
}
