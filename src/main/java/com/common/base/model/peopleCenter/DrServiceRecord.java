/*
 * Serializable record of id, times, disease names, gender and age, where age is a primitive int
 * paired with a separate ageUnit string.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class DrServiceRecord implements Serializable {
    public String id;
    public String createTime;
    public String resolvedTime;
    public List<String> diseaseNames;
    public String gender;
    public int age;
    public String ageUnit;
}
