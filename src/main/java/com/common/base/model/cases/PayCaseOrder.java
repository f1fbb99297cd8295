/*
 * Parcelable carrier for three order-related ids: paymentOrderId, caseId and salesOrderId.
 * writeToParcel writes them as strings. The protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Only caseId and salesOrderId have getters; paymentOrderId is
 * read through the public field.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCaseOrder implements Parcelable {
    public String paymentOrderId;
    public String caseId;
    public String salesOrderId;

    public PayCaseOrder() {
    }

    /**
     * Reads must follow the exact order used by writeToParcel, since a parcel holds no field
     * names; swapping two lines would put each id into the wrong field.
     */
    protected PayCaseOrder(Parcel in) {
        this.paymentOrderId = in.readString();
        this.caseId = in.readString();
        this.salesOrderId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentOrderId);
        dest.writeString(this.caseId);
        dest.writeString(this.salesOrderId);
    }

    public static final Creator<PayCaseOrder> CREATOR = new Creator<PayCaseOrder>() {
        @Override
        public PayCaseOrder createFromParcel(Parcel source) {
            return new PayCaseOrder(source);
        }

        @Override
        public PayCaseOrder[] newArray(int size) {
            return new PayCaseOrder[size];
        }
    };

    public String getCaseId() {
        return caseId;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }
}
