/*
 * A value, label, type and id that Realm stores and that can also travel as Parcelable or
 * Serializable. Realm uses the no-argument constructor to create instances. The parcel constructor
 * and writeToParcel share one field order, which CREATOR reads back.
 */
package com.common.base.model;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmObject;
import java.io.Serializable;

public class I18nData extends RealmObject implements Parcelable, Serializable {
    public String value;
    public String label;
    public String type;
    public String id;

    public I18nData() {
    }

    /**
     * Reads value, label, type and id in the order writeToParcel writes them; reordering only one
     * side shifts every field into the wrong slot.
     */
    protected I18nData(Parcel in) {
        this.value = in.readString();
        this.label = in.readString();
        this.type = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.label);
        dest.writeString(this.type);
        dest.writeString(this.id);
    }

    public static final Creator<I18nData> CREATOR = new Creator<I18nData>() {
        @Override
        public I18nData createFromParcel(Parcel source) {
            return new I18nData(source);
        }

        @Override
        public I18nData[] newArray(int size) {
            return new I18nData[size];
        }
    };

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Only type and id have setters; value and label have only getters besides their public
     * fields.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
