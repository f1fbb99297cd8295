/*
 * Carries one medication record in one of three shapes, depending on which constructor builds it:
 * an instruction text with drug details, a treatment stage alone, or drug details with
 * treatment-detail rows. It implements Parcelable, but the parcel form keeps only drugInstruction.
 * An object rebuilt from a parcel therefore has null drugDetails, stage and treatmentDetail.
 */
package com.common.base.model.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.cases.StageBean;
import com.common.base.model.followUp.DrugDetail;

import java.io.Serializable;
import java.util.List;

public class Medicine implements Parcelable,Serializable{

    public String drugInstruction;
    public List<DrugDetail> drugDetails;
    public StageBean stage;
    public List<TreatmentDetailBean> treatmentDetail;

    public Medicine(String drugInstruction, List<DrugDetail> drugDetails) {
        this.drugInstruction = drugInstruction;
        this.drugDetails = drugDetails;
    }

    public Medicine(StageBean stage){
        this.stage = stage;
    }

    public Medicine(List<DrugDetail> drugDetails,List<TreatmentDetailBean> treatmentDetail) {
        this.drugDetails = drugDetails;
        this.treatmentDetail = treatmentDetail;
    }

    //只有用药说明参与序列化
    protected Medicine(Parcel in) {
        drugInstruction = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance; it goes through the Parcel
     * constructor, which reads back the single instruction string.
     */
    public static final Creator<Medicine> CREATOR = new Creator<Medicine>() {
        @Override
        public Medicine createFromParcel(Parcel in) {
            return new Medicine(in);
        }

        @Override
        public Medicine[] newArray(int size) {
            return new Medicine[size];
        }
    };

    public String getDrugInstruction() {
        return drugInstruction;
    }

    public void setDrugInstruction(String drugInstruction) {
        this.drugInstruction = drugInstruction;
    }

    public List<DrugDetail> getDrugDetails() {
        return drugDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: one string is written here and one is
        // read there, so a field added to one side needs the same position on the other.
        dest.writeString(drugInstruction);
    }
}
