/*
 * Title, creation time, type and owner; the owner's name sits in the nested OwnerInfo.
 */
package com.common.base.model;

import java.io.Serializable;

public class EducationalCourseware implements Serializable {
    public OwnerInfo ownerInfo;
    public String title;
    public String createdTime;
    public String type;

    public static class OwnerInfo implements Serializable {
        public String ownerName;
    }
}
