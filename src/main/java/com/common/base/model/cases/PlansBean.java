/*
 * Describes one plan entry held in a StagesV2Bean, with defaults for a drug entry, optional
 * non-medicinal and traditional details, and a nested list of TcmPlansBean entries. An instance
 * travels either as a Parcelable, through writeToParcel, the Parcel constructor and CREATOR, or by
 * Java serialization, which requires the nested TcmPlansBean to be Serializable too. StagesV2Bean
 * rebuilds its plans list through PlansBean.CREATOR, so this stream format also governs how a
 * stage is read.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 *      "plans": [
 *                                         {
 *                                             "type": "",
 *                                             "drugId": "",
 *                                             "name": "",
 *                                             "quantity": "",
 *                                             "quantityUnit": "",
 *                                             "detail": ""
 *                                         }
 *                                     ],
 */
public class PlansBean implements Parcelable, Serializable {
    /**
     * Private with accessors, unlike the public fields beside it. It stays null unless set or read
     * from a Parcel, so toString prints null and writeTypedList records a null list.
     */
    private List<TcmPlansBean> tcmPlans;
    /**
     * Field initializers run for both constructors, so isDrug, type and quantityUnit start as
     * true, "ORAL" and "mg". The Parcel constructor then overwrites them with the stream values,
     * including any null strings.
     */
    public boolean isDrug = true;
    public String name;
    public String nonMedicinalName;
    public long drugId;
    public String type = "ORAL";
    public String quantity;
    public String quantityUnit ="mg";
    public String traditionalQuantityUnit;
    //用法
    public String detail;
    public String traditionalMedicinalDetail;
    public String nonMedicinalDetail;
    /**
     * The no-argument constructor sets planType to "COMPOSE_DRUG"; the Parcel constructor reads it back.
     */
    public String planType;

    /**
     * Prints every field, including tempSolution declared further down, and prints each
     * TcmPlansBean through its own toString.
     */
    @Override
    public String toString() {
        return "PlansBean{" +
                "tempSolution='" + tempSolution + '\'' +
                ", isDrug=" + isDrug +
                ", name='" + name + '\'' +
                ", nonMedicinalName='" + nonMedicinalName + '\'' +
                ", drugId=" + drugId +
                ", type='" + type + '\'' +
                ", quantity='" + quantity + '\'' +
                ", quantityUnit='" + quantityUnit + '\'' +
                ", traditionalQuantityUnit='" + traditionalQuantityUnit + '\'' +
                ", detail='" + detail + '\'' +
                ", traditionalMedicinalDetail='" + traditionalMedicinalDetail + '\'' +
                ", nonMedicinalDetail='" + nonMedicinalDetail + '\'' +
                ", planType='" + planType + '\'' +
                ", tcmPlans=" + tcmPlans +
                '}';
    }

    /**
     * Read order: isDrug, name, nonMedicinalName, drugId, type, quantity, quantityUnit, detail,
     * nonMedicinalDetail, tempSolution, traditionalMedicinalDetail, planType,
     * traditionalQuantityUnit, tcmPlans. This order differs from the
     * field declaration order, and writeToParcel must use the same sequence.
     */
    protected PlansBean(Parcel in) {
        // One byte per flag: 1 for true, 0 for false; any non-zero byte reads back as true.
        isDrug = in.readByte() != 0;
        name = in.readString();
        nonMedicinalName = in.readString();
        drugId = in.readLong();
        type = in.readString();
        quantity = in.readString();
        quantityUnit = in.readString();
        detail = in.readString();
        nonMedicinalDetail = in.readString();
        tempSolution = in.readString();
        traditionalMedicinalDetail = in.readString();
        planType = in.readString();
        traditionalQuantityUnit = in.readString();
        // Each element is rebuilt through TcmPlansBean.CREATOR; a list written as null comes back
        // null.
        tcmPlans = in.createTypedArrayList(TcmPlansBean.CREATOR);
    }

