/*
 * Parcelable tag with a name and two flags, isTagSelected and isTagCustomer. writeToParcel stores
 * the name and then each flag as one byte. The protected constructor, reached through CREATOR,
 * reads them back in exactly that order.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class BodySign implements Parcelable {
    public String name;
    public boolean isTagSelected;
    public boolean isTagCustomer;

    public BodySign() {
    }

    protected BodySign(Parcel in) {
        this.name = in.readString();
        // A flag written as byte 1 reads back true through != 0, and byte 0 reads back false.
        this.isTagSelected = in.readByte() != 0;
        this.isTagCustomer = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(this.isTagSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTagCustomer ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BodySign> CREATOR = new Creator<BodySign>() {
        @Override
        public BodySign createFromParcel(Parcel source) {
            return new BodySign(source);
        }

        @Override
        public BodySign[] newArray(int size) {
            return new BodySign[size];
        }
    };
}
