/*
 * Parcelable card record holding a boxed balance and amount alongside name, card number and
 * overdue time.
 */
package com.common.base.model.peopleCenter;

import android.os.Parcel;
import android.os.Parcelable;

public class DrServiceCard implements Parcelable {
    public Double balance;
    public String name;
    public String cardNo;
    public Double amount;
    public String overdueTime;

    public DrServiceCard() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other corrupts every later field.
     */
    protected DrServiceCard(Parcel in) {
        // readValue pairs with writeValue, which records a type tag, so a null Double survives the
        // round trip.
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.name = in.readString();
        this.cardNo = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.overdueTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.balance);
        dest.writeString(this.name);
        dest.writeString(this.cardNo);
        dest.writeValue(this.amount);
        dest.writeString(this.overdueTime);
    }

    @Override
    public int describeContents() {
        // Nothing written is a file descriptor, so no content flags apply.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild cards, and arrays of them, from a Parcel.
     */
    public static final Creator<DrServiceCard> CREATOR = new Creator<DrServiceCard>() {
        @Override
        public DrServiceCard createFromParcel(Parcel source) {
            return new DrServiceCard(source);
        }

        @Override
        public DrServiceCard[] newArray(int size) {
            return new DrServiceCard[size];
        }
    };
}
