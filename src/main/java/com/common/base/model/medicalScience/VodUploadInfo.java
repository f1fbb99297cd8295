/*
 * Collects the metadata for uploading an on-demand video: tags, file name, title, description,
 * cover URL, video type, owner details, company id, and the branch-center publishing choice with
 * its target ids. Callers fill it through setters after using the no-argument constructor. It can
 * also be handed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one fixed field sequence that differs from the declaration order, so any new
 * field must go in at the same position in both.
 */
package com.common.base.model.medicalScience;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("ALL")
public class VodUploadInfo implements Parcelable {

    private List<String> tags;
    private String fileName;
    private String title;
    private String description;
    private String coverURL;
    private String videoType;
    private String ownerId;
    private boolean isPublishToBranchCenter;//是否开通服务专区
    private String videoOwnerType;
    private List<String> branchCenterIdList;
    private String companyId;

    public String getVideoOwnerType() {
        return videoOwnerType;
    }

    public void setVideoOwnerType(String videoOwnerType) {
        this.videoOwnerType = videoOwnerType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public boolean isPublishToBranchCenter() {
        return isPublishToBranchCenter;
    }

    /**
     * The setter drops the "is" prefix while the field keeps it; isPublishToBranchCenter() reads
     * this same field.
     */
    public void setPublishToBranchCenter(boolean publishToBranchCenter) {
        isPublishToBranchCenter = publishToBranchCenter;
    }

    public List<String> getBranchCenterIdList() {
        return branchCenterIdList;
    }

    public void setBranchCenterIdList(List<String> branchCenterIdList) {
        this.branchCenterIdList = branchCenterIdList;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }


    /**
     * Leaves the lists and strings null and the publish flag false until setters run;
     * writeToParcel accepts those nulls as they are.
     */
    public VodUploadInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is tags, fileName, title, description, coverURL, videoType, ownerId,
        // videoOwnerType, companyId, the flag, then branchCenterIdList; the reader depends on this
        // exact sequence.
        dest.writeStringList(this.tags);
        dest.writeString(this.fileName);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.coverURL);
        dest.writeString(this.videoType);
        dest.writeString(this.ownerId);
        dest.writeString(this.videoOwnerType);
        dest.writeString(this.companyId);
        // The boolean goes out as one byte, 1 or 0, and the Parcel constructor reads it back at
        // this position with readByte.
        dest.writeByte(this.isPublishToBranchCenter ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.branchCenterIdList);
    }

    /**
     * Reads values in the order writeToParcel wrote them; a null list written there comes back as
     * null from createStringArrayList, not as an empty list.
     */
    protected VodUploadInfo(Parcel in) {
        this.tags = in.createStringArrayList();
        this.fileName = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.coverURL = in.readString();
        this.videoType = in.readString();
        this.ownerId = in.readString();
        this.videoOwnerType = in.readString();
        this.companyId = in.readString();
        this.isPublishToBranchCenter = in.readByte() != 0;
        this.branchCenterIdList = in.createStringArrayList();
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
     * newArray to make typed arrays of this class.
     */
    public static final Parcelable.Creator<VodUploadInfo> CREATOR = new Parcelable.Creator<VodUploadInfo>() {
        @Override
        public VodUploadInfo createFromParcel(Parcel source) {
            return new VodUploadInfo(source);
        }

        @Override
        public VodUploadInfo[] newArray(int size) {
            return new VodUploadInfo[size];
        }
    };
}
