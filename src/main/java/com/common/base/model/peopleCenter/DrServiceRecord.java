package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class DrServiceRecord implements Serializable {
    public String id;
    public String createTime;
    public String resolvedTime;
    public String diseaseNames;
    public String gender;
    public String age;
    public String ageUnit;
}
