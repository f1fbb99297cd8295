/*
 * Parcelable report record holding an optional id, a container code and InspectionTable, a report
 * date, attachments, a string-to-string result map, an isCreate flag and normal text.
 * writeToParcel and the protected constructor, reached through CREATOR, must handle the eight
 * fields in the same order.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckReport implements Parcelable {
    public Long id;
    public String containerCode;
    public InspectionTable container;
    public String reportDate;
    public List<String> attachments;
    public Map<String, String> reportResult;
    public boolean isCreate;
    public String normal;

    public CheckReport() {
    }

    protected CheckReport(Parcel in) {
        // writeValue tags what it writes, so a null id comes back as null, which a primitive long
        // write could not carry.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.containerCode = in.readString();
        this.container = in.readParcelable(InspectionTable.class.getClassLoader());
        this.reportDate = in.readString();
        this.attachments = in.createStringArrayList();
        // readMap fills an existing map, so a fresh HashMap is made first; the result is always a
        // HashMap, whatever map type was written.
        this.reportResult = new HashMap<>();
        in.readMap(this.reportResult, String.class.getClassLoader());
        this.isCreate = in.readByte() != 0;
        this.normal = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.containerCode);
        dest.writeParcelable(this.container, flags);
        dest.writeString(this.reportDate);
        dest.writeStringList(this.attachments);
        dest.writeMap(this.reportResult);
        dest.writeByte(this.isCreate ? (byte) 1 : (byte) 0);
        dest.writeString(this.normal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckReport> CREATOR = new Creator<CheckReport>() {
        @Override
        public CheckReport createFromParcel(Parcel source) {
            return new CheckReport(source);
        }

        @Override
        public CheckReport[] newArray(int size) {
            return new CheckReport[size];
        }
    };
}
