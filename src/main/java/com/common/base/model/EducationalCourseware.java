package com.common.base.model;

import java.io.Serializable;

public class EducationalCourseware implements Serializable {
    public Object /*FIXME OBJ?ownerName*/ ownerInfo;
    public String title;
    public String createdTime;
    public String type;
}
