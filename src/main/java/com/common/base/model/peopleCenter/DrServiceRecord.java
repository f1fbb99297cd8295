package com.common.base.model.peopleCenter;

import java.util.List;
import java.io.Serializable;

public class DrServiceRecord implements Serializable {
    public String id;
    public String createTime;
    public String resolvedTime;
    public List<String> diseaseNames;
    public String gender;
    public int age;
    public String ageUnit;
}
