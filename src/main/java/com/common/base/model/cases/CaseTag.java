/*
 * Represents a tag within case text: a value, optional detail, type and image, and a from/to
 * character range used to test overlap with a selection. Tags compare equal and hash by value
 * alone, ignoring case, and sort by start position, so the same text at two ranges counts once in
 * a set yet still orders by where it starts. The class can be parceled, cloned shallowly and
 * searched by value.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 病例标签
 */
public class CaseTag implements Parcelable, ISearchList<CaseTag>, Cloneable, Comparable {

    /**
     * 展示分类
     */
    public interface ShowCategory {
        /**
         * 选中
         */
        int SELECTED = 1;

        /**
         * 未选中
         */
        int UN_SELECTED = 2;

        int UN_CANCEL = 3;

    }

    /**
     * 是否已经被选中
     */
    public boolean isSelected;

    // 标签值
    public String value;

    /**
     * 来源
     */
    public String type;

    /**
     * 详细描述
     */
    public String detail;

    /**
     * 开始位置
     */
    public int from;

    /**
     * 结束位置
     */
    public int to;

    /**
     * 标签id
     */
    public String fragmentId;

    /**
     * 录入时间
     */
    public String writedTime;

    /**
     * 图片地址
     */
    public String ImageUrl;

    /**
     * 该标签应展示的分类
     */
    public int showCategory;



    public CaseTag() {
    }

    public CaseTag(String value, boolean isSelected) {
        this.value = value;
        this.isSelected = isSelected;
    }

    public CaseTag(String fragmentId, String value, String detail, String type) {
        this.fragmentId = fragmentId;
        this.value = value;
        this.detail = detail;
        this.type = type;
    }

    public CaseTag(String fragmentId, String value, boolean isSelected, int from, int to) {
        this.value = value;
        this.fragmentId = fragmentId;
        this.isSelected = isSelected;
        this.from = from;
        this.to = to;
    }

    /**
     * Each null argument is turned into an empty string before it is stored, so tags built here
     * never hold null in these three fields; type is left unset.
     */
    public CaseTag(String fragmentId, String value, String detail) {

        if (value == null) {
            value = "";
        }

        if (detail == null) {
            detail = "";
        }

        if (fragmentId == null) {
            fragmentId = "";
        }

        this.fragmentId = fragmentId;
        this.value = value;
        this.detail = detail;
    }

    public CaseTag(String fragmentId, String value) {
        this.value = value;
        this.fragmentId = fragmentId;
    }

    public CaseTag(String writedTime) {
        this.writedTime = writedTime;
    }

    protected CaseTag(Parcel in) {
        // Reads in the same order writeToParcel writes: the flag byte, six strings, then
        // showCategory, from and to.
        isSelected = in.readByte() != 0;
        value = in.readString();
        writedTime = in.readString();
        fragmentId = in.readString();
        ImageUrl = in.readString();
        detail = in.readString();
        type = in.readString();
        showCategory = in.readInt();
        from = in.readInt();
        to = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(value);
        dest.writeString(writedTime);
        dest.writeString(fragmentId);
        dest.writeString(ImageUrl);
        dest.writeString(detail);
        dest.writeString(type);
        dest.writeInt(showCategory);
        dest.writeInt(from);
        dest.writeInt(to);
    }

    /**
     * True when start or end lies strictly inside the range: with from 2 and to 6, start 3 gives
     * true, while start 2 with end 6 gives false because both bounds are excluded.
     */
    public boolean isWrappedBy(int start, int end) {
        return (start > from) && (start < to) || (end > from) && (end < to);
    }

    /**
     * Both ends are inclusive: a tag from 2 to 6 contains (2,6) and (3,5) but not (1,4).
     */
    public boolean contains(int start, int end) {
        return (from <= start) && (to >= end);
    }

    /**
     * Also matches the range given in reverse, so (6,2) equals a tag spanning 2 to 6.
     */
    public boolean isEqual(int start, int end){
        return (from == start && to == end) || (from == end && to == start);
    }

    /**
     * Picks the nearer edge for index, with a tie going to the end: from 2 and to 8, index 5 gives
     * 3-3=0 and returns 7, while index 4 gives 2-4=-2 and returns 2.
     */
    public int getAnchorPosition(int index){
        return (index - from) - (to - index) >= 0 ? to - 1 : from;
    }

    @Override
    public String toString() {
        return "CaseTag{" +
                "isSelected=" + isSelected +
                ", value='" + value + '\'' +
                ", fragmentId='" + fragmentId + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", detail='" + detail + '\'' +
                ", from=" + from +
                ", to=" + to +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // A null value equals only a null value; otherwise equalsIgnoreCase decides, so
        // fragmentId, range and other fields play no part.
        if (!(obj instanceof CaseTag)) {
            return false;
        }
		CaseTag caseTag = (CaseTag) obj;
        if (value == null) {
            return caseTag.value == null;
        }
        return (value.equalsIgnoreCase(caseTag.value));
    }

    @Override
    public int hashCode() {
        return ignoreCaseHash(value);
    }

    /** A hash that agrees with equalsIgnoreCase: each char is folded as that method folds it; 0 for null. */
    static int ignoreCaseHash(String text) {
        if (text == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < text.length(); i++) {
            // Folding each char through upper and then lower case means strings that differ only
            // in case agree: "Ok" and "oK" both become 'o','k' and give 31*111+107 = 3548.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(text.charAt(i)));
        }
        return h;
    }

    /**
     * 按照文字的起始位置升序排列
     */
    @Override
    public int compareTo(Object other) {
        // Any object that is not a CaseTag throws ClassCastException; tags with the same from
        // compare as 0 whatever their value, so this ordering does not match equals.
        CaseTag caseTag = (CaseTag) other;
        return from - caseTag.from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CaseTag clone() {
        CaseTag caseTag = null;
        try {
            // super.clone copies the fields one by one, so the copy shares the same String
            // instances; the class implements Cloneable, so this call does not throw.
            caseTag = (CaseTag) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return caseTag;
    }

    @Override
    public String getSearchName() {
		// Search uses value, the same field that equals and hashCode use.
		return value;
    }

    public static final Creator<CaseTag> CREATOR = new Creator<CaseTag>() {
        @Override
        public CaseTag createFromParcel(Parcel in) {
            return new CaseTag(in);
        }

        @Override
        public CaseTag[] newArray(int size) {
            return new CaseTag[size];
        }
    };
}
