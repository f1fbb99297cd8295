/*
 * Holds one priced product listing: its id, publish time, price, category, counters, and whether
 * the current user has purchased or collected it, plus a nested publisher object and a nested
 * summary object. Each of the three classes writes itself to a Parcel in writeToParcel and is
 * rebuilt by its protected Parcel constructor, which its static CREATOR calls. The outer
 * writeToParcel embeds the two nested objects with writeParcelable, so their own writeToParcel
 * runs inside it. Reads must mirror writes field by field, so any field added, removed or
 * reordered on one side must change on the other.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AcademicMarket implements Parcelable {
    public long productId;

    public String publishedTime;

    public PublishedByBean publishedBy;

    public double price;

    public String category;

    public SummaryBean summary;

    /**
     * The four counters are boxed Long so that null can mean absent, and the parcel code keeps
     * that distinction with a flag byte.
     */
    public Long visitCount;

    public Long likeCount;

    public Long collectCount;

    public Long salesQuantity;

    public boolean purchased;

    public boolean collected;

    public static class PublishedByBean implements Parcelable {

        public String id;
        public String hospitalName;
        public String profileImage;
        public String name;
        public String userType;
        /**
         * May be null; writeStringList and createStringArrayList carry a null list through as
         * null.
         */
        public List<String> tags;
        public int level;

        public PublishedByBean() {
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.hospitalName);
            dest.writeString(this.profileImage);
            dest.writeString(this.name);
            dest.writeString(this.userType);
            dest.writeStringList(this.tags);
            dest.writeInt(this.level);
        }

        /**
         * Must read the same sequence writeToParcel writes; reading level before tags, for
         * example, would misalign every later value.
         */
        protected PublishedByBean(Parcel in) {
            this.id = in.readString();
            this.hospitalName = in.readString();
            this.profileImage = in.readString();
            this.name = in.readString();
            this.userType = in.readString();
            this.tags = in.createStringArrayList();
            this.level = in.readInt();
        }

        /**
         * Called when readParcelable in the outer class rebuilds a publisher; newArray only
         * allocates an empty array of the requested size.
         */
        public static final Creator<PublishedByBean> CREATOR = new Creator<PublishedByBean>() {
            @Override
            public PublishedByBean createFromParcel(Parcel source) {
                return new PublishedByBean(source);
            }

            @Override
            public PublishedByBean[] newArray(int size) {
                return new PublishedByBean[size];
            }
        };
    }

    public static class SummaryBean implements Parcelable {

        public String title;
        public String summary;
        public String coverImg;
        public String symptoms;
        public List<String> keyWords;
        public String medicalSubjectCode;

        public SummaryBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.summary);
            dest.writeString(this.coverImg);
            dest.writeString(this.symptoms);
            dest.writeStringList(this.keyWords);
            dest.writeString(this.medicalSubjectCode);
        }

        protected SummaryBean(Parcel in) {
            this.title = in.readString();
            this.summary = in.readString();
            this.coverImg = in.readString();
            this.symptoms = in.readString();
            this.keyWords = in.createStringArrayList();
            this.medicalSubjectCode = in.readString();
        }

        public static final Creator<SummaryBean> CREATOR = new Creator<SummaryBean>() {
            @Override
            public SummaryBean createFromParcel(Parcel source) {
                return new SummaryBean(source);
            }

            @Override
            public SummaryBean[] newArray(int size) {
                return new SummaryBean[size];
            }
        };
    }

    public AcademicMarket() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.productId);
        dest.writeString(this.publishedTime);
        // writeParcelable records the class name before the object's data, or a null marker, which
        // is why the reader passes a class loader; a null publishedBy comes back as null.
        dest.writeParcelable(this.publishedBy, flags);
        dest.writeDouble(this.price);
        dest.writeString(this.category);
        dest.writeParcelable(this.summary, flags);
        // Each nullable counter gets a flag byte, 0 for null or 1 followed by the long: visitCount
        // 42 writes 1 then 42, null writes only 0. Unboxing a null Long directly would throw
        // NullPointerException.
        if (this.visitCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.visitCount);
        }
        if (this.likeCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.likeCount);
        }
        if (this.collectCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.collectCount);
        }
        if (this.salesQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.salesQuantity);
        }
        // Booleans are stored as single bytes, and the reader treats any nonzero byte as true.
        dest.writeByte(this.purchased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
    }

    protected AcademicMarket(Parcel in) {
        this.productId = in.readLong();
        this.publishedTime = in.readString();
        this.publishedBy = in.readParcelable(PublishedByBean.class.getClassLoader());
        this.price = in.readDouble();
        this.category = in.readString();
        this.summary = in.readParcelable(SummaryBean.class.getClassLoader());
        // A 0 flag means no long follows for this field, so reading one here would shift every
        // later field.
        if (in.readByte() == 0) {
            this.visitCount = null;
        } else {
            this.visitCount = in.readLong();
        }
        if (in.readByte() == 0) {
            this.likeCount = null;
        } else {
            this.likeCount = in.readLong();
        }
        if (in.readByte() == 0) {
            this.collectCount = null;
        } else {
            this.collectCount = in.readLong();
        }
        if (in.readByte() == 0) {
            this.salesQuantity = null;
        } else {
            this.salesQuantity = in.readLong();
        }
        this.purchased = in.readByte() != 0;
        this.collected = in.readByte() != 0;
    }

    /**
     * Android requires this public static CREATOR field to read an AcademicMarket back from a
     * Parcel.
     */
    public static final Creator<AcademicMarket> CREATOR = new Creator<AcademicMarket>() {
        @Override
        public AcademicMarket createFromParcel(Parcel source) {
            return new AcademicMarket(source);
        }

        @Override
        public AcademicMarket[] newArray(int size) {
            return new AcademicMarket[size];
        }
    };
}
