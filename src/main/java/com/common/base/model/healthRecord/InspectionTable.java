/*
 * Describes an inspection table and its elements, and moves them between Android components
 * through Parcel. Each Parcelable writes its fields in one fixed order, and its Parcel constructor
 * reads them back in exactly that order. Adding, removing or reordering a field therefore means
 * changing both sides together. A table nests a Layout and a list of Element, and each Element
 * nests a UiMetaData, so one table parcel carries the whole tree. As a CommonHint it supplies name
 * as its hint text.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.I18nData;
import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.model.search.CommonHint;

import java.util.ArrayList;
import java.util.List;

public class InspectionTable implements Parcelable, CommonHint {

    public String code;
    public String name;
    public String status;
    /**
     * sort is the only primitive field here: it goes through writeLong/readLong and comes back as
     * 0 when never set, never null.
     */
    public long sort;
    public Layout layout;
    public List<String> elementCodes;
    public List<Element> elements;

    public InspectionTable() {
    }

    @Override
    public String getHintName() {
        return name;
    }

    public static class Layout implements Parcelable {

        public List<String> orders;


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeStringList keeps null apart from empty: a null orders list is written as length
            // -1, and createStringArrayList turns that back into null.
            dest.writeStringList(this.orders);
        }

        public Layout() {
        }

        protected Layout(Parcel in) {
            this.orders = in.createStringArrayList();
        }

        public static final Creator<Layout> CREATOR = new Creator<Layout>() {
            @Override
            public Layout createFromParcel(Parcel source) {
                return new Layout(source);
            }

            @Override
            public Layout[] newArray(int size) {
                return new Layout[size];
            }
        };

        /**
         * describeContents returns 0 here and in the other Parcelables because none of them writes
         * a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class Element implements Parcelable {

        public String code;
        public String name;
        public String nameDesc;
        public String type;
        public String constraintType;
        public String constraintValue;
        public I18nData unit;
        public UiMetaData uiMetaData;
        public String status;
        public List<I18nData> constraintValueItems;
        public String draft;


        // Not written to the parcel
        public InspectionNormalElement normalValue;

        /**
         * normalValue is left out of this write sequence, so an Element rebuilt from a parcel has
         * normalValue null and must be filled again after unparceling.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.nameDesc);
            dest.writeString(this.type);
            dest.writeString(this.constraintType);
            dest.writeString(this.constraintValue);
            // writeParcelable records the concrete class name so the reader can find the matching
            // CREATOR through the class loader given in the constructor. A null unit or uiMetaData
            // is written as a marker and comes back as null.
            dest.writeParcelable(this.unit, flags);
            dest.writeParcelable(this.uiMetaData, flags);
            dest.writeString(this.status);
            // The typed-list form stores no class names and relies on I18nData.CREATOR at read
            // time, so it must stay paired with createTypedArrayList in the constructor.
            dest.writeTypedList(this.constraintValueItems);
            dest.writeString(this.draft);
        }

        public Element() {
        }

        protected Element(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
            this.nameDesc = in.readString();
            this.type = in.readString();
            this.constraintType = in.readString();
            this.constraintValue = in.readString();
            this.unit = in.readParcelable(I18nData.class.getClassLoader());
            this.uiMetaData = in.readParcelable(UiMetaData.class.getClassLoader());
            this.status = in.readString();
            this.constraintValueItems = in.createTypedArrayList(I18nData.CREATOR);
            this.draft = in.readString();
        }

        public static final Creator<Element> CREATOR = new Creator<Element>() {
            @Override
            public Element createFromParcel(Parcel source) {
                return new Element(source);
            }

            @Override
            public Element[] newArray(int size) {
                return new Element[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public static class UiMetaData implements Parcelable {

            public String widget;
            public String placeholder;
            public String tips;


            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.widget);
                dest.writeString(this.placeholder);
                dest.writeString(this.tips);
            }

            public UiMetaData() {
            }

            protected UiMetaData(Parcel in) {
                this.widget = in.readString();
                this.placeholder = in.readString();
                this.tips = in.readString();
            }

            public static final Creator<UiMetaData> CREATOR = new Creator<UiMetaData>() {
                @Override
                public UiMetaData createFromParcel(Parcel source) {
                    return new UiMetaData(source);
                }

                @Override
                public UiMetaData[] newArray(int size) {
                    return new UiMetaData[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.status);
        dest.writeLong(this.sort);
        dest.writeParcelable(this.layout, flags);
        dest.writeStringList(this.elementCodes);
        // The generic writeList writes each element with a type tag. The reader always starts from
        // a new ArrayList, so a null elements list comes back as an empty list, not null, unlike
        // elementCodes.
        dest.writeList(this.elements);
    }

    protected InspectionTable(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.status = in.readString();
        this.sort = in.readLong();
        this.layout = in.readParcelable(Layout.class.getClassLoader());
        this.elementCodes = in.createStringArrayList();
        this.elements = new ArrayList<Element>();
        // readList needs Element's class loader to resolve the tagged items, and it fills a list
        // that must already exist, hence the ArrayList created on the previous line.
        in.readList(this.elements, InspectionTable.Element.class.getClassLoader());
    }

    public static final Parcelable.Creator<InspectionTable> CREATOR = new Parcelable.Creator<InspectionTable>() {
        @Override
        public InspectionTable createFromParcel(Parcel source) {
            return new InspectionTable(source);
        }

        @Override
        public InspectionTable[] newArray(int size) {
            return new InspectionTable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
