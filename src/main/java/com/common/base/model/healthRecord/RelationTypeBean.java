/*
 * Parcelable value and label pair, with a getter and a setter for each. The Parcel constructor
 * reads value then label, matching writeToParcel. Swapping the order on either side would silently
 * exchange the two strings on the receiving end.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class RelationTypeBean implements Parcelable {
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RelationTypeBean() {
    }

    /**
     * Both reads use readString, so null values written by writeToParcel come back as null.
     */
    protected RelationTypeBean(Parcel in) {
        this.value = in.readString();
        this.label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel builds one element through the Parcel constructor; newArray only sizes the
     * array.
     */
    public static final Creator<RelationTypeBean> CREATOR = new Creator<RelationTypeBean>() {
        @Override
        public RelationTypeBean createFromParcel(Parcel source) {
            return new RelationTypeBean(source);
        }

        @Override
        public RelationTypeBean[] newArray(int size) {
            return new RelationTypeBean[size];
        }
    };
}
