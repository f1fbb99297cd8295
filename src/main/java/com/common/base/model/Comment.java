/*
 * A comment with its author, text and time, linked through lastLevelComment to a comment that may
 * link on further. DoctorDetailBean adds nothing to DoctorDetail but gives the field its own
 * nested type.
 */
package com.common.base.model;

import com.common.base.model.cases.DoctorDetail;
import java.io.Serializable;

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

    public static class DoctorDetailBean extends DoctorDetail {

    }
}
