/*
 * Public mutable fields with no constructor: codes start at zero and strings at null, so callers
 * must fill in each field themselves.
 */
package com.common.base.event;

/**
 * A medical institution entered by hand: its region, street address and name.
 */
public class HospitalAddressEvent {
    public int princeCityCode;
    public String princeCityName;
    public int cityCode;
    public String cityName;
    public int districtCode;
    public String districtName;
    public String address;
    public String hospitalName;
}
