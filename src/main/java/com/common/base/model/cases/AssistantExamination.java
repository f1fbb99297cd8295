/*
 * Carries one set of auxiliary examination results: vital signs and blood pressure as strings, a
 * conclusion, free-form key/value items, image attachments held as ItemsBean values, and a
 * per-item inspection state map. It can travel through an Android Parcel, via writeToParcel, the
 * Parcel constructor and CREATOR, or through Java serialization. The parcel covers every field
 * except inspectionItemsState, which only serialization carries. setAttachments and getAttachments
 * convert between plain string lists and ItemsBean lists, and otherCanShow, isEmpty and isComplete
 * check the content.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.util.StringFormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssistantExamination implements Parcelable, Serializable {
    public String bodyTemperature;

    public String pulseRate;

    public String breatheRate;
    public String minBloodPressure;
    public String maxBloodPressure;

    public String conclusion;

    public List<ItemsBean> otherItems;

    /**
     * Attachments built by setAttachments have the string in value and a null key.
     */
    public List<ItemsBean> attachments;

    public String attachmentDescription;

    public Map<String, InspectionTable.Element> inspectionItemsState;

    public static class ItemsBean implements  Parcelable, Serializable {
        /**
         * key : 检查项目名称
         * value : 检查项目描述
         */

        public String key;
        public String value;

        public ItemsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        protected ItemsBean(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }

    public AssistantExamination() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bodyTemperature);
        dest.writeString(this.pulseRate);
        dest.writeString(this.breatheRate);
        dest.writeString(this.minBloodPressure);
        dest.writeString(this.maxBloodPressure);
        dest.writeString(this.conclusion);
        // writeTypedList and createTypedArrayList keep a null list as null and use
        // ItemsBean.CREATOR to rebuild each element.
        dest.writeTypedList(this.otherItems);
        dest.writeTypedList(this.attachments);
        dest.writeString(this.attachmentDescription);
    }

    protected AssistantExamination(Parcel in) {
        this.bodyTemperature = in.readString();
        this.pulseRate = in.readString();
        this.breatheRate = in.readString();
        this.minBloodPressure = in.readString();
        this.maxBloodPressure = in.readString();
        this.conclusion = in.readString();
        this.otherItems = in.createTypedArrayList(ItemsBean.CREATOR);
        this.attachments = in.createTypedArrayList(ItemsBean.CREATOR);
        this.attachmentDescription = in.readString();
    }

    public static final Creator<AssistantExamination> CREATOR = new Creator<AssistantExamination>() {
        @Override
        public AssistantExamination createFromParcel(Parcel source) {
            return new AssistantExamination(source);
        }

        @Override
        public AssistantExamination[] newArray(int size) {
            return new AssistantExamination[size];
        }
    };

    /**
     * Clears the old list in place before replacing it, so any other holder of that list also sees
     * it emptied. Null or empty input leaves an empty list, never null; for example ["a.jpg",
     * "b.jpg"] yields two items with those values and null keys.
     */
    public void setAttachments(List<String> imgs) {
        if (attachments != null) {
            attachments.clear();
        }
        List<ItemsBean> attachments = new ArrayList<>();
        if (imgs != null && imgs.size() != 0) {
            for (String attachment : imgs) {
                ItemsBean itemsBean = new ItemsBean();
                itemsBean.value = attachment;
                attachments.add(itemsBean);
            }
        }
        this.attachments = attachments;
    }

    /**
     * Returns a new list of the item values, empty rather than null when there are no attachments,
     * so edits to it do not touch the stored items.
     */
    public List<String> getAttachments() {
        if (attachments != null && attachments.size() != 0) {
            List<String> attachments = new ArrayList<>();
            for (ItemsBean itemsBean : this.attachments) {
                attachments.add(itemsBean.value);
            }
            return attachments;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * True as soon as one item has a key that StringFormatUtils.isEmptyOrNull rejects; values are
     * not checked, and a null or empty list gives false.
     */
    public boolean otherCanShow() {
        if (otherItems != null && otherItems.size() > 0) {
            for (ItemsBean items : otherItems) {
                if (!StringFormatUtils.isEmptyOrNull(items.key))
                    return true;
            }
        }
        return false;
    }

    /**
     * Only the seven scalar strings and attachments count here; otherItems and
     * inspectionItemsState are ignored, so an object holding only other items still reports empty.
     */
    public boolean isEmpty() {
        boolean other = StringFormatUtils.isEmptyOrNull(bodyTemperature) &&
                StringFormatUtils.isEmptyOrNull(pulseRate) &&
                StringFormatUtils.isEmptyOrNull(breatheRate) &&
                StringFormatUtils.isEmptyOrNull(minBloodPressure) &&
                StringFormatUtils.isEmptyOrNull(maxBloodPressure) &&
                StringFormatUtils.isEmptyOrNull(conclusion) &&
                StringFormatUtils.isEmptyOrNull(attachmentDescription);
        boolean img = attachments == null || attachments.size() == 0;
        return other && img;
    }

    /**
     * Fails when any other item lacks a key or value, or when exactly one blood pressure bound is
     * filled: max "120" with min null gives false, and both empty gives true.
     */
    public boolean isComplete() {
        boolean flag = true;
        if (otherItems != null && otherItems.size() > 0) {
            for (ItemsBean items : otherItems) {
                if (StringFormatUtils.isEmptyOrNull(items.key) || StringFormatUtils.isEmptyOrNull(items.value)) {
                    flag = false;
                    break;
                }
            }
        }
        // The empty branches accept both-empty and both-filled, so only the mixed case reaches the
        // else.
        if (StringFormatUtils.isEmptyOrNull(maxBloodPressure) && StringFormatUtils.isEmptyOrNull(minBloodPressure)) {
            // 全空
        } else if (!StringFormatUtils.isEmptyOrNull(maxBloodPressure) && !StringFormatUtils.isEmptyOrNull(minBloodPressure)) {
            // 全不空
        } else {
            flag = false;
        }
        return flag;
    }
}
