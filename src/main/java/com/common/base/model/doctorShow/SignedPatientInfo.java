/*
 * Holds one signed patient's profile, region codes, counters, labels and a selection flag, plus a
 * nested conversation summary, and moves them through Android Parcels. writeToParcel writes the
 * fields in a fixed order, and the protected Parcel constructor reads them back in that same
 * order. CREATOR is the entry point Android calls to rebuild instances. ConversationInfoBean nests
 * inside the outer parcel using the same scheme, so any added or reordered field needs matching
 * changes on both sides, or every later field is misread.
 */
package com.common.base.model.doctorShow;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 签约患者信息
 */

public class SignedPatientInfo implements Parcelable {

    public String userId;
    public String name;
    public String age;
    public String ageUnit;
    public String gender;
    public String headImg;
    public int districtCode;
    public int cityCode;
    public int provinceCode;
    public String profession;
    public String imTargetId;
    public String createdTime;
    public String userNameFirstLetter;//用姓名首字母排序
    public String marriageState;
    public int diseaseSurveillanceWarnings;
    public int openHealthInquiryCount;
    public ConversationInfoBean conversationInfo;
    public List<String> labels;
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    public boolean isSelected;

    /**
     * The order of these writes is the format. It must match the reads in the Parcel constructor
     * one for one, including whether each field is written as an int or a string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.age);
        dest.writeString(this.ageUnit);
        dest.writeString(this.gender);
        dest.writeString(this.headImg);
        dest.writeInt(this.districtCode);
        dest.writeInt(this.cityCode);
        dest.writeInt(this.provinceCode);
        dest.writeString(this.profession);
        dest.writeString(this.imTargetId);
        dest.writeString(this.createdTime);
        dest.writeString(this.userNameFirstLetter);
        dest.writeString(this.marriageState);
        dest.writeInt(this.diseaseSurveillanceWarnings);
        dest.writeInt(this.openHealthInquiryCount);
        // Writes the nested object's class name before its fields; a null conversationInfo is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.conversationInfo, flags);
        // A null list is written as a length of -1 and comes back null; otherwise it comes back as
        // an ArrayList.
        dest.writeStringList(this.labels);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its Java default: null references, 0 for ints and false for
     * isSelected.
     */
    public SignedPatientInfo() {
    }

    /**
     * Called through CREATOR; reads values in the same sequence in which writeToParcel wrote them.
     */
    protected SignedPatientInfo(Parcel in) {
        this.userId = in.readString();
        this.name = in.readString();
        this.age = in.readString();
        this.ageUnit = in.readString();
        this.gender = in.readString();
        this.headImg = in.readString();
        this.districtCode = in.readInt();
        this.cityCode = in.readInt();
        this.provinceCode = in.readInt();
        this.profession = in.readString();
        this.imTargetId = in.readString();
        this.createdTime = in.readString();
        this.userNameFirstLetter = in.readString();
        this.marriageState = in.readString();
        this.diseaseSurveillanceWarnings = in.readInt();
        this.openHealthInquiryCount = in.readInt();
        // Passes ConversationInfoBean's class loader so the class name written by writeParcelable
        // can be resolved to the nested type.
        this.conversationInfo = in.readParcelable(ConversationInfoBean.class.getClassLoader());
        this.labels = in.createStringArrayList();
        // Any nonzero byte becomes true, so the 1 written for true and the 0 written for false
        // round-trip exactly.
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through the public static field named CREATOR, so its name and modifiers
     * cannot change.
     */
    public static final Creator<SignedPatientInfo> CREATOR = new Creator<SignedPatientInfo>() {
        @Override
        public SignedPatientInfo createFromParcel(Parcel source) {
            return new SignedPatientInfo(source);
        }

        @Override
        public SignedPatientInfo[] newArray(int size) {
            return new SignedPatientInfo[size];
        }
    };

    /**
     * Uses the same Parcel scheme for the conversation summary: fields are written and read in one
     * fixed order, with booleans stored as bytes and counters and times as ints or longs.
     */
    public static class ConversationInfoBean implements Parcelable {

        public String conversationType;
        public String targetId;
        public String conversationTitle;
        public String portraitUrl;
        public int unreadMessageCount;
        public boolean isTop;
        /**
         * receivedStatus is a long while sentStatus is a String, so the read side must use
         * readLong and readString at exactly these positions.
         */
        public long receivedStatus;
        public String sentStatus;
        public long receivedTime;
        public long sentTime;
        public String objectName;
        public String senderUserId;
        public String senderUserName;
        public long latestMessageId;
        public String latestMessage;
        public String draft;
        public String notificationStatus;
        public long mentionedCount;
        public String activeTime;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here must mirror the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.conversationType);
            dest.writeString(this.targetId);
            dest.writeString(this.conversationTitle);
            dest.writeString(this.portraitUrl);
            dest.writeInt(this.unreadMessageCount);
            dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
            dest.writeLong(this.receivedStatus);
            dest.writeString(this.sentStatus);
            dest.writeLong(this.receivedTime);
            dest.writeLong(this.sentTime);
            dest.writeString(this.objectName);
            dest.writeString(this.senderUserId);
            dest.writeString(this.senderUserName);
            dest.writeLong(this.latestMessageId);
            dest.writeString(this.latestMessage);
            dest.writeString(this.draft);
            dest.writeString(this.notificationStatus);
            dest.writeLong(this.mentionedCount);
            dest.writeString(this.activeTime);
        }

        public ConversationInfoBean() {
        }

        protected ConversationInfoBean(Parcel in) {
            this.conversationType = in.readString();
            this.targetId = in.readString();
            this.conversationTitle = in.readString();
            this.portraitUrl = in.readString();
            this.unreadMessageCount = in.readInt();
            this.isTop = in.readByte() != 0;
            this.receivedStatus = in.readLong();
            this.sentStatus = in.readString();
            this.receivedTime = in.readLong();
            this.sentTime = in.readLong();
            this.objectName = in.readString();
            this.senderUserId = in.readString();
            this.senderUserName = in.readString();
            this.latestMessageId = in.readLong();
            this.latestMessage = in.readString();
            this.draft = in.readString();
            this.notificationStatus = in.readString();
            this.mentionedCount = in.readLong();
            this.activeTime = in.readString();
        }

        public static final Creator<ConversationInfoBean> CREATOR = new Creator<ConversationInfoBean>() {
            @Override
            public ConversationInfoBean createFromParcel(Parcel source) {
                return new ConversationInfoBean(source);
            }

            @Override
            public ConversationInfoBean[] newArray(int size) {
                return new ConversationInfoBean[size];
            }
        };
    }
}
