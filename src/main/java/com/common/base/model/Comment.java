package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {
    public Comment.DoctorDetailBean doctorDetail;
    public Comment lastLevelComment;
    public String content;
    public String createTime;

    public Comment.DoctorDetailBean getDoctorDetail() {
        return doctorDetail;
    }

    public Comment getLastLevelComment() {
        return lastLevelComment;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public static class DoctorDetailBean implements Serializable {
        public String profileImage;
        public String gender;
        public String name;
        public List<String> tags;

        public String getProfileImage() {
            return profileImage;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
