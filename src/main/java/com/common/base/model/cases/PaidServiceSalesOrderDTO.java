/*
 * Holds one paid-service sales order in private fields with getters and setters, and carries it
 * between Android components through a Parcel. writeToParcel and the Parcel constructor walk all
 * eighteen fields in declaration order, and CREATOR rebuilds an instance from that stream. Money
 * and point amounts are doubles, and times and statuses stay the strings they arrive as; nothing
 * here validates, parses or converts them.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 付费服务
 */
public class PaidServiceSalesOrderDTO implements Parcelable {
    /**
     * A primitive long, so an order that was never set reads as 0 rather than null, and it is
     * parcelled with writeLong.
     */
    private long salesOrderId;
    private String caseId;
    private String serviceGoodId;
    /**
     * Both amounts are stored and parcelled as given, with no rounding or currency scale applied
     * in this class.
     */
    private double moneyAmount;
    private double pointAmount;
    private String userId;
    /**
     * createTime and updateTime are plain strings; their format is whatever the source supplied.
     */
    private String createTime;
    private String updateTime;
    /**
     * status, salesOrderStatus and paymentStatus are three separate strings, and nothing here
     * keeps them consistent with each other.
     */
    private String status;
    private String fulfillOrderId;
    private String fulfillOrderType;
    private String disease;
    //服务类型
    private String serviceTypeDesc;
    private String billId;
    private String paymentOrderId;

    //订单状态
    private String salesOrderStatus;
    private String paymentStatus;
    private String pointOperationType;

    public long getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(long salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public double getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(double moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public double getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(double pointAmount) {
        this.pointAmount = pointAmount;
    }

    public String getPointOperationType() {
        return pointOperationType;
    }

    public void setPointOperationType(String pointOperationType) {
        this.pointOperationType = pointOperationType;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getServiceGoodId() {
        return serviceGoodId;
    }

    public void setServiceGoodId(String serviceGoodId) {
        this.serviceGoodId = serviceGoodId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFulfillOrderId() {
        return fulfillOrderId;
    }

    public void setFulfillOrderId(String fulfillOrderId) {
        this.fulfillOrderId = fulfillOrderId;
    }

    public String getFulfillOrderType() {
        return fulfillOrderType;
    }

    public void setFulfillOrderType(String fulfillOrderType) {
        this.fulfillOrderType = fulfillOrderType;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getServiceTypeDesc() {
        return serviceTypeDesc;
    }

    public void setServiceTypeDesc(String serviceTypeDesc) {
        this.serviceTypeDesc = serviceTypeDesc;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getSalesOrderStatus() {
        return salesOrderStatus;
    }

    public void setSalesOrderStatus(String salesOrderStatus) {
        this.salesOrderStatus = salesOrderStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.salesOrderId);
        dest.writeString(this.caseId);
        dest.writeString(this.serviceGoodId);
        dest.writeDouble(this.moneyAmount);
        dest.writeDouble(this.pointAmount);
        dest.writeString(this.userId);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.status);
        dest.writeString(this.fulfillOrderId);
        dest.writeString(this.fulfillOrderType);
        dest.writeString(this.disease);
        dest.writeString(this.serviceTypeDesc);
        dest.writeString(this.billId);
        dest.writeString(this.paymentOrderId);
        dest.writeString(this.salesOrderStatus);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.pointOperationType);
    }

    /**
     * Needed as an explicit constructor because declaring the Parcel constructor removes Java's
     * implicit one; all fields start as null or 0.
     */
    public PaidServiceSalesOrderDTO() {
    }

    /**
     * Reads the eighteen values in the order writeToParcel wrote them.
     */
    protected PaidServiceSalesOrderDTO(Parcel in) {
        this.salesOrderId = in.readLong();
        this.caseId = in.readString();
        this.serviceGoodId = in.readString();
        this.moneyAmount = in.readDouble();
        this.pointAmount = in.readDouble();
        this.userId = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.status = in.readString();
        this.fulfillOrderId = in.readString();
        this.fulfillOrderType = in.readString();
        this.disease = in.readString();
        this.serviceTypeDesc = in.readString();
        this.billId = in.readString();
        this.paymentOrderId = in.readString();
        this.salesOrderStatus = in.readString();
        this.paymentStatus = in.readString();
        this.pointOperationType = in.readString();
    }

    /**
     * Android finds this static field by name; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PaidServiceSalesOrderDTO> CREATOR = new Parcelable.Creator<PaidServiceSalesOrderDTO>() {
        @Override
        public PaidServiceSalesOrderDTO createFromParcel(Parcel source) {
            return new PaidServiceSalesOrderDTO(source);
        }

        @Override
        public PaidServiceSalesOrderDTO[] newArray(int size) {
            return new PaidServiceSalesOrderDTO[size];
        }
    };
}
