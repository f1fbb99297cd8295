/*
 * Serializable institute record with a name, an image, a description and a nested Logos holding
 * one additionalProp1 string.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class InstituteInfoBean implements Serializable {
    public String name;
    public Logos logos;
    public String instituteImg;
    public String companyDescription;

    public static class Logos implements Serializable {
        public String additionalProp1;
    }
}
