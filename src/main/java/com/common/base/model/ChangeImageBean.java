/*
 * Pairs a position with an image URL and can travel as either Parcelable or Serializable. The
 * parcel constructor and writeToParcel share one field format, which CREATOR reads back.
 */
package com.common.base.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class ChangeImageBean implements Parcelable, Serializable {
    public int changePosition;
    public String changeUrl;

    /**
     * The boxed Integer is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public ChangeImageBean(Integer changePosition, String changeUrl) {
        this.changePosition = changePosition;
        this.changeUrl = changeUrl;
    }

    /**
     * Reads the URL first and then the position, in the order writeToParcel writes them; changing
     * one order without the other swaps or corrupts the values.
     */
    protected ChangeImageBean(Parcel in) {
        this.changeUrl = in.readString();
        this.changePosition = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.changeUrl);
        dest.writeInt(this.changePosition);
    }

    public static final Creator<ChangeImageBean> CREATOR = new Creator<ChangeImageBean>() {
        @Override
        public ChangeImageBean createFromParcel(Parcel source) {
            return new ChangeImageBean(source);
        }

        @Override
        public ChangeImageBean[] newArray(int size) {
            return new ChangeImageBean[size];
        }
    };

    public String getChangeUrl() {
        return changeUrl;
    }

    public int getChangePosition() {
        return changePosition;
    }
}
