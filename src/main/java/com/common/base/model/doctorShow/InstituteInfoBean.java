package com.common.base.model.doctorShow;

import java.io.Serializable;

public class InstituteInfoBean implements Serializable {
    public String name;
    public String logos;
    public String instituteImg;
    public String companyDescription;
}