    /**
     * Android finds this static field by name; StagesV2Bean also passes it to
     * createTypedArrayList.
     */
    public static final Creator<PlansBean> CREATOR = new Creator<PlansBean>() {
        @Override
        public PlansBean createFromParcel(Parcel in) {
            return new PlansBean(in);
        }

        @Override
        public PlansBean[] newArray(int size) {
            return new PlansBean[size];
        }
    };


    public PlansBean() {
        planType = "COMPOSE_DRUG";
    }

    /**
     * Declared after the constructors, yet it is still printed by toString and is the tenth value
     * in the Parcel stream.
     */
    public String tempSolution;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this in step with the Parcel constructor above. Both must list the same fourteen values
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isDrug ? 1 : 0));
        dest.writeString(name);
        dest.writeString(nonMedicinalName);
        dest.writeLong(drugId);
        dest.writeString(type);
        dest.writeString(quantity);
        dest.writeString(quantityUnit);
        dest.writeString(detail);
        dest.writeString(nonMedicinalDetail);
        dest.writeString(tempSolution);
        dest.writeString(traditionalMedicinalDetail);
        dest.writeString(planType);
        dest.writeString(traditionalQuantityUnit);
        // Each TcmPlansBean writes itself through its own writeToParcel, so that class's field
        // order is part of this stream too.
        dest.writeTypedList(tcmPlans);
    }

    public List<TcmPlansBean> getTcmPlans() {
        return tcmPlans;
    }

    public void setTcmPlans(List<TcmPlansBean> tcmPlans) {
        this.tcmPlans = tcmPlans;
    }

    /**
     * One entry of tcmPlans: an id, name, quantity, unit and position name, parcelled in
     * declaration order and also Serializable so the enclosing PlansBean can be serialized.
     */
    public static class TcmPlansBean implements Parcelable, Serializable {
        private long tcmDrugId;
        private String tcmName;
        private String tcmQuantity;
        private String tcmQuantityUnit;
        private String positionName;

        @Override
        public String toString() {
            return "TcmPlansBean{" +
                    "tcmDrugId=" + tcmDrugId +
                    ", tcmName='" + tcmName + '\'' +
                    ", tcmQuantity='" + tcmQuantity + '\'' +
                    ", tcmQuantityUnit='" + tcmQuantityUnit + '\'' +
                    ", positionName='" + positionName + '\'' +
                    '}';
        }

        /**
         * Reads the five values in the order writeToParcel writes them; the two must change
         * together.
         */
        public TcmPlansBean(Parcel in) {
            tcmDrugId = in.readLong();
            tcmName = in.readString();
            tcmQuantity = in.readString();
            tcmQuantityUnit = in.readString();
            positionName = in.readString();
        }

        public static final Creator<TcmPlansBean> CREATOR = new Creator<TcmPlansBean>() {
            @Override
            public TcmPlansBean createFromParcel(Parcel in) {
                return new TcmPlansBean(in);
            }

            @Override
            public TcmPlansBean[] newArray(int size) {
                return new TcmPlansBean[size];
            }
        };

        /**
         * Needed as an explicit constructor because the Parcel constructor removes Java's implicit
         * one.
         */
        public TcmPlansBean() {
        }

        public long getTcmDrugId() {
            return tcmDrugId;
        }

        public void setTcmDrugId(long tcmDrugId) {
            this.tcmDrugId = tcmDrugId;
        }

        public String getTcmName() {
            return tcmName;
        }

        public void setTcmName(String tcmName) {
            this.tcmName = tcmName;
        }

        public String getTcmQuantity() {
            return tcmQuantity;
        }

        public void setTcmQuantity(String tcmQuantity) {
            this.tcmQuantity = tcmQuantity;
        }

        public String getTcmQuantityUnit() {
            return tcmQuantityUnit;
        }

        public void setTcmQuantityUnit(String tcmQuantityUnit) {
            this.tcmQuantityUnit = tcmQuantityUnit;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(tcmDrugId);
            dest.writeString(tcmName);
            dest.writeString(tcmQuantity);
            dest.writeString(tcmQuantityUnit);
            dest.writeString(positionName);
        }
    }
}
