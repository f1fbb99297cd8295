/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so a round trip yields a fresh empty instance. CREATOR must stay public static final for the
 * platform to rebuild it.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

public class BackLogs implements Parcelable {

    public BackLogs() {
    }

    protected BackLogs(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<BackLogs> CREATOR = new Creator<BackLogs>() {
        @Override
        public BackLogs createFromParcel(Parcel source) {
            return new BackLogs(source);
        }

        @Override
        public BackLogs[] newArray(int size) {
            return new BackLogs[size];
        }
    };
}
