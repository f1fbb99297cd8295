/*
 * Plain data holder for one video item: descriptive text, playback fields, counters, labels and
 * author data, with a nested type holding the doctor's profile fields.
 */
package com.common.base.model.peopleCenter;

import com.common.base.model.OwnerDetailBean;

import java.util.List;

public class MedicalTeachVideo {
    public long id;
    public String name;
    public String status;
    public String description;
    public String descriptionHtml;
    public String img;
    public long haveGetPoint;
    public String url;
    public double duration;
    public String playAuth;
    public String aliVideoId;
    public String videoType;
    public String size;
    public String rejectReason;
    public String createTime;
    public String previewTime;
    /**
     * watchTimes and voteCount are boxed Long, so they can be null when absent, while primitive
     * counters such as haveGetPoint and commentTimes default to 0.
     */
    public Long watchTimes;
    public boolean needLogin;
    public Long voteCount;
    public long commentTimes;

    public List<String> labels;
    public DoctorDetailBean doctorDetail;


    public String branchCenterId;
    public OwnerDetailBean ownerDetail;

    /**
     * Kept as an int, so it reads 0 unless something sets it.
     */
    public int descriptionShowLine;
    /**
     * Flat profile of the doctor attached to the video, including a list of skilled diseases; all
     * fields are public and set directly.
     */
    public static class DoctorDetailBean {
        public String userId;
        public String name;
        public String jobTitle;
        public String profileImage;
        public String gender;
        public long level;
        public boolean clinical;
        public String brief;
        public String skill;
        public String honor;
        public String achievement;
        public String experience;
        public String userType;
        public String classifier;
        public String hospitalName;
        public String medicalBranchName;
        public String medicalSubjectName;
        public String achievementSummary;
        public List<String> skilledDiseases;
    }
}
