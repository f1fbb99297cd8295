package com.common.base.model.cases;

import java.io.Serializable;

public class LiveAddress implements Serializable {
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String streetCode;
    public String committeeCode;
    public String detailAddress;
    public String id;
    public String streetName;
    public String committeeName;
}
