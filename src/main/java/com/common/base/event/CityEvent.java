/*
 * Six public fields with no constructor: codes start at zero and names at null until they are
 * assigned.
 */
package com.common.base.event;

/**
 * A region picked in the city picker: province, city and district, each by code and name.
 */
public class CityEvent {
    public int princeCityCode;
    public String princeCityName;
    public int cityCode;
    public String cityName;
    public int districtCode;
    public String districtName;
}
