/*
 * Holds one day's readings as strings, most of them paired with a time string and a healthy flag.
 * Readings stay as text, so nothing here parses or range-checks them. Every boolean flag defaults
 * to false and the two list fields default to null until they are filled.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class HealthDailyRecord implements Serializable {
    public String lowPressure;
    public String highPressure;
    public String temperature;
    public String heartRate;
    public String lowPressureTime;
    public boolean isPressureEdit;
    public boolean lowPressureHealthy;
    public String highPressureTime;
    public boolean highPressureHealthy;
    public String totalSleep;
    public String deepSleep;
    public String shallowSleep;
    public String heartRateTime;
    public boolean heartRateHealthy;
    public String bloodSugar;
    public String bloodSugarTime;
    public boolean bloodSugarHealthy;
    public String temperatureTime;
    public boolean temperatureHealthy;
    public String workHours;
    public String workHoursTime;
    public boolean workHoursHealthy;
    public List<String> todaySports;
    public String todaySportsTime;
    public boolean todaySportsHealthy;
    public List<String> bodySign;
    public String bodySignTime;
    public boolean bodySignHealthy;
}
