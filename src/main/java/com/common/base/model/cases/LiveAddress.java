/*
 * Serializable address whose region codes are boxed, so unset codes stay null rather than 0. It
 * also holds a string id and street and committee names.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class LiveAddress implements Serializable {
    public Integer provinceCode;
    public Integer cityCode;
    public Integer districtCode;
    public Integer streetCode;
    public Long committeeCode;
    public String detailAddress;
    public String id;
    public String streetName;
    public String committeeName;
}
