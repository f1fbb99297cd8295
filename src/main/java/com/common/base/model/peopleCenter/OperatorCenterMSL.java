/*
 * Parcelable contact entry with user id, IM target id, name, profile image, province and a nested
 * ConversationBean that holds an active time. writeToParcel and the protected Parcel constructor
 * must handle the six fields in the same order. The nested bean travels through writeParcelable
 * and readParcelable, using its own CREATOR.
 */
package com.common.base.model.peopleCenter;

import android.os.Parcel;
import android.os.Parcelable;

public class OperatorCenterMSL implements Parcelable {
    public String userId;
    public String imTargetId;
    public String userName;
    public ConversationBean conversation;
    public String profileImage;
    public String provinceName;

    /**
     * Nested Parcelable holding one string; its CREATOR is what lets the outer readParcelable
     * rebuild it.
     */
    public static class ConversationBean implements Parcelable {
        public String activeTime;

        public ConversationBean() {
        }

        protected ConversationBean(Parcel in) {
            this.activeTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.activeTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ConversationBean> CREATOR = new Creator<ConversationBean>() {
            @Override
            public ConversationBean createFromParcel(Parcel source) {
                return new ConversationBean(source);
            }

            @Override
            public ConversationBean[] newArray(int size) {
                return new ConversationBean[size];
            }
        };
    }

    public OperatorCenterMSL() {
    }

    /**
     * The order mirrors writeToParcel exactly: userId, imTargetId, userName, conversation,
     * profileImage, provinceName; any mismatch shifts every following value.
     */
    protected OperatorCenterMSL(Parcel in) {
        this.userId = in.readString();
        this.imTargetId = in.readString();
        this.userName = in.readString();
        // readParcelable uses the given class loader to find ConversationBean's CREATOR, and
        // returns null when null was written.
        this.conversation = in.readParcelable(ConversationBean.class.getClassLoader());
        this.profileImage = in.readString();
        this.provinceName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.imTargetId);
        dest.writeString(this.userName);
        // writeParcelable accepts null and records it, so the reader gets null back.
        dest.writeParcelable(this.conversation, flags);
        dest.writeString(this.profileImage);
        dest.writeString(this.provinceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field to recreate instances and typed arrays.
     */
    public static final Creator<OperatorCenterMSL> CREATOR = new Creator<OperatorCenterMSL>() {
        @Override
        public OperatorCenterMSL createFromParcel(Parcel source) {
            return new OperatorCenterMSL(source);
        }

        @Override
        public OperatorCenterMSL[] newArray(int size) {
            return new OperatorCenterMSL[size];
        }
    };
}
