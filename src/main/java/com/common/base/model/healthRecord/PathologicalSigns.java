/*
 * Holds six vital-sign readings as strings and moves them between Android components through a
 * Parcel. A Parcel stores values by position, so writeToParcel and the Parcel constructor must
 * list the fields in the same order. A new field has to be added at the same place in both.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class PathologicalSigns implements Parcelable {
    public String createTime;
    public String bodyTemperature;
    public String pulseRate;
    public String breathRate;
    public String maxBloodPressure;
    public String minBloodPressure;

    public PathologicalSigns() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: createTime, bodyTemperature, pulseRate,
     * breathRate, maxBloodPressure, then minBloodPressure.
     */
    protected PathologicalSigns(Parcel in) {
        this.createTime = in.readString();
        this.bodyTemperature = in.readString();
        this.pulseRate = in.readString();
        this.breathRate = in.readString();
        this.maxBloodPressure = in.readString();
        this.minBloodPressure = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.bodyTemperature);
        dest.writeString(this.pulseRate);
        dest.writeString(this.breathRate);
        dest.writeString(this.maxBloodPressure);
        dest.writeString(this.minBloodPressure);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<PathologicalSigns> CREATOR = new Creator<PathologicalSigns>() {
        @Override
        public PathologicalSigns createFromParcel(Parcel source) {
            return new PathologicalSigns(source);
        }

        @Override
        public PathologicalSigns[] newArray(int size) {
            return new PathologicalSigns[size];
        }
    };
}
