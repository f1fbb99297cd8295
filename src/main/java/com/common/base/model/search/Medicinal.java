/*
 * Holds one medicine search result as six read-only strings and moves it between Android
 * components as a Parcelable. writeToParcel writes the strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order. With
 * no setters, values arrive only through deserialization, reflection or a Parcel.
 */
package com.common.base.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class Medicinal implements Parcelable {
    private String name;
    private String nameHighLight;
    private String medicineType;
    private String natureAndFlavourHighLight;
    private String functionHighLight;
    private String categoryHighLight;

    public String getName() {
        return name;
    }

    public String getNameHighLight() {
        return nameHighLight;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public String getNatureAndFlavourHighLight() {
        return natureAndFlavourHighLight;
    }

    public String getFunctionHighLight() {
        return functionHighLight;
    }

    public String getCategoryHighLight() {
        return categoryHighLight;
    }

    public Medicinal() {
    }

    /**
     * The read order must match writeToParcel exactly; since every field is a String, a swapped
     * pair raises no error and silently exchanges the two values.
     */
    protected Medicinal(Parcel in) {
        this.name = in.readString();
        this.nameHighLight = in.readString();
        this.medicineType = in.readString();
        this.natureAndFlavourHighLight = in.readString();
        this.functionHighLight = in.readString();
        this.categoryHighLight = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.nameHighLight);
        dest.writeString(this.medicineType);
        dest.writeString(this.natureAndFlavourHighLight);
        dest.writeString(this.functionHighLight);
        dest.writeString(this.categoryHighLight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Medicinal> CREATOR = new Creator<Medicinal>() {
        @Override
        public Medicinal createFromParcel(Parcel source) {
            return new Medicinal(source);
        }

        @Override
        public Medicinal[] newArray(int size) {
            // Returns an array of nulls of the requested size; Parcel code fills it when reading
            // typed arrays.
            return new Medicinal[size];
        }
    };
}
